// Stand-in for the sign-in SDK's answer of the server to a sign-in SMS step (send a code, check a code), missing
// from this checkout: only what the SMS steps read.
package com.yandex.passport.internal.network.response;

public final class PhoneAuthResult {
    /** The phone needs no code: the flow goes on to its next step. */
    public final boolean nextStep;
    /** The code was checked and the phone is confirmed. */
    public final boolean confirmed;
    /** Too many codes were asked for this phone. */
    public final boolean limitExceeded;
    /** The server's error code for the number or the code, null when there is none. */
    public final String validationError;
    public final String errorCode;
    /** Seconds to wait before another code may be sent. */
    public final long resendDelay;
    public final long codeLength;

    public PhoneAuthResult(boolean nextStep, boolean confirmed, boolean limitExceeded, String validationError,
                           String errorCode, long resendDelay, long codeLength) {
        this.nextStep = nextStep;
        this.confirmed = confirmed;
        this.limitExceeded = limitExceeded;
        this.validationError = validationError;
        this.errorCode = errorCode;
        this.resendDelay = resendDelay;
        this.codeLength = codeLength;
    }
}
