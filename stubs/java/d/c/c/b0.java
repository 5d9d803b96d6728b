/*
 * Stand-in for the IronSource mediation SDK (kept under the names the splash calls), which is
 * not served here. No interstitial is ever filled; a load reports its failure to the listener on
 * the main looper.
 */
package d.c.c;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.c.c.c1.c_2;
import d.c.c.f1.o;

public class b0 {

    private static o listener;

    /** Initialises the SDK with the app key. */
    public static void a(Activity activity, String appKey) {
    }

    /** Sets the user id. */
    public static void a(String userId) {
    }

    /** Sets the interstitial listener; null removes it. */
    public static void a(o interstitialListener) {
        listener = interstitialListener;
    }

    /** Loads an interstitial. */
    public static void b() {
        final o target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onInterstitialAdLoadFailed(new c_2(509, "No ads to show"));
                }
            }
        });
    }

    /** Whether an interstitial is ready: none ever is. */
    public static boolean a() {
        return false;
    }

    /** Shows the interstitial. */
    public static void c() {
    }

    /** The advertising id, which needs Google Play services: there is none here. */
    public static String a(Context context) {
        return null;
    }

    /** The activity's onPause. */
    public static void a(Activity activity) {
    }
}
