package com.yandex.strannik.internal.push;

import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.tokens.ClientTokenHolder;

/**
 * Holds references only. Each field stores the constructor argument of the same type.
 */
public class PushComponents {
    public final AccountRequest accountManager;
    public final AccountRepository accounts;
    public final EnvironmentRegistry cacheStorage;
    public final ClientTokenHolder settings;
    public final AccountsRetriever tokens;

    /**
     * Arguments are assigned by type, not by position in the field list.
     */
    public PushComponents(AccountRequest accountManager2, ClientTokenHolder settings2, AccountsRetriever tokens2, AccountRepository accounts2, EnvironmentRegistry cacheStorage2) {
        this.accountManager = accountManager2;
        this.settings = settings2;
        this.tokens = tokens2;
        this.accounts = accounts2;
        this.cacheStorage = cacheStorage2;
    }
}
