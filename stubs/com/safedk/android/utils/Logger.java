package com.safedk.android.utils;

import android.util.Log;

/** Stand-in for SafeDK's logger: writes each line to the Android log. */
public final class Logger {
    private static final String TAG = "SafeDK";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
