/*
 * Stand-in for the IronSource mediation SDK, which is not served here. No interstitial is ever
 * filled; a load reports its failure to the listener on the main looper.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    private static InterstitialListener listener;

    /** Initialises the SDK with the app key. */
    public static void init(Activity activity, String appKey) {
    }

    /** Sets the user id. */
    public static void setUserId(String userId) {
    }

    /** Sets the interstitial listener; null removes it. */
    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    /** Loads an interstitial. */
    public static void loadInterstitial() {
        final InterstitialListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    // Every load fails here, unlike the real SDK, which calls
                    // onInterstitialAdReady once an ad fills.
                    target.onInterstitialAdLoadFailed(new IronSourceError(509, "No ads to show"));
                }
            }
        });
    }

    /** Whether an interstitial is ready: none ever is. */
    public static boolean isInterstitialReady() {
        return false;
    }

    /** Shows the interstitial. */
    public static void showInterstitial() {
    }

    /** The advertising id, which needs Google Play services: there is none here. */
    public static String getAdvertiserId(Context context) {
        return null;
    }

    /** The activity's onPause. */
    public static void onPause(Activity activity) {
    }
}
