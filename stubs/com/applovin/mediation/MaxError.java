package com.applovin.mediation;

/** Stand-in for the ad SDK's error reported when an ad fails to load or to show. */
public final class MaxError {
    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
