package com.ac.englishtoswahilitranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.customads.CustomAds;
import com.ac.englishtoswahilitranslator.customads.Prefs;
import com.ac.englishtoswahilitranslator.ui.SwahiliSplashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * What the tests and the start share: the stand-in server, Retrofit calling back on the main
 * looper as on a device, and waiting for the main looper to settle.
 */
public class AppTestSupport {

    static {
        // Retrofit picks its platform once, from java.vm.name: as "Dalvik" it posts callbacks to
        // the main looper, as a device does.
        String vm = System.getProperty("java.vm.name");
        // Retrofit's platform is chosen when retrofit2.Platform initialises, so the name must read
        // "Dalvik" at that moment.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Class.forName initialises the class now, while the property still reads "Dalvik".
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // Restored in finally, so only Platform's initialisation sees the changed name.
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Serves the files under "stubs", relative to the working directory, on the fixed port that
     * the app's requests reach.
     */
    public static StandInServer startServer() throws Exception {
        return new StandInServer(new File("stubs"), StandInServer.PORT);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is checked only after a failed check, so a condition that already holds
        // returns after one idle.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Network callbacks are posted to the main looper; they run only when it is idled, so
            // each check can see their effect.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The short sleep lets background request threads progress between idles instead
                // of spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** No network: getAllNetworkInfo gives nothing. */
    public static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    /** Loads the ads server's settings into Prefs, as the splash does. */
    public static void loadSettings(Context context) {
        CustomAds.loadAdsSettings(context);
        waitFor(AppTestSupport::settingsStored);
    }

    public static boolean settingsStored() {
        // True once the settings answer, a JSON object, is stored under SPONSERVALUE.
        return Prefs.getString(Prefs.SPONSERVALUE).startsWith("{");
    }

    /** Starts the splash as the launcher does; gives the intent it opens the main screen with. */
    public static Intent runSplash() {
        final Activity splash = Robolectric.buildActivity(SwahiliSplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // The splash may start the main screen only after a delay or a callback, so this polls;
        // the one-element array hands the intent out of the lambda.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts that the views under root show, in order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        // Only TextViews that are shown and non-empty count; a hidden one adds nothing.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
