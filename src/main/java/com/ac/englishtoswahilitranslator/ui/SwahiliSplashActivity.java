/*
 * Runs the app's launch screen: it shows a random quote from an asset file, schedules a reminder,
 * starts the IronSource SDK and walks a fallback chain of full-screen ads before opening
 * SwahiliMainActivity_New. With a connection, the chain tries an AdMob interstitial, then an AdMob
 * native ad, then an FB interstitial, then an FB native ad, and finally a ready IronSource
 * interstitial; each failure callback starts the next step, and each success calls
 * startSimpleActivity and then shows its ad over the main screen. Native ads reach
 * FullScreenHolderActivity through its static fields. The isUserLeave flag, set in
 * onUserLeaveHint, stops most steps once the user has left, and onPause detaches listeners and
 * calls finishAffinity.
 */
package com.ac.englishtoswahilitranslator.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.customads.CustomAds;
import com.ac.englishtoswahilitranslator.customads.AppLog;
import com.ac.englishtoswahilitranslator.customads.Prefs;
import com.ac.englishtoswahilitranslator.utils.AlarmReceiver;
import com.ac.englishtoswahilitranslator.utils.AllInOneAdsUtilsNew;
import com.ac.englishtoswahilitranslator.utils.NotificationScheduler;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ironsource.adapters.supersonicads.SupersonicConfig;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

/**
 * Splash screen that owns every ad object in the startup chain and ends by handing control to
 * SwahiliMainActivity_New through startSimpleActivity.
 */
public class SwahiliSplashActivity extends AppCompatActivity {

    TextView qoutes_txt;
    TextView txtVersion;

    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    public static String placementId = "Interstitial_Ads";

    /**
     * Only read in onPause, where a null value skips its branch.
     */
    com.google.android.gms.ads.InterstitialAd mSplashGADInterstitialAds;
    InterstitialAd mFacebookAdsInterstitialAds;
    /**
     * Helper that preloads several ad formats in onCreate, apart from the splash chain.
     */
    AllInOneAdsUtilsNew allinoneads;
    /**
     * AdMob interstitial from the first step; when non-null, startSimpleActivity clears its
     * listener.
     */
    com.google.android.gms.ads.InterstitialAd mAdmobInterstitialAds;
    Timer timer;
    InterstitialAd interstitialFbAd;
    int count = 10;

    /**
     * Kept so onPause can detach the native-ad callbacks; set to null there once cleared.
     */
    AdLoader.Builder admobbuilder;
    NativeAd fbnativeAd;


    /**
     * IronSource user id used when no advertiser id is available.
     */
    private final String FALLBACK_USER_ID = "userId";

    /**
     * One-way flag, set by onUserLeaveHint and never reset; ad callbacks check it so the main
     * screen and ads are not launched after the user has left.
     */
    boolean isUserLeave = false;


    /**
     * Reads every line of assets/random.txt as UTF-8 into a list and puts one line, chosen
     * uniformly at random, into qoutes_txt; the file needs at least one line, because
     * Random.nextInt requires a positive bound.
     */
    private void RandomQoutes() {
        String strLine;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("random.txt"), "UTF-8"));
            List<String> lines = new ArrayList<String>();
            strLine = reader.readLine();
            while (strLine != null) {
                lines.add(strLine);
                strLine = reader.readLine();
            }
            reader.close();

            // For a file of 5 lines, nextInt(5) returns 0 to 4, a valid index into lines.
            int randomInt = new Random().nextInt(lines.size());
            String randomString = lines.get(randomInt);

            qoutes_txt.setText(randomString);
            AppLog.error("randomString", randomString);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swa_activity_splash);

        qoutes_txt = findViewById(R.id.qoutes_txt);
        txtVersion = findViewById(R.id.textView3);

        // Starts the SDK at once; startIronSourceInitTask initialises it again later with a user
        // id.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");

        allinoneads = new AllInOneAdsUtilsNew(this);

        // Reads a stored count from Prefs, replacing the default of 10.
        count = Prefs.getInt(Prefs.COUNT);

        txtVersion.setText("V3_4.3");

        // Ad settings must be in Prefs before any ad id, status flag or user id is read from them
        // below.
        CustomAds.loadAdsSettings(this);
        CustomAds.setAdsPreferences();

        // Only an online launch enters the ad chain; offline goes straight to the main screen.
        if (CustomAds.isConnectingToInternet(this)) {
            try {
                CustomAds.loadAdsSettings(this);
                CustomAds.setAdsPreferences();

                // Runs in the background and loads the IronSource interstitial used at the end of
                // the chain.
                startIronSourceInitTask();

                loadAdmobInterstitialAds();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            AppLog.error("MainACT", "::: From internet chk() Method");
            // finish does not end onCreate, so the quote, the reminder and the helper's ad loads
            // below still run on this path.
            startActivity(new Intent(this, SwahiliMainActivity_New.class));
            this.finish();
        }


        RandomQoutes();


        // Schedules the AlarmReceiver reminder through NotificationScheduler on every launch.
        NotificationScheduler.setReminder(this, AlarmReceiver.class, 18, 48);

        // These helper loads start regardless of connectivity and run in parallel with the splash
        // chain.
        allinoneads.loadAds();
        allinoneads.loadRewardedAd();
        allinoneads.loadInterstitialAd();
        allinoneads.loadAppOpenAd();
        allinoneads.loadRewardedInterstitialAd();

    }

    /**
     * Sets the user id, initialises IronSource, installs a listener that only logs, and starts an
     * interstitial load; the loaded ad is shown only from the FB native error path, after an
     * isInterstitialReady check.
     */
    private void initIronSource(String appKey, String userId) {
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setUserId(userId);
        IronSource.init(SwahiliSplashActivity.this, appKey);
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when the interstitial ad was loaded successfully.
             */
            @Override
            public void onInterstitialAdReady() {
                AppLog.error("SPLASH", "IRONSOURCE Splash onInterstitialAdReady");
                // A toast appears on screen whenever the interstitial becomes ready.
                AppLog.showToast(SwahiliSplashActivity.this, "onInterstitialAdReady");
            }

            /**
             * Invoked when the interstitial ad failed to load.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            /**
             * Invoked when the Interstitial Ad Unit is opened
             */
            @Override
            public void onInterstitialAdOpened() {
                AppLog.error("SPLASH", "Splash onInterstitialAdOpened");
            }

            /*
             * Invoked when the ad is closed and the user is about to return to the application.
             */
            @Override
            public void onInterstitialAdClosed() {

                AppLog.error("SPLASH", "Splash onInterstitialAdClosed");

            }

            /*
             * Invoked when the ad starts to play and is visible to the user.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
                AppLog.error("SPLASH", "onInterstitialAdShowSucceeded");

            }

            /** Invoked when the ad failed to show.
             * @param error - An object which represents the reason of showInterstitial failure.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
            }

            /*
             * Invoked when end user clicked on the interstitial ad.
             */
            @Override
            public void onInterstitialAdClicked() {
                AppLog.error("SPLASH", "onInterstitialAdClicked");
            }
        });

        IronSource.loadInterstitial();
    }


    /**
     * Builds an AdMob interstitial with the unit id from Prefs and an empty listener;
     * loadAdmobInterstitialAds replaces that listener straight away.
     */
    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd mAdmobIntertitialAds = new com.google.android.gms.ads.InterstitialAd(this);
        mAdmobIntertitialAds.setAdUnitId(Prefs.getString(Prefs.ADMOB_INTRESTIAL_ID));
        mAdmobIntertitialAds.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {

            }
        });
        return mAdmobIntertitialAds;
    }


    /**
     * First step of the chain: loads an AdMob interstitial, or falls through to the AdMob native
     * step when the stored unit id is "0", when ADMOB_STATUS is off, or when loading fails.
     */
    public void loadAdmobInterstitialAds() {

        if (Prefs.getString(Prefs.ADMOB_INTRESTIAL_ID).equals("0")) {
            loadOnlyAdmobSplashNativeAdsFullScreen();
        } else {


            // Registers three devices as test devices so they receive test ads.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("93144887D9769B37FFBD5CF9ED6621BD")
                    .addTestDevice("BB8BAA4B4033A96BB45A0F6DC7CDD8FA")
                    .build();

            mAdmobInterstitialAds = newInterstitialAd();

            // Logged before loadAd is called, so it shows the state of a fresh, unloaded ad.
            AppLog.error("SPLASHN", "... ADMOB init is loaded?::: " + mAdmobInterstitialAds.isLoaded());

            // Replaces the empty listener from newInterstitialAd with the chain logic.
            mAdmobInterstitialAds.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    AppLog.error("SPLASHN", "ADMOB ON ERROR ::: " + errorCode);

                    loadOnlyAdmobSplashNativeAdsFullScreen();
                }

                @Override
                public void onAdLoaded() {
                    // If the user already left, a loaded ad is neither shown nor followed by the
                    // main screen.
                    if (!isUserLeave) {
                        AppLog.error("MainACT", "::: From AdmobIntertitAds() Method");

                        // The main screen is started first; startSimpleActivity clears this
                        // listener, then show() puts the ad on top of the main screen.
                        startSimpleActivity();
                        if (mAdmobInterstitialAds != null && mAdmobInterstitialAds.isLoaded()) {
                            mAdmobInterstitialAds.show();
                            AppLog.error("showInterstitial Show", "----- admob");

                            AppLog.error("showInterstitial Show", "----- admob" + mAdmobInterstitialAds);
                        }
                    }
                }
            });


            // With ADMOB_STATUS false the chain goes straight on to the native fallback.
            if (Prefs.getBoolean(Prefs.ADMOB_STATUS)) {
                mAdmobInterstitialAds.loadAd(adRequest);
            } else {
                loadOnlyAdmobSplashNativeAdsFullScreen();
            }
        }
    }

    /**
     * Second step: requests one AdMob native ad and, on success, opens the main screen and then
     * FullScreenHolderActivity on top; on failure it moves to the FB interstitial.
     */
    public void loadOnlyAdmobSplashNativeAdsFullScreen() {

        AppLog.error("SPLASHN ::: ", "Admob native inter -- " + Prefs.getString(Prefs.ADMOB_APP_ID));
        AppLog.error("Admob native inter", Prefs.getString(Prefs.ADMOB_APP_ID));

        // The value stored under Prefs.ADMOB_APP_ID is passed as the AdLoader's ad unit id.
        admobbuilder = new AdLoader.Builder(this, Prefs.getString(Prefs.ADMOB_APP_ID));
         AdLoader adLoader = admobbuilder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        AppLog.error("splash", "FullScreenHolderActivity.gadnativeads show done");
                        if (!isUserLeave) {
                            AppLog.error("MainACT", "::: From AdmobSplashNativeAds() Method");
                            // The ad is handed over through a static field, which must be set
                            // before FullScreenHolderActivity is started.
                            FullScreenHolderActivity.gadnativeads = unifiedNativeAd;
                            startSimpleActivity();
                            AppLog.error("SPLASHN", "gadnativeads ::: " + FullScreenHolderActivity.gadnativeads.getHeadline());
                            if (FullScreenHolderActivity.gadnativeads != null) {
                                // Started after startSimpleActivity, so the holder screen lands
                                // above the main screen.
                                Intent intent = new Intent(SwahiliSplashActivity.this, FullScreenHolderActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                }).

                withAdListener(

                        new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                if (!isUserLeave) {
                                    // Clears any stale handoff before moving to the next step;
                                    // after the user leaves, the chain stops here.
                                    FullScreenHolderActivity.gadnativeads = null;
                                    loadFbInterstitialAdsSD();
                                }

                            }
                        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        // A load is only requested while no native ad is held in the static field; otherwise no
        // callback follows to continue the chain.
        if (FullScreenHolderActivity.gadnativeads == null) {
            adLoader.loadAd(new AdRequest.Builder()
                    .build());
        }
    }


    /**
     * Fourth step: loads an FB native ad for FullScreenHolderActivity; on error it opens the main
     * screen and tries the IronSource interstitial.
     */
    public void loadOnlyFBNativeSplashAdsforFullscreen() {
        fbnativeAd = new NativeAd(this, Prefs.getString(Prefs.FB_NATIVE_INTER));
        AdSettings.addTestDevice("df637941-225e-4a94-bbb1-48b474542c25");
        AdSettings.addTestDevice("d77d08a8-383d-4c95-896a-8a6fb1b6e969");

        // The listener is attached through the load config, so it applies to the loadAd call
        // further down.
        fbnativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                AppLog.error("FbNativeAds", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                FullScreenHolderActivity.fbNativeAds = null;
                AppLog.error("MainACT", "::: From fbnativeNativeAds() error Method");
                startSimpleActivity();
                // Last step of the chain: the main screen is already started, and the IronSource
                // interstitial is shown only if IronSource.isInterstitialReady() reports one ready.
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    AppLog.error("splash", "loadOnlyFBNativeSplashAdsforFullscreen  IronSource.showInterstitial ? " + IronSource.isInterstitialReady());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AppLog.debug("FbNativeAds", "loadOnlyFBNativeAdsforFullscreen Native ad is loaded and ready to be displayed!");
                // Native ad is loaded and ready to be displayed
                if (fbnativeAd != null && fbnativeAd == ad && !isUserLeave) {
                    FullScreenHolderActivity.fbNativeAds = fbnativeAd;
                    AppLog.error("MainACT", "::: From fbNativeAds() adload Method");
                    startSimpleActivity();
                    if (FullScreenHolderActivity.fbNativeAds != null) {

                        Intent intent = new Intent(SwahiliSplashActivity.this, FullScreenHolderActivity.class);
                        startActivity(intent);
                        AppLog.error("SPLASHN", "FB SHOW :: ");

                    }

                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                AppLog.debug("FbNativeAds", "Native ad clicked!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                AppLog.debug("FbNativeAds", "loadOnlyFBNativeAdsforFullscreen Native ad impression LogMged!");
            }
        });

        // When FB_STATUS is off or a native ad is still held, no load starts and the main screen
        // opens at once.
        if (Prefs.getBoolean(Prefs.FB_STATUS) && FullScreenHolderActivity.fbNativeAds == null) {
            fbnativeAd.loadAd();
        } else {
            startSimpleActivity();
        }
    }

    // For FB ADs
    private InterstitialAd loadFbInterstitialAdsSD() {
        AppLog.error("splash", "loadFbInterstitialAdsSD");
        interstitialFbAd = new InterstitialAd(this, Prefs.getString(Prefs.FB_ID));

        interstitialFbAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                AppLog.error("SPLASHN", "loadfb interstitial loaded::Dismissed" + ad.getPlacementId());

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Unlike the other failure paths, this error path continues the chain without
                // checking isUserLeave.
                AppLog.error("SPLASHN", "loadfb onError " + ad.getPlacementId() + " ::: code" + adError.getErrorMessage());


                loadOnlyFBNativeSplashAdsforFullscreen();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (!isUserLeave) {
                    AppLog.error("MainACT", "::: From FBIntereAds() Method");
                    // Same order as the AdMob step: the main screen is launched first, then the
                    // interstitial is shown over it.
                    startSimpleActivity();
                    if (interstitialFbAd != null && interstitialFbAd.isAdLoaded()) {
                        interstitialFbAd.show();
                        AppLog.error("showInterstitial Show", "----- fbads");

                        AppLog.error("showInterstitial Show", "----- fbads" + interstitialFbAd);
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }
        });

        interstitialFbAd.loadAd();

        return interstitialFbAd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gets the advertiser id off the main thread, then, on the UI thread in onPostExecute,
     * initialises IronSource with it as the user id.
     */
    private void startIronSourceInitTask() {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(SwahiliSplashActivity.this);
            }

            @Override
            protected void onPostExecute(String advertisingId) {

                String ads = advertisingId;

                // TextUtils.isEmpty covers both null and "", so either gives the fallback id.
                if (TextUtils.isEmpty(ads)) {
                    ads = FALLBACK_USER_ID;
                }

                AppLog.error("SPLASH", "ads" + ads);
                String appKey = "YOUR_IRONSOURCE_APP_KEY";

                //Init
                try {
                    initIronSource(appKey, ads);


                    // Sets the same id again after initIronSource, which already set it before
                    // init.
                    IronSource.setUserId(ads);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.execute();
    }


    /**
     * On pause, stops IronSource callbacks and, for each ad object this launch created, detaches
     * its listener and calls finishAffinity, which finishes this activity and those below it in
     * the task with the same affinity.
     */
    @Override
    protected void onPause() {

        // unregister listeners
        IronSource.onPause(this);
        IronSource.setInterstitialListener(null);

        if (mSplashGADInterstitialAds != null) {
            mSplashGADInterstitialAds.setAdListener(null);
            finishAffinity();
        }

        if(interstitialFbAd != null){
            interstitialFbAd.buildLoadAdConfig().withAdListener(null);
            finishAffinity();
        }

        if (admobbuilder != null){
            AppLog.error("admobbuilder", "inside method pause :: " + admobbuilder);
            // Null listeners detach the builder before its reference is dropped.
            admobbuilder.forUnifiedNativeAd(null);
            admobbuilder.withAdListener(null);
            admobbuilder = null;
            finishAffinity();
            AppLog.error("admobbuilder","finishAffinity");
        }

        if (fbnativeAd != null) {
            fbnativeAd.buildLoadAdConfig().withAdListener(null);
            // Nulling the field also makes any later onAdLoaded fail its identity check.
            fbnativeAd = null;
            finishAffinity();
        }





        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called when the user leaves through Home or a similar action; the flag is set before super
     * so later callbacks see it.
     */
    @Override
    protected void onUserLeaveHint() {
        AppLog.error("splash", "userLeavehint :: " + isUserLeave);
        isUserLeave = true;
        super.onUserLeaveHint();
    }

    /**
     * Ends the splash: detaches the AdMob interstitial listener, launches the main screen and
     * finishes this activity; each step of the chain calls this before showing its own ad.
     */
    public void startSimpleActivity() {
        AppLog.error("SPLASH", "SPLASH startSimpleActivity");
        // This field is non-null once the AdMob interstitial step has run, so finishAffinity also
        // runs on that path before the main screen starts.
        if (mAdmobInterstitialAds != null) {
            mAdmobInterstitialAds.setAdListener(null);
            finishAffinity();
        }
        AppLog.error("MainACT", "::: From startSimpleActivity() Method");
        startActivity(new Intent(this, SwahiliMainActivity_New.class));
        SwahiliSplashActivity.this.finish();
    }

}
