/*
 * Schedules the daily reminder alarm. The alarm broadcasts to the given receiver class, which
 * AlarmReceiver handles by posting the notification.
 */
package com.ac.englishtoswahilitranslator.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class NotificationScheduler {

    public static final int REMINDER_REQUEST_CODE = 100;

    /**
     * Repeats the receiver's broadcast every day at hour:minute, from the next such time on.
     */
    public static void setReminder(Context context, Class<?> receiver, int hour, int minute) {
        // Milliseconds are left as they are, so the first alarm may fall up to a second after the
        // minute starts.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        // Example: asking for 8:00 at 9:30 moves the first alarm to 8:00 tomorrow. Asking for
        // 20:00 at 9:30 keeps it for today.
        if (time.before(Calendar.getInstance())) {
            time.add(Calendar.DATE, 1);
        }
        // The request code and intent are the same on every call, so rescheduling replaces the
        // earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REMINDER_REQUEST_CODE,
                new Intent(context, receiver), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Repeating alarms are inexact from Android 4.4 on, so the system may deliver the reminder
        // somewhat after the set time.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
