/*
 * Groups the objects that push handling needs, so they can be injected as one dependency.
 */
package com.yandex.strannik.internal.push;

import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.tokens.ClientTokenHolder;

public class PushComponents {
    public final AccountRequest accountManager;
    public final AccountRepository accounts;
    public final EnvironmentRegistry cacheStorage;
    public final ClientTokenHolder settings;
    public final AccountsRetriever tokens;

    /**
     * The parameter order differs from the field order. Pass arguments as AccountRequest,
     * ClientTokenHolder, AccountsRetriever, AccountRepository, EnvironmentRegistry.
     */
    public PushComponents(AccountRequest accountManager, ClientTokenHolder settings, AccountsRetriever tokens, AccountRepository accounts, EnvironmentRegistry cacheStorage) {
        this.accountManager = accountManager;
        this.settings = settings;
        this.tokens = tokens;
        this.accounts = accounts;
        this.cacheStorage = cacheStorage;
    }
}
