package com.applovin.mediation;

/** Stand-in for the ad SDK's banner listener: MaxAdListener plus expand and collapse. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
