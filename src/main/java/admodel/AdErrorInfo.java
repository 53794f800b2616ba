/*
 * An immutable error value. The no-argument and code-only forms carry a null message, so readers
 * must handle null; the MaxError form takes both the code and the message.
 */
package admodel;

import com.applovin.mediation.MaxError;

/**
 * An ad load or show failure as the app's listeners receive it.
 */
public final class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo() {
        this(0);
    }

    public AdErrorInfo(int code) {
        this.code = code;
        this.message = null;
    }

    public AdErrorInfo(MaxError error) {
        this.code = error.getCode();
        this.message = error.getMessage();
    }
}
