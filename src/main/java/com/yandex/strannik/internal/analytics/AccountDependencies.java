package com.yandex.strannik.internal.analytics;

import android.content.Context;

import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import com.yandex.strannik.internal.tokens.AccountsCache;
import com.yandex.strannik.internal.tokens.TokenDatabase;

import n1.w.c.k;

/**
 * Groups six collaborators and rejects any null. Arguments are checked in parameter order, so the
 * first null one is reported, under its field name, e.g. a null accountsCache is reported as
 * "databaseHelper".
 */
public final class AccountDependencies {
    public final Context context;
    public final AccountPreferences preferencesHelper;
    public final AccountsCache databaseHelper;
    public final EventReporter eventReporter;
    public final AccountRequest properties;
    public final TokenDatabase legacyDatabaseHelper;

    public AccountDependencies(Context context, AccountPreferences accountPreferences, AccountsCache accountsCache, EventReporter eventReporter, AccountRequest accountRequest, TokenDatabase tokenDatabase) {
        if (context == null) {
            k.a("context");
            throw null;
        } else if (accountPreferences == null) {
            k.a("preferencesHelper");
            throw null;
        } else if (accountsCache == null) {
            k.a("databaseHelper");
            throw null;
        } else if (eventReporter == null) {
            k.a("eventReporter");
            throw null;
        } else if (accountRequest == null) {
            k.a("properties");
            throw null;
        } else if (tokenDatabase != null) {
            this.context = context;
            this.preferencesHelper = accountPreferences;
            this.databaseHelper = accountsCache;
            this.eventReporter = eventReporter;
            this.properties = accountRequest;
            this.legacyDatabaseHelper = tokenDatabase;
        } else {
            k.a("legacyDatabaseHelper");
            throw null;
        }
    }

    public enum AccountState {
        noCurrentAccount,
        noMasterToken,
        ok
    }
}
