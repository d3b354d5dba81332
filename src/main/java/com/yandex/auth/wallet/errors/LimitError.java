/*
 * WalletNetworkError subtype that only forwards its message; handlers tell it apart by class.
 */
package com.yandex.auth.wallet.errors;

public final class LimitError extends WalletNetworkError {
    public LimitError(String message) {
        super(message);
    }
}
