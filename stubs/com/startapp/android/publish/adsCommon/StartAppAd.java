/*
 * Nothing here resets these static fields; tests clear them before checking them.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

/**
 * Stand-in for the StartApp ad SDK's StartAppAd, which no registry here serves. An ad service is
 * not rebuilt: this keeps what the app tells it and shows no ads.
 */
public class StartAppAd {
    /** The activity last handed to {@link #onBackPressed}, or null. */
    public static Activity backPressedActivity;
    /** Whether {@link #enableAutoInterstitial} was called. */
    public static boolean autoInterstitialEnabled;

    public static void onBackPressed(Activity activity) {
        backPressedActivity = activity;
    }

    public static void enableAutoInterstitial() {
        autoInterstitialEnabled = true;
    }
}
