/*
 * Stand-in for the Audience Network SDK, which is not served here: the members this app calls.
 * No ad is ever filled; each load reports "no fill" to its listener on the main looper.
 */
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError("No fill");

    private final String message;

    private AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
