/*
 * Exercises the AppLovin plugin's load, show and signal flow against the MAX stubs. There, a load
 * fills at once unless the unit id is blank, and a show runs displayed, then the reward for
 * rewarded ads, then hidden within one call. The init helper calls the plugin's init first and
 * only then clears both lists and installs a listener. That listener records signal names and
 * flattens all arguments into one list, so args.get(0) is the first recorded signal's first
 * argument. The last test feeds the impression Dictionary to FireBase.send_event to show its
 * revenue arrives as a double.
 */
package ru.miritix.applovin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.godotengine.godot.Dictionary;
import org.godotengine.godot.Godot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pn.studio.firebase.FireBase;

@RunWith(RobolectricTestRunner.class)
public class AppLovinTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Godot godot = new Godot(activity);
    private final AppLovin appLovin = new AppLovin(godot);
    private final List<String> signals = new ArrayList<>();
    private final List<Object> args = new ArrayList<>();

    /**
     * For a second plugin on the same Godot, the previous listener is still set and records that
     * init signal, which the clears then drop.
     */
    private void init(AppLovin plugin, String interKey) {
        plugin.init(interKey, "reward-unit");
        signals.clear();
        args.clear();
        godot.signalListener = (name, signal, signalArgs) -> {
            signals.add(signal);
            args.addAll(Arrays.asList(signalArgs));
        };
    }

    @Test
    public void initSetsMaxMediationAndEmitsInit() {
        godot.signalListener = (name, signal, signalArgs) -> signals.add(name + "." + signal);
        appLovin.init("inter-unit", "reward-unit");
        // The provider is read back from the single static AppLovinSdk stub instance.
        assertEquals("max", AppLovinSdk.getInstance(activity).getMediationProvider());
        assertEquals(List.of("AppLovin._init"), signals);
    }

    @Test
    public void interstitialLoadsShowsOnceAndFailsWithABlankKey() {
        init(appLovin, "inter-unit");
        appLovin.load_inter();
        appLovin.show_inter();
        // The second show has no freshly loaded ad and adds no signal, so the list stays at three.
        appLovin.show_inter();
        assertEquals(List.of("_inter_loaded", "_impression", "_inter_closed"), signals);
        // Index 0 is the true carried by _inter_loaded.
        assertEquals(true, args.get(0));

        AppLovin blank = new AppLovin(godot);
        // A single space is blank, so the stub fails the load and _inter_loaded carries false.
        init(blank, " ");
        blank.load_inter();
        assertEquals(List.of("_inter_loaded"), signals);
        assertEquals(List.of(false), args);
    }

    @Test
    public void rewardedLoadsThenRewardsBeforeClosing() {
        init(appLovin, "inter-unit");
        appLovin.load_reward();
        appLovin.show_reward();
        // The rewarded stub calls onUserRewarded between displayed and hidden, which puts
        // _rewarded before _reward_closed.
        assertEquals(List.of("_reward_loaded", "_impression", "_rewarded", "_reward_closed"), signals);
        assertEquals(true, args.get(0));
    }

    @Test
    public void impressionIsShapedForFireBaseSendEvent() {
        init(appLovin, "inter-unit");
        appLovin.load_inter();
        appLovin.show_inter();
        // Index 1 is the _impression Dictionary, right after _inter_loaded's single boolean.
        Dictionary dict = (Dictionary) args.get(1);
        assertEquals("AppLovin", dict.get("ad_platform"));
        // The network name, the INTER label and the 0.002 revenue come from the MaxAd and
        // MaxAdFormat stubs.
        assertEquals("Stand-in Network", dict.get("ad_source"));
        assertEquals("inter-unit", dict.get("ad_unit_name"));
        assertEquals("INTER", dict.get("ad_format"));
        assertEquals(0.002, dict.get("value"));

        FireBase fireBase = new FireBase(godot);
        fireBase.init();
        fireBase.send_event("ad_impression", dict);
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).events;
        Bundle params = events.get(events.size() - 1).second;
        // The revenue is a Double, so FireBase keeps it as a double instead of a string.
        assertEquals(0.002, params.getDouble("value"), 0);
    }
}
