/*
 * These are compile-time constants, so their values are copied into each class that uses them.
 * Changing one requires rebuilding those callers.
 */
package com.ac.englishtoswahilitranslator.utils;

/**
 * Default ad unit ids, written by CustomAds.setAdsPreferences when the server gives none.
 */
public class Constants {

    public static final String FB_APP_ID = "YOUR_FB_APP_ID";
    public static final String FB_BANNER_ID = "YOUR_FB_BANNER_ID";
    public static final String FB_INTERSTITIAL_ID = "YOUR_FB_INTERSTITIAL_ID";
    public static final String FB_NATIVE_ID = "YOUR_FB_NATIVE_ID";
    public static final String FB_BANNER_NATIVE_ID = "YOUR_FB_BANNER_NATIVE_ID";
    public static final String FB_RECT_BANNER_ID = "YOUR_FB_RECT_BANNER_ID";
    public static final String APPNEXT_ID = "YOUR_APPNEXT_ID";
}
