/*
 * Bridges a Godot game to AppLovin MAX interstitial and rewarded ads, reporting each outcome back
 * as a Godot signal. The game calls init with the two ad unit keys and waits for _init. It then
 * calls load_inter or load_reward, and after a loaded signal carrying true, the matching show
 * method. The two listener fields turn SDK callbacks into signals, and both formats share
 * impression to report revenue. Ad objects are created on the first load call and reused
 * afterwards.
 */
package ru.miritix.applovin;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.HashSet;
import java.util.Set;

import org.godotengine.godot.Dictionary;
import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.SignalInfo;
import org.godotengine.godot.plugin.UsedByGodot;

public class AppLovin extends GodotPlugin {
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    /**
     * Captured once in the constructor and passed to every SDK call.
     */
    private final Activity activity;
    private String interKey;
    private String rewardKey;
    private FrameLayout layout = null;

    /**
     * Listener for the interstitial only. Both load outcomes go through one _inter_loaded signal,
     * carrying true on success and false on failure.
     */
    MaxAdListener adListener = new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd maxAd) {
            Log.w("godot","AppLovin: Inter-Loaded");
            emitSignal("_inter_loaded",true);
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
            Log.w("godot","AppLovin: Inter-Impression");
            impression(maxAd);
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            Log.w("godot","AppLovin: Inter-Closed");
            emitSignal("_inter_closed");
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {

        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
            Log.w("godot","AppLovin: Inter-Load-Error");
            emitSignal("_inter_loaded",false);
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

        }
    };

    /**
     * Listener for the rewarded ad. _reward_closed is emitted on every hide with no reward check,
     * so the reward is granted on _rewarded alone.
     */
    MaxRewardedAdListener rewardedAdListener = new MaxRewardedAdListener() {
        @Override
        public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
            Log.w("godot","AppLovin: Rewarded");
            emitSignal("_rewarded");
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
            Log.w("godot","AppLovin: Reward-Loaded");
            emitSignal("_reward_loaded",true);
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
            Log.w("godot","AppLovin: Reward-Impression");
            impression(maxAd);
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            Log.w("godot","AppLovin: Reward-Closed");
            emitSignal("_reward_closed");
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {

        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
            Log.w("godot","AppLovin: Reward-Load-Error");
            emitSignal("_reward_loaded",false);
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

        }

        public void onRewardedVideoStarted(MaxAd maxAd) {

        }

        public void onRewardedVideoCompleted(MaxAd maxAd) {

        }
    };

    public AppLovin(Godot godot){
        super(godot);
        activity = getActivity();
    }

    @Override
    public View onMainCreate(Activity activity) {
        layout = new FrameLayout(activity);
        return layout;
    }

    @Override
    public Set<SignalInfo> getPluginSignals() {
        // Each name passed to emitSignal in this class is registered here with matching argument
        // types: Boolean for the two load signals and Dictionary for _impression.
        Set<SignalInfo> signals = new HashSet<>();

        signals.add(new SignalInfo("_init"));
        signals.add(new SignalInfo("_inter_loaded", Boolean.class));
        signals.add(new SignalInfo("_inter_closed"));
        signals.add(new SignalInfo("_reward_loaded", Boolean.class));
        signals.add(new SignalInfo("_rewarded"));
        signals.add(new SignalInfo("_reward_closed"));
        signals.add(new SignalInfo("_impression", Dictionary.class));

        return signals;
    }

    @UsedByGodot
    public void init(String interKey, String rewardKey){
        // The keys are read when an ad object is first built. An ad object that already exists
        // keeps the key it was created with.
        this.interKey = interKey;
        this.rewardKey = rewardKey;

        // The mediation provider is set before initializeSdk starts. _init is emitted only from
        // the completion callback, so loads wait for that signal.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk( activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                emitSignal("_init");
                Log.w("godot","AppLovin: Init-OK-V-2");
            }
        } );
    }

    @UsedByGodot
    public void load_inter(){
        Log.w("godot","AppLovin: Start-Load-Inter");
        // Built once and reused. Each later call still requests a fresh ad.
        if(interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(interKey, activity);
            interstitialAd.setListener(adListener);
        }
        interstitialAd.loadAd();
    }

    @UsedByGodot
    public void show_inter(){
        Log.w("godot","AppLovin: Start-Show-Inter");
        // Requires an earlier load_inter, which creates interstitialAd. If no ad is ready, the
        // call returns without showing anything or emitting a signal.
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }
    }

    @UsedByGodot
    public void load_reward(){
        Log.w("godot","AppLovin: Start-Load-Reward");
        if(rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(rewardKey, activity);
            rewardedAd.setListener(rewardedAdListener);
        }
        rewardedAd.loadAd();
    }

    @UsedByGodot
    public void show_reward(){
        Log.w("godot","AppLovin: Start-Show-Reward");
        if(rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    /**
     * Gathers the shown ad's network, unit id, format label and revenue into a Dictionary for
     * _impression. value is the double from getRevenue, and ad_platform is always "AppLovin".
     */
    private void impression(MaxAd ad){
        Dictionary dict = new Dictionary();
        dict.put("ad_platform","AppLovin");
        dict.put("ad_source",ad.getNetworkName());
        dict.put("ad_unit_name",ad.getAdUnitId());
        dict.put("ad_format",ad.getFormat().getLabel());
        dict.put("value",ad.getRevenue());
        emitSignal("_impression", dict);
    }

    @Override
    public String getPluginName() {
        return "AppLovin";
    }
}
