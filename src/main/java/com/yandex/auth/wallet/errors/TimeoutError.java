/*
 * WalletNetworkError subtype that only forwards its message; handlers tell it apart by class.
 */
package com.yandex.auth.wallet.errors;

public final class TimeoutError extends WalletNetworkError {
    public TimeoutError(String message) {
        super(message);
    }
}
