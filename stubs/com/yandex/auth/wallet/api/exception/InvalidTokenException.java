// Stand-in for the card wallet SDK's exception for a token the wallet server refused ("no_auth"), missing
// from this checkout.
package com.yandex.auth.wallet.api.exception;

public class InvalidTokenException extends Exception {
    public InvalidTokenException() {
        super("Invalid token");
    }
}
