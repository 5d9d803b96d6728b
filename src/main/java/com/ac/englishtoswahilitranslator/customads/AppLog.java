/*
 * Provides logging and toast hooks whose bodies are all empty, so every call to them does nothing.
 */
package com.ac.englishtoswahilitranslator.customads;

import android.content.Context;

public class AppLog {

    public static void info(String TAG, String msg) {
    }


    public static void debug(String TAG, String msg) {
    }

    public static void error(String TAG, String msg) {
    }

    public static void showToast(Context context, String msg) {
    }
}
