package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/** Stand-in for the ad SDK's interstitial ad; loading and showing are in FullscreenAd. */
public final class MaxInterstitialAd extends FullscreenAd {

    /**
     * The activity is ignored, unlike the SDK.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
