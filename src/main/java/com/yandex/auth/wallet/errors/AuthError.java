/*
 * WalletNetworkError subtype that only forwards its message; handlers tell it apart by class.
 */
package com.yandex.auth.wallet.errors;

public final class AuthError extends WalletNetworkError {
    public AuthError(String message) {
        super(message);
    }
}
