/*
 * Handles the daily reminder broadcast. It makes sure the notification channel exists, builds a
 * tap action that starts the splash screen, and posts the notification.
 */
package com.ac.englishtoswahilitranslator.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.ui.SwahiliSplashActivity;

/**
 * Posts the daily reminder; tapping it opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists has no effect, so doing it on every broadcast
            // is harmless. Channels exist only from Android 8, hence the version check.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Reuses the scheduler's request code. The action can still not clash with the alarm's
        // broadcast intent, because it is an activity PendingIntent. FLAG_IMMUTABLE is required
        // when targeting Android 12 and later.
        PendingIntent openApp = PendingIntent.getActivity(context, NotificationScheduler.REMINDER_REQUEST_CODE,
                new Intent(context, SwahiliSplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The notification id is the same every day, so a new reminder replaces one still showing
        // instead of stacking. Auto-cancel clears it once tapped.
        manager.notify(NotificationScheduler.REMINDER_REQUEST_CODE, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build());
    }
}
