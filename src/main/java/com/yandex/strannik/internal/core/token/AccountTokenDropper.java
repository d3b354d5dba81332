/*
 * Removes every stored client token of one account. Rows whose login matches the account name are
 * deleted from the token database when its file exists. The account's cache entry is then removed
 * by uid and the drop is reported to the EventReporter.
 */
package com.yandex.strannik.internal.core.token;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.tokens.AccountsCache;
import com.yandex.strannik.internal.tokens.TokenDatabase;

public final class AccountTokenDropper {

    public final AccountsCache tokenCache;
    public final TokenDatabase database;
    public final EventReporter listener;

    public AccountTokenDropper(AccountsCache tokenCache, TokenDatabase database, EventReporter listener) {
        this.tokenCache = tokenCache;
        this.database = database;
        this.listener = listener;
    }

    public final void dropByAccountName(String accountName, Uid uid) {
        Logger.debug(TokenDatabase.TAG, "dropClientTokenByAccountName: accountName=" + accountName);
        // The delete runs only when the database file exists; the cache removal and the report
        // below run in either case.
        if (database.isDatabaseFilePresent()) {
            // Rows are matched on the login column with the account name, not on uid; rows is the
            // deleted count, 0 when nothing matched.
            int rows = database.getWritableDatabase().delete("token", "login = ?", new String[]{accountName});
            Logger.debug(TokenDatabase.TAG, "dropClientTokenByAccountName: rows=" + rows);
        }
        tokenCache.remove(uid);

        listener.onTokenDropped(uid);
    }

}
