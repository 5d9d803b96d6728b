/*
 * Stand-in for the Audience Network SDK, which is not served here: the members this app calls.
 * No ad is ever filled; each load reports "no fill" to its listener on the main looper.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
