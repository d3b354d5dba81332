/*
 * Wraps an AccountsRetriever that is set once at construction, and declares a SdkMethod enum whose
 * only constant is GetAccounts.
 */
package com.yandex.strannik.internal.authsdk;

import com.yandex.strannik.internal.core.accounts.AccountsRetriever;

public final class AuthSdkClient {

    public enum SdkMethod {
        GetAccounts
    }

    public final AccountsRetriever client;

    public AuthSdkClient(AccountsRetriever client) {
        this.client = client;
    }

}
