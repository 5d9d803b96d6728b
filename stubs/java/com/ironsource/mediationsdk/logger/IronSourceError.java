/*
 * Stand-in for the IronSource mediation SDK, which is not served here. No interstitial is ever
 * filled; a load reports its failure to the listener on the main looper.
 */
package com.ironsource.mediationsdk.logger;

/** An SDK error: a code and a message. */
public class IronSourceError {

    /**
     * Lacks the real class's getErrorCode and getErrorMessage.
     */
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
