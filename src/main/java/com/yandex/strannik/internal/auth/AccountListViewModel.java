/*
 * Loads the device's accounts in a background task and hands them to a listener, narrowed by a
 * filter taken from the login properties. loadAccounts queues the work on the inherited
 * taskRunner. The task retrieves the account list through AccountsRetriever and falls back to
 * empty lists on SecurityException. It then uses the caller's AccountFilter or a rebuilt one, and
 * passes the raw list, the filtered accounts and the properties to Listener.onAccountsLoaded from
 * inside that task, not from loadAccounts itself.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.async.Tasks;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;

import java.util.ArrayList;
import java.util.List;

public final class AccountListViewModel extends BaseAuthViewModel {
    public static final String TAG = AccountListViewModel.class.getSimpleName();
    public final AccountsRetriever accountsRetriever;
    public final Listener listener;

    /**
     * Gets both the full AccountList and the filtered accounts, so a receiver can still see
     * accounts the filter dropped.
     */
    public interface Listener {
        void onAccountsLoaded(AccountList accountList, List<AccountInfo> accounts, LoginProperties properties);
    }

    public AccountListViewModel(AccountsRetriever accountsRetriever,
                                Listener listener) {
        this.accountsRetriever = accountsRetriever;
        this.listener = listener;
    }

    /**
     * Returns at once, and the result reaches only the listener. properties must carry a filter,
     * and when allowLiteAccounts is set that filter needs a primary environment, or the task
     * throws IllegalStateException.
     */
    public final void loadAccounts(final LoginProperties properties) {
        this.taskRunner.add(Tasks.executeAsync(() -> {
            AccountList accountList;
            List<AccountInfo> accounts;
            try {
                accountList = accountsRetriever.retrieve();
                accounts = accountList.getAccounts();
            } catch (SecurityException e) {
                Logger.debug(TAG, "SecurityException: ", e);
                accounts = new ArrayList<>();
                accountList = new AccountList(new ArrayList<>());
            }
            AccountFilter filter;
            // With lite accounts allowed, the caller's filter is copied field by field into a new
            // one; otherwise it is used as it is.
            if (properties.visualProperties.allowLiteAccounts) {
                AccountFilter source = properties.filter;
                Environment secondary = null;
                Environment primaryEnvironment = source.primaryEnvironment;
                Environment secondaryEnvironment = source.secondaryEnvironment;
                boolean onlyPhonish = source.onlyPhonish;
                boolean onlySocial = source.onlySocial;
                boolean includePhonish = source.includePhonish;
                boolean includeMusicPhonish = source.includeMusicPhonish;
                boolean includeMailish = source.includeMailish;
                boolean excludeLite = source.excludeLite;
                boolean excludeSocial = source.excludeSocial;
                boolean includeSberbank = source.includeSberbank;
                if (primaryEnvironment == null) {
                    throw new IllegalStateException("You must set primary environment");
                }
                Environment primary = Environment.from(primaryEnvironment);
                if (secondaryEnvironment != null) {
                    secondary = Environment.from(secondaryEnvironment);
                }
                // A secondary environment is accepted only as a team one paired with a non-team
                // primary. For example, a non-team primary with a team secondary passes, while two
                // non-team environments, or a team primary with any secondary, throw.
                if (secondary != null && (primary.isTeam() || !secondary.isTeam())) {
                    throw new IllegalStateException("You must set non-team as primary environment and team as secondary environment");
                }
                // The rebuilt filter never excludes lite accounts
                filter = new AccountFilter(primary, secondary, onlyPhonish, onlySocial, includePhonish, includeMailish, false,
                        excludeSocial, includeMusicPhonish, includeSberbank);
            } else {
                filter = properties.filter;
            }
            // Only the accounts list is filtered; the listener still gets the unfiltered
            // accountList next to it.
            List<AccountInfo> filtered = filter.apply(accounts);
            listener.onAccountsLoaded(accountList, filtered, properties);
        }));
    }
}
