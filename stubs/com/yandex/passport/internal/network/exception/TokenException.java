// Stand-in for the sign-in SDK's failure of an account's token (the server's error code, e.g. a rejected
// token), missing from this checkout.
package com.yandex.passport.internal.network.exception;

public class TokenException extends Exception {
    public TokenException(String errorCode) {
        super(errorCode);
    }
}
