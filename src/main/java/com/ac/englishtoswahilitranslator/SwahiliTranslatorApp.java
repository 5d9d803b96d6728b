package com.ac.englishtoswahilitranslator;

import android.app.Application;

import com.ac.englishtoswahilitranslator.customads.Prefs;

/**
 * Keeps the application instance for code without a context, and opens the preferences file
 * before any screen reads it.
 */
public class SwahiliTranslatorApp extends Application {

    /**
     * Set in onCreate. ApiClient reads it when its class loads, so that class must not load before
     * this runs.
     */
    public static SwahiliTranslatorApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Prefs.prefInit(this);
    }
}
