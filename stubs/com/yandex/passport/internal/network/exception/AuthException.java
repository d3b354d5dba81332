// Stand-in for the sign-in SDK's failure answered by the sign-in server (its error code), missing from this
// checkout.
package com.yandex.passport.internal.network.exception;

public class AuthException extends Exception {
    public AuthException(String errorCode) {
        super(errorCode);
    }
}
