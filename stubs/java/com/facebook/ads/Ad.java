/*
 * Stand-in for the Audience Network SDK, which is not served here: the members this app calls.
 * No ad is ever filled; each load reports "no fill" to its listener on the main looper.
 */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
