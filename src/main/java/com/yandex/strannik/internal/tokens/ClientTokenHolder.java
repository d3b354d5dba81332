/*
 * Holds an AccountsCache in the public final tokenSource field, set at construction.
 */
package com.yandex.strannik.internal.tokens;

public class ClientTokenHolder {

    public final AccountsCache tokenSource;

    public ClientTokenHolder(AccountsCache tokenSource) {
        this.tokenSource = tokenSource;
    }
}
