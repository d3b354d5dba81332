// Stand-in for the sign-in SDK's writer of the accounts stored on the device, missing from this checkout. The newer
// SDK copy keeps no device store of its own here (AccountRetriever reads the accounts it was given): an account
// whose token is dropped can't be used until it signs in again, so it leaves the list those accounts come from,
// as the older copy's phone binding deletes such an account.
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AuthAccount;

import java.util.List;

public class AccountsUpdater {
    private final List<AuthAccount> accounts;

    public AccountsUpdater(List<AuthAccount> accounts) {
        this.accounts = accounts;
    }

    public void dropToken(AuthAccount account) {
        synchronized (accounts) {
            accounts.removeIf(it -> it.getUid().equals(account.getUid()));
        }
    }
}
