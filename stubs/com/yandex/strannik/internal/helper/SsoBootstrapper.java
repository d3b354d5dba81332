package com.yandex.strannik.internal.helper;

import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.sso.SsoAccount;
import com.yandex.strannik.internal.tokens.AccountsCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the sign-in SDK class SsoBootstrapper (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: keeps the last action of each account in memory; this app shares accounts with no other app,
// so the records only feed the (local) announcements.
public class SsoBootstrapper {
    public final AccountsCache accountsCache;
    public final TimeUtils timeUtils;
    public final Map<Uid, SsoAccount> lastActions = new ConcurrentHashMap<>();

    public SsoBootstrapper(AccountsCache accountsCache, TimeUtils timeUtils) {
        this.accountsCache = accountsCache;
        this.timeUtils = timeUtils;
    }

    public SsoAccount getLastAction(Uid uid) {
        return lastActions.get(uid);
    }

    public static int getTimestamp(AccountImpl account) {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    public void updateLastAction(AccountImpl account) {
        SsoAccount last = lastActions.get(account.uid);
        int ts = last != null ? last.timestamp : getTimestamp(account);
        saveLastAction(new SsoAccount(account.uid, ts, SsoAccount.Action.ADD, System.currentTimeMillis()));
    }

    public void saveLastAction(SsoAccount account) {
        lastActions.put(account.uid, account);
    }
}
