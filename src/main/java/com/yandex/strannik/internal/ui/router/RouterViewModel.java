/*
 * Loads accounts for a given LoginProperties and publishes one AccountsState holding the matched
 * current account and the master account list. updateLoginProperties starts the load through
 * AccountListViewModel. Its listener picks the current account and posts the state to
 * accountsLiveData, a SingleLiveEvent the activity observes.
 */
package com.yandex.strannik.internal.ui.router;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.auth.AccountListViewModel;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import java.util.List;

public final class RouterViewModel extends BaseViewModel {

    public final AccountsRetriever accountsRetriever;

    public final SingleLiveEvent<AccountsState> accountsLiveData = new SingleLiveEvent<>();

    public final AccountListViewModel accountsLoader;

    public RouterViewModel(AccountsRetriever accountsRetriever) {

        this.accountsRetriever = accountsRetriever;


        AccountListViewModel.Listener accountsListener = new AccountListViewModel.Listener() {
            @Override
            public void onAccountsLoaded(AccountList accounts,
                                         List<AccountInfo> masterAccounts,
                                         LoginProperties loginProperties) {

                // Only the first non-null of uid, login and authAccount is searched, so a uid that
                // is set but not found gives null even when the login would match.
                AccountInfo currentAccount = null;
                Uid uid = loginProperties.uid;
                if (uid != null) {
                    currentAccount = accounts.findByUid(uid);
                } else {
                    String login = loginProperties.login;
                    if (login != null) {
                        currentAccount = accounts.findByLogin(login);
                    } else {
                        String account = loginProperties.authAccount;
                        if (account != null) {
                            // The authAccount value is matched as a login, not as a uid.
                            currentAccount = accounts.findByLogin(account);
                        }
                    }
                }

                // currentAccount may be null when nothing was set or no account matched.
                accountsLiveData.postValue(new AccountsState(currentAccount, masterAccounts));
            }
        };

        accountsLoader = addInteraction(new AccountListViewModel(this.accountsRetriever, accountsListener));
    }

    public final void updateLoginProperties(LoginProperties loginProperties) {
        // Each call starts a fresh load, whose result replaces the state in accountsLiveData when
        // it arrives.
        accountsLoader.loadAccounts(loginProperties);
    }

    public static final class AccountsState {

        public final AccountInfo currentAccount;

        public final List<AccountInfo> masterAccounts;

        @SuppressWarnings("unchecked")
        public AccountsState(AccountInfo currentAccount,
                             List<? extends AccountInfo> masterAccounts) {

            this.currentAccount = currentAccount;
            // The unchecked cast stores the same list reference that was passed in; it is not
            // copied.
            this.masterAccounts = (List<AccountInfo>) masterAccounts;
        }
    }

}
