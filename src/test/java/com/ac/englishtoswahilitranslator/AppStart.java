package com.ac.englishtoswahilitranslator;

import android.app.Activity;
import android.content.Intent;

import com.ac.englishtoswahilitranslator.ui.SwahiliMainActivity_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The start (not a test; left out of the test run): starts the stand-in server, launches the
 * launcher activity under Robolectric, follows the splash to the main screen and prints what it
 * shows. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server must be up before the splash runs, because the splash requests the ads
        // settings from it.
        StandInServer server = AppTestSupport.startServer();
        try {
            Intent main = AppTestSupport.runSplash();
            // The main screen is built only once the splash's settings answer is stored in Prefs.
            AppTestSupport.waitFor(AppTestSupport::settingsStored);
            Activity activity = Robolectric.buildActivity(SwahiliMainActivity_New.class, main).setup().get();
            // One more idle, so callbacks posted while the main screen was set up have run before
            // its texts are read.
            AppTestSupport.waitFor(() -> true);
            System.out.println("== " + activity.getClass().getSimpleName());
            for (String text : AppTestSupport.shownTexts(activity.getWindow().getDecorView())) {
                System.out.println(text);
            }
        } finally {
            // Stopped in finally, so a failed launch does not leave the port bound.
            server.stop();
        }
    }
}
