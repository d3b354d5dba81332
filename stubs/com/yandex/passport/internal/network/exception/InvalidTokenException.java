// Stand-in for the sign-in SDK's failure when the server no longer accepts an account's master token, missing
// from this checkout: the account has to sign in again.
package com.yandex.passport.internal.network.exception;

public class InvalidTokenException extends Exception {
    public InvalidTokenException(String message) {
        super(message);
    }
}
