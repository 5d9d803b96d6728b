/*
 * Wraps a single SharedPreferences file, named by PrefName, behind static getters and setters, and
 * holds the key names and default values used with them. prefInit must run before any other
 * method, since prefs and editor stay null until then. Every setter writes through the one shared
 * editor and commits synchronously, and each getter supplies its own default for a missing key.
 */
package com.ac.englishtoswahilitranslator.customads;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static final String EXIT_STATUS = "EXIT_STATUS";
    public static final String INTRESTIAL_CLICK = "INTRESTIAL_CLICK";
    public static final String FORCE_UPDATE = "FORCE_UPDATE";
    static String PrefName = "HindiBIBLENEW1";
    public static int[] fontSize = {20, 25, 30, 35};

    public static String COUNT = "COUNT";
    /**
     * Mutable default for getInt, so changing it changes what getInt returns for any missing key.
     */
    public static int rate_counter = 0;


    public static String FB_ID ="FB_ID";
    public static String APPNEXT_ID ="APPNEXT_ID";


    public static String ADMOB_APP_ID="admob_app_id";
    public static String ADMOB_BANNER_ID="admob_banner_id";
    public static String ADMOB_INTRESTIAL_ID="admob_interstial_id";
    public static String PRIVACY_POLICY="PRIVACY_POLICY";
    public static String SPONSERVALUE="SPONSERVALUE";


    public static String FB_INTRESTIAL_ID="fb_interstial_id";
    public static String FB_NATIVE_ID="fb_native_id";
    public static String FB_BANNER_ID="fb_banner_id";

    public static String CHAPTER_CONTENT_SIZE="CHAPTER_CONTENT_SIZE";

    public static String FB_STATUS="fb_staus";
    public static String ADMOB_STATUS="admob_status";
    public static String DefaultMode = "DayMode";
    public static String DefaultFontStyle = "poppins_semibold";

    public static String DefaultFontName = "Semibold";
    public static int DefaultFontSize = 15;
    public static String MORE_APP="MORE_APP";
    public static String APP_ID ="APP_ID";

    public static Integer sound_status = 0;
    public static Integer soundStatusInt = 0;



    public static String APP_VERSION="app_version";
    public static String APP_LINK="APP_LINK";


    public static String FB_NATIVE_INTER="fb_native_inter";
    public static String FB_RACT_BANNER="fb_rect_banner";
    public static String FB_BANNER_NATIVE_ID="FB_BANNER_NATIVE_ID";

    public static String INMOBI_STATUS="INMOBI_STATUS";
    public static String INMOBI_INTERSTITIAL="INMOBI_INTERSTITIAL";

    public static String INMOBI_BANNER="INMOBI_BANNER";
    public static String INMOBI_NATIVE="INMOBI_NATIVE";
    public static String INMOBI_RECT_BANNER="INMOBI_RECT_BANNER";

    public static String ADMOB_NATIVE_BANNER = "admob_native_banner";

    public static String ADMOB_NATIVE_ID = "admob_native_id";

    public static String ADMOB_REWORDED_ID = "admob_reworded_id";

    public static String VOICE_TYPING_TYPING = "languageCode";

    public static String bg_base_url = "";



    /**
     * Opens the file in MODE_PRIVATE and creates one editor that all setters reuse; calling it
     * again replaces both.
     */
    public static void prefInit(Context context)
	{
		prefs = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

    public static void setInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes to disk on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    public static void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static void setBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static Boolean getBoolean(String key) {
        // A missing boolean reads as true, not false.
        return prefs.getBoolean(key, true);
    }

    public static String getString(String key)
    {
        // A missing string reads as "0", never null or empty, so callers testing for emptiness see
        // a missing key as present.
        return prefs.getString(key, "0");
    }

    public static Long getLong(String key)
    {
        // The value is stored as a string and parsed here; a missing key gives 0, and a
        // non-numeric string throws NumberFormatException.
        return Long.valueOf(prefs.getString(key, "0"));
    }

    public static int getInt(String key)
    {
        // Falls back to rate_counter, which starts at 0.
        return prefs.getInt(key, rate_counter);
    }


    public static void setFontSize(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getFontSize(String key) {
        // A missing font size reads as DefaultFontSize, 15, whereas getInt on the same key would
        // give rate_counter.
        return prefs.getInt(key, DefaultFontSize);
    }

    public static void setModeString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static void setFontString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Font style, font name and mode each fall back to their own Default constant when the key is
     * missing.
     */
    public static String getFontString(String key) {
        return prefs.getString(key, DefaultFontStyle);
    }

    public static void setFontNameString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static String getFontNameString(String key) {
        return prefs.getString(key, DefaultFontName);
    }


    public static String getModeString(String key) {
        return prefs.getString(key, DefaultMode);
    }
}
