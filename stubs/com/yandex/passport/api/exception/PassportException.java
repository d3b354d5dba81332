// Stand-in for the sign-in SDK's base of its public exceptions, missing from this checkout.
package com.yandex.passport.api.exception;

public class PassportException extends Exception {
    public PassportException(String message) {
        super(message);
    }

    public PassportException(Throwable cause) {
        super(cause);
    }
}
