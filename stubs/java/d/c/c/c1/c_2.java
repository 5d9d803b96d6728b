/*
 * Stand-in for the IronSource mediation SDK (kept under the names the splash calls), which is
 * not served here. No interstitial is ever filled; a load reports its failure to the listener on
 * the main looper.
 */
package d.c.c.c1;

/** An SDK error: a code and a message. */
public class c_2 {

    private final int code;
    private final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
