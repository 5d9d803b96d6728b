/*
 * Stand-in for the IronSource mediation SDK (kept under the names the splash calls), which is
 * not served here. No interstitial is ever filled; a load reports its failure to the listener on
 * the main looper.
 */
package d.c.c.f1;

import d.c.c.c1.c_2;

/** The interstitial listener. */
public interface o {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(c_2 error);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdShowFailed(c_2 error);

    void onInterstitialAdClicked();
}
