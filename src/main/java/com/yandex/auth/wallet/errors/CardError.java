/*
 * WalletNetworkError subtype that only forwards its message; handlers tell it apart by class.
 */
package com.yandex.auth.wallet.errors;

public final class CardError extends WalletNetworkError {
    public CardError(String message) {
        super(message);
    }
}
