package com.applovin.mediation;

/** Stand-in for the ad SDK's ad: the ad unit id it was loaded for. */
public final class MaxAd {
    public final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
