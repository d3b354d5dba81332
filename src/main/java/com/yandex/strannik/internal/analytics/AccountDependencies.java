/*
 * Bundles six account-related dependencies (context, preferences, accounts cache, event reporter,
 * account request, token database) into one holder whose public final fields are set once by the
 * constructor. The constructor rejects a null for any of the six arguments before storing
 * anything, so a built instance never holds a null dependency. The nested AccountState enum names
 * three outcomes of an account lookup.
 */
package com.yandex.strannik.internal.analytics;

import android.content.Context;

import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import com.yandex.strannik.internal.tokens.AccountsCache;
import com.yandex.strannik.internal.tokens.TokenDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDependencies {
    public final Context context;
    public final AccountPreferences preferencesHelper;
    public final AccountsCache databaseHelper;
    public final EventReporter eventReporter;
    public final AccountRequest properties;
    public final TokenDatabase legacyDatabaseHelper;

    public AccountDependencies(Context context, AccountPreferences accountPreferences, AccountsCache accountsCache, EventReporter eventReporter, AccountRequest accountRequest, TokenDatabase tokenDatabase) {
        // Each null argument reaches Intrinsics.checkNotNullParameter, which throws a
        // NullPointerException naming the field. The checks run in argument order, so when several
        // arguments are null only the first is reported.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (accountPreferences == null) {
            Intrinsics.checkNotNullParameter(null, "preferencesHelper");
            throw null;
        } else if (accountsCache == null) {
            Intrinsics.checkNotNullParameter(null, "databaseHelper");
            throw null;
        } else if (eventReporter == null) {
            Intrinsics.checkNotNullParameter(null, "eventReporter");
            throw null;
        } else if (accountRequest == null) {
            Intrinsics.checkNotNullParameter(null, "properties");
            throw null;
        } else if (tokenDatabase != null) {
            this.context = context;
            this.preferencesHelper = accountPreferences;
            this.databaseHelper = accountsCache;
            this.eventReporter = eventReporter;
            this.properties = accountRequest;
            this.legacyDatabaseHelper = tokenDatabase;
        } else {
            Intrinsics.checkNotNullParameter(null, "legacyDatabaseHelper");
            throw null;
        }
    }

    public enum AccountState {
        noCurrentAccount,
        noMasterToken,
        ok
    }
}
