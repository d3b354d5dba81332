/*
 * WalletNetworkError subtype that only forwards its message; handlers tell it apart by class.
 */
package com.yandex.auth.wallet.errors;

public final class ClientError extends WalletNetworkError {
    public ClientError(String message) {
        super(message);
    }
}
