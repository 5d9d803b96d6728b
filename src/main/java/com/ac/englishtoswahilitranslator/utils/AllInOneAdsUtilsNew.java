/*
 * The instance is created per activity. Call loadAds once to start both SDKs before any load
 * method. Each load method then tries AdMob first, falls back to Audience Network on failure or
 * when AdMob is off, and finally falls back to the house ads. Loaded full-screen ads are kept in
 * fields until showInterstitialAd picks one. Banner and native results go straight into the given
 * frame.
 */
package com.ac.englishtoswahilitranslator.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.customads.CustomAds;
import com.ac.englishtoswahilitranslator.customads.Prefs;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Loads each ad type from AdMob, then Audience Network, each only while its status flag in Prefs
 * is on and with the unit id kept there. A banner or native slot that no network fills shows the
 * house ads; an interstitial that none fills is replaced by the house full-screen ad.
 */
public class AllInOneAdsUtilsNew {

    /**
     * Used as the context for every SDK call and for the house ads, so this helper should not
     * outlive its activity.
     */
    private Activity activity;
    private InterstitialAd admobInterstitialAd;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    private RewardedAd rewardedAd;
    private AppOpenAd appOpenAd;
    private RewardedInterstitialAd rewardedInterstitialAd;

    public AllInOneAdsUtilsNew(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts both SDKs and should run before any load. Requests made earlier may fail and fall
     * through to the next network.
     */
    public void loadAds() {
        MobileAds.initialize(activity, Prefs.getString(Prefs.ADMOB_APP_ID));
        AudienceNetworkAds.initialize(activity);
    }

    public void loadRewardedAd() {
        // Loads only when AdMob is on, with no fallback. Only onAdLoaded is handled, so on failure
        // the field stays null.
        if (Prefs.getBoolean(Prefs.ADMOB_STATUS)) {
            RewardedAd.load(activity, Prefs.getString(Prefs.ADMOB_REWORDED_ID), new AdRequest.Builder().build(), new AdLoadCallback<RewardedAd>() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                }
            });
        }
    }

    public void loadAppOpenAd() {
        if (Prefs.getBoolean(Prefs.ADMOB_STATUS)) {
            AppOpenAd.load(activity, Prefs.getString(Prefs.ADMOB_INTRESTIAL_ID), new AdRequest.Builder().build(), new AdLoadCallback<AppOpenAd>() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                }
            });
        }
    }

    public void loadRewardedInterstitialAd() {
        if (Prefs.getBoolean(Prefs.ADMOB_STATUS)) {
            RewardedInterstitialAd.load(activity, Prefs.getString(Prefs.ADMOB_REWORDED_ID), new AdRequest.Builder().build(), new AdLoadCallback<RewardedInterstitialAd>() {
                @Override
                public void onAdLoaded(RewardedInterstitialAd ad) {
                    rewardedInterstitialAd = ad;
                }
            });
        }
    }

    /**
     * Example paths: AdMob off goes straight to Audience Network. AdMob on but failing also falls
     * to Audience Network. If Audience Network is off too, nothing loads and showInterstitialAd
     * later shows the house ad.
     */
    public void loadInterstitialAd() {
        if (!Prefs.getBoolean(Prefs.ADMOB_STATUS)) {
            loadFbInterstitialAd();
            return;
        }
        // Each call makes a new AdMob interstitial and replaces any earlier one held in the field.
        admobInterstitialAd = new InterstitialAd(activity);
        admobInterstitialAd.setAdUnitId(Prefs.getString(Prefs.ADMOB_INTRESTIAL_ID));
        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadFbInterstitialAd();
            }
        });
        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * When Audience Network is off, the field keeps its previous value, so showInterstitialAd
     * skips this network unless an earlier ad is still loaded.
     */
    private void loadFbInterstitialAd() {
        if (Prefs.getBoolean(Prefs.FB_STATUS)) {
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, Prefs.getString(Prefs.FB_INTRESTIAL_ID));
            fbInterstitialAd.loadAd();
        }
    }

    /**
     * AdMob is preferred, then Audience Network. An ad that is still loading counts as not loaded,
     * so showing too early gives the house ad.
     */
    public void showInterstitialAd() {
        if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
        } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        } else {
            CustomAds.loadFullScreenAds(activity);
        }
    }

    /**
     * Same chain as the interstitial: AdMob, then Audience Network, then house native ads, each
     * step reached on failure or when the earlier network is off.
     */
    public void loadNativeAd(final ViewGroup frame) {
        if (!Prefs.getBoolean(Prefs.ADMOB_STATUS)) {
            loadFbNativeAd(frame);
            return;
        }
        new AdLoader.Builder(activity, Prefs.getString(Prefs.ADMOB_NATIVE_ID))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The AdMob native ad is shown only as its headline in a plain TextView
                        // built in code.
                        TextView headline = new TextView(activity);
                        headline.setText(unifiedNativeAd.getHeadline());
                        show(frame, headline);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        loadFbNativeAd(frame);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * With Audience Network off, the frame goes straight to the house native ads.
     */
    private void loadFbNativeAd(final ViewGroup frame) {
        if (!Prefs.getBoolean(Prefs.FB_STATUS)) {
            CustomAds.loadNativeAds(activity, frame);
            return;
        }
        // Final so the listener can read the headline from this same ad once it has loaded.
        final NativeAd nativeAd = new NativeAd(activity, Prefs.getString(Prefs.FB_NATIVE_ID));
        nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Any Audience Network error, including no fill, hands the frame to the house
                // native ads.
                CustomAds.loadNativeAds(activity, frame);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                TextView headline = new TextView(activity);
                headline.setText(nativeAd.getAdHeadline());
                show(frame, headline);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    public void loadBannerAd(final ViewGroup frame) {
        if (!Prefs.getBoolean(Prefs.ADMOB_STATUS)) {
            loadFbBannerAd(frame);
            return;
        }
        // The AdView joins the frame only after it loads, so a failed banner never takes space in
        // the layout.
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Prefs.getString(Prefs.ADMOB_BANNER_ID));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                show(frame, adView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed AdMob banner retries with Audience Network in the same frame.
                loadFbBannerAd(frame);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void loadFbBannerAd(final ViewGroup frame) {
        if (!Prefs.getBoolean(Prefs.FB_STATUS)) {
            CustomAds.loadBannerAds(activity, frame);
            return;
        }
        // A fixed 50dp-high Audience Network banner is used as the counterpart of AdMob's standard
        // banner.
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, Prefs.getString(Prefs.FB_BANNER_ID), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Any error, no fill included, leaves the slot to the house banner.
                CustomAds.loadBannerAds(activity, frame);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                show(frame, adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    /**
     * Clearing the frame first makes a later ad replace the earlier one instead of stacking. The
     * frame is made visible because it may start hidden until an ad arrives.
     */
    private void show(ViewGroup frame, View ad) {
        frame.removeAllViews();
        frame.addView(ad);
        frame.setVisibility(View.VISIBLE);
    }
}
