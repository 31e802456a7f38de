// Stand-in for the part that AppLovin MAX interstitial and rewarded ads share: a load fills at once unless the unit id is blank.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd<L extends MaxAdListener> {
    private final String adUnitId;
    private final MaxAdFormat format;
    protected L listener;
    private MaxAd ad;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /**
     * Answers at once, unlike the real SDK, which loads asynchronously.
     */
    public void loadAd() {
        if (adUnitId == null || adUnitId.isBlank()) {
            listener.onAdLoadFailed(adUnitId, new MaxError());
        } else {
            ad = new MaxAd(adUnitId, format);
            listener.onAdLoaded(ad);
        }
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        listener.onAdDisplayed(shown);
        onShown(shown);
        listener.onAdHidden(shown);
    }

    void onShown(MaxAd shown) {
    }
}
