/*
 * WalletNetworkError subtype that only forwards its message; handlers tell it apart by class.
 */
package com.yandex.auth.wallet.errors;

public final class ServerError extends WalletNetworkError {
    public ServerError(String message) {
        super(message);
    }
}
