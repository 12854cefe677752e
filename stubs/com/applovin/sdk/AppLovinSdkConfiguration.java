package com.applovin.sdk;

/** Stand-in for the ad SDK's configuration handed to SdkInitializationListener; it holds nothing. */
public final class AppLovinSdkConfiguration {
}
