package com.applovin.mediation;

/** Stand-in for the ad SDK's reward handed to onUserRewarded; the app counts its own points. */
public final class MaxReward {
}
