/*
 * Runs SwahiliSplashActivity under Robolectric against a server that AppTestSupport starts before
 * each test and stops after it. The tests follow the splash from its quote and version label,
 * through the stored settings, to the start of SwahiliMainActivity_New. They do this online,
 * offline, and with both ad networks switched off in the served settings. The last test follows
 * the daily reminder alarm that the splash schedules, through AlarmReceiver, to the notification
 * that reopens the splash.
 */
package com.ac.englishtoswahilitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.customads.Prefs;
import com.ac.englishtoswahilitranslator.ui.SwahiliMainActivity_New;
import com.ac.englishtoswahilitranslator.ui.SwahiliSplashActivity;
import com.ac.englishtoswahilitranslator.utils.AlarmReceiver;
import com.ac.englishtoswahilitranslator.utils.AssetUtils;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private StandInServer server;
    /**
     * The Robolectric application, shared for reading assets and system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashShowsAQuoteStoresTheSettingsAndOpensTheMainScreen() throws Exception {
        // setup() drives the activity through create, start and resume, so the views are filled
        // when they are read.
        SwahiliSplashActivity splash = Robolectric.buildActivity(SwahiliSplashActivity.class).setup().get();
        String quote = ((TextView) splash.findViewById(R.id.qoutes_txt)).getText().toString();
        // The quote must match one line of the random.txt asset, split on newlines.
        assertTrue(Arrays.asList(AssetUtils.readAsset(context, "random.txt").split("\n")).contains(quote));
        assertEquals("V3_4.3", ((TextView) splash.findViewById(R.id.textView3)).getText().toString());

        // A one-slot array lets the lambda keep the intent it found. getNextStartedActivity
        // removes the intent it returns, so a second call after the wait would return nothing.
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> AppTestSupport.settingsStored() && (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(SwahiliMainActivity_New.class.getName(), next[0].getComponent().getClassName());
        // These values come from the served settings. COUNT is 5 here, unlike the 7 that
        // SettingsRulesTest expects for a non-number app_data.
        assertEquals("7", Prefs.getString(Prefs.APP_ID));
        assertEquals(5, Prefs.getInt(Prefs.COUNT));
        assertEquals("YOUR_ADMOB_BANNER_ID", Prefs.getString(Prefs.ADMOB_BANNER_ID));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashOpensTheMainScreenAtOnce() {
        // Offline, the main screen starts during setup with no waiting, and a dialog holding an
        // exit button is shown.
        AppTestSupport.goOffline();
        SwahiliSplashActivity splash = Robolectric.buildActivity(SwahiliSplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SwahiliMainActivity_New.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.exit_button));
    }

    @Test
    public void splashReachesTheMainScreenWithBothNetworksSwitchedOffInTheSettings() {
        // Changing the server's JSON for this package before any splash runs makes the server
        // answer with both networks off.
        JsonObject data = server.settings.getAsJsonObject(context.getPackageName()).getAsJsonObject("data");
        data.addProperty("GAN_ADS", false);
        data.addProperty("FB_ADS", false);
        // The first run stores those settings. The second run starts from them, which shows the
        // splash still moves on when neither network is on.
        AppTestSupport.runSplash();
        AppTestSupport.waitFor(AppTestSupport::settingsStored);
        assertEquals(false, Prefs.getBoolean(Prefs.ADMOB_STATUS));

        Intent next = AppTestSupport.runSplash();
        assertEquals(SwahiliMainActivity_New.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dailyReminderAt1848PostsANotificationThatOpensTheApp() {
        AppTestSupport.runSplash();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The trigger time is read in the default time zone. It must be 18:48, and the alarm must
        // repeat daily.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(18, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(48, time.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        // The alarm's PendingIntent targets AlarmReceiver, and calling onReceive directly replays
        // that broadcast.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());
        new AlarmReceiver().onReceive(context, broadcast);
        // The content intent of the first posted notification must open the splash again.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SwahiliSplashActivity.class.getName(), open.getComponent().getClassName());
    }
}
