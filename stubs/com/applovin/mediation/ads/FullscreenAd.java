package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for what the ad SDK's interstitial and rewarded ads share: an asynchronous load that
 * succeeds for a plain ad unit id (letters, digits and '_'), and a show that uses the ad up.
 */
abstract class FullscreenAd {
    final String adUnitId;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Posts the load to the main looper, as a network load would answer later. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean loaded = adUnitId != null && adUnitId.matches("\\w+");
            ready = loaded;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(new MaxAd(adUnitId));
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError(-1, "No ad for ad unit id " + adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows a ready ad at once (displayed, rewarded where it applies, hidden); it is then used up. */
    public void showAd() {
        MaxAd ad = new MaxAd(adUnitId);
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, new MaxError(-2, "Ad not ready"));
            }
            return;
        }
        ready = false;
        if (listener == null) {
            return;
        }
        // Displayed, rewarded and hidden all run inside this call here, whereas the SDK reports
        // hidden only when the user closes the ad.
        listener.onAdDisplayed(ad);
        onShown(ad);
        listener.onAdHidden(ad);
    }

    /** Called between onAdDisplayed and onAdHidden. */
    void onShown(MaxAd ad) {
    }
}
