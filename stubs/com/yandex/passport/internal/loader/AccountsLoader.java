// Stand-in for the sign-in SDK's loader of the accounts a sign-in screen may offer, missing from this checkout: it
// reads the accounts on a worker thread (AccountRetriever) and hands those of the screen's environment to its
// callback.
package com.yandex.passport.internal.loader;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.interaction.Interaction;
import com.yandex.passport.internal.properties.LoginProperties;

import java.util.ArrayList;
import java.util.List;

public class AccountsLoader extends Interaction {
    private final AccountRetriever accountRetriever;
    private final Callback callback;

    public AccountsLoader(AccountRetriever accountRetriever, Callback callback) {
        this.accountRetriever = accountRetriever;
        this.callback = callback;
    }

    public void load(LoginProperties properties) {
        new Thread(() -> {
            List<AuthAccount> accounts = new ArrayList<>();
            for (AuthAccount account : accountRetriever.retrieve().getAccounts()) {
                if (account.getUid().environment.equals(properties.getFilter().getPrimaryEnvironment())) {
                    accounts.add(account);
                }
            }
            callback.onAccountsLoaded(accounts);
        }, "passport-accounts").start();
    }

    public interface Callback {
        void onAccountsLoaded(List<AuthAccount> accounts);
    }
}
