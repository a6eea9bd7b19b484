/*
 * Each call overwrites all three static fields; tests clear the consent fields themselves.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's StartAppSDK, which no registry here serves. An ad service is
 * not rebuilt: this keeps the last consent it is told and sends it nowhere.
 */
public class StartAppSDK {
    public static String consentType;
    public static long consentTimestamp;
    /** The last consent given, or null when none was. */
    public static Boolean consentAccepted;

    public static void setUserConsent(Context context, String type, long timestamp, boolean accepted) {
        consentType = type;
        consentTimestamp = timestamp;
        consentAccepted = accepted;
    }
}
