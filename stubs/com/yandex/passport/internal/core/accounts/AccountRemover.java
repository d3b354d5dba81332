// Stand-in for the sign-in SDK's removal of an account from the device, missing from this checkout. The newer SDK
// copy keeps no device store of its own here (AccountRetriever reads the accounts it was given), so removing one
// takes it out of the list those accounts come from, on a worker thread.
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AuthAccount;

import java.util.List;

public class AccountRemover {
    private final List<AuthAccount> accounts;

    public AccountRemover(List<AuthAccount> accounts) {
        this.accounts = accounts;
    }

    public void remove(AuthAccount account, Callback callback, boolean revokeToken) {
        new Thread(() -> {
            boolean removed;
            synchronized (accounts) {
                removed = accounts.removeIf(it -> it.getUid().equals(account.getUid()));
            }
            if (removed) {
                callback.onSuccess();
            } else {
                callback.onError(new IllegalStateException("no such account: " + account.getUid()));
            }
        }, "passport-remove-account").start();
    }

    public interface Callback {
        void onSuccess();

        void onError(Exception exception);
    }
}
