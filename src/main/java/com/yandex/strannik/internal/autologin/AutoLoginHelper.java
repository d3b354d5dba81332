/*
 * Picks one master account to sign in automatically, or null when none fits. The mode decides
 * between a strict single-account rule and an ordered search over many accounts. In either case an
 * account qualifies only if its per-uid auto-login flag in AccountPreferences is not set and
 * tryFetchClientToken succeeds for it. disableAutoLogin writes those same per-uid flags, so
 * accounts passed to it are skipped by later selections. The token fetch is an actual request
 * through TokenProvider, so the search stops at the first success.
 */
package com.yandex.strannik.internal.autologin;

import android.annotation.SuppressLint;

import com.yandex.strannik.api.PassportAutoLoginMode;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.core.token.TokenProvider;
import com.yandex.strannik.internal.tokens.AccountPreferences;

import java.util.ArrayList;
import java.util.List;


public final class AutoLoginHelper {

    public final TokenProvider clientTokenGettingInteractor;

    public final AccountPreferences preferencesHelper;

    public final AccountRequest properties;

    public AutoLoginHelper(
            TokenProvider clientTokenGettingInteractor,
            AccountPreferences preferencesHelper,
            AccountRequest properties
    ) {
        this.clientTokenGettingInteractor = clientTokenGettingInteractor;
        this.preferencesHelper = preferencesHelper;
        this.properties = properties;
    }

    /**
     * Returns the first candidate that passes both the disabled-flag check and the token fetch.
     * Accounts after that one are never fetched.
     */
    public final AccountInfo selectAccountForAutoLogin(PassportAutoLoginMode mode,
                                      List<? extends AccountInfo> masterAccounts) {
        switch (mode) {
            case EXACTLY_ONE_ACCOUNT: {
                // An empty list, or one with two or more accounts, gives null even when every
                // account would qualify.
                if (masterAccounts.size() != 1) {
                    return null;
                }
                AccountInfo masterAccount = masterAccounts.get(0);

                boolean masterAccountDisabled = preferencesHelper.isAutoLoginDisabled(masterAccount.getUid());

                // The && short-circuits, so no token is requested for an account whose auto-login
                // is disabled.
                if (!masterAccountDisabled && tryFetchClientToken(masterAccount)) {
                    return masterAccount;
                }

                return null;
            }
            case ONE_OR_MORE_ACCOUNT: {
                final List<AccountInfo> production = new ArrayList<>();
                final List<AccountInfo> transfers = new ArrayList<>();
                final List<AccountInfo> pdds = new ArrayList<>();
                final List<AccountInfo> testing = new ArrayList<>();
                final List<AccountInfo> others = new ArrayList<>();

                // Accounts are bucketed by primary alias type. For example, types [7, 1 in
                // testing, 1, 3] end up ordered as the type 1 production account, the type 7
                // account, the type 1 testing account, then the type 3 account.
                for (AccountInfo masterAccount : masterAccounts) {
                    switch (masterAccount.getPrimaryAliasType()) {
                        case 1:
                            if (masterAccount.getUid().environment.isTesting()) {
                                testing.add(masterAccount);
                            } else {
                                production.add(masterAccount);
                            }
                            break;
                        case 6:
                            transfers.add(masterAccount);
                            break;
                        case 7:
                            pdds.add(masterAccount);
                            break;
                        case 10:
                            // accounts of type 10 are never auto-logged in
                            break;
                        default:
                            others.add(masterAccount);
                    }

                }

                // candidates are tried in this order of account kinds
                final List<AccountInfo> orderedMasterAccounts = new ArrayList<>();
                orderedMasterAccounts.addAll(production);
                orderedMasterAccounts.addAll(transfers);
                orderedMasterAccounts.addAll(pdds);
                orderedMasterAccounts.addAll(testing);
                orderedMasterAccounts.addAll(others);

                // This is a stable split: loginable accounts come first and keep their kind order.
                // Given an unloginable production account A and a loginable type 7 account B, B is
                // tried before A.
                List<AccountInfo> loginable = new ArrayList<AccountInfo>();
                List<AccountInfo> unloginable = new ArrayList<AccountInfo>();
                for (AccountInfo account: orderedMasterAccounts) {
                    if (account.isLoginable()) {
                        loginable.add(account);
                    } else {
                        unloginable.add(account);
                    }
                }

                // The two lists are concatenated, so every non-type-10 account is still tried;
                // unloginable ones are simply tried last.
                for (AccountInfo masterAccount : kotlin.collections.CollectionsKt.plus(loginable, unloginable)) {

                    boolean masterAccountDisabled = preferencesHelper.isAutoLoginDisabled(masterAccount.getUid());

                    if (!masterAccountDisabled && tryFetchClientToken(masterAccount)) {
                        return masterAccount;
                    }
                }

                return null;
            }
            default:
                // This is reached by any PassportAutoLoginMode constant other than the two handled
                // above.
                throw new IllegalStateException("Unknown PassportAutoLoginMode");
        }
    }

    /**
     * Sets the per-uid disabled flag to true for each account. It also sets the global smartlock
     * flag, even for an empty list; apply() writes that flag to SharedPreferences asynchronously.
     */
    public final void disableAutoLogin(List<? extends AccountInfo> masterAccounts) {
        for (AccountInfo masterAccount: masterAccounts) {
            preferencesHelper.setAutoLoginDisabled(masterAccount.getUid(), true);
        }
        preferencesHelper.preferences.edit().putBoolean("is_auto_login_from_smartlock_disabled", true).apply();

    }

    @SuppressLint("CheckResult")
    public final boolean tryFetchClientToken(final AccountInfo masterAccount) {
        try {
            ClientCredentials2 credentials = properties.getCredentials(masterAccount.getUid().environment);
            if (credentials == null) {
                return false;
            }
            clientTokenGettingInteractor.fetchToken(masterAccount, credentials, properties);
            return true;
        } catch (Exception e) {
            Logger.error("c", "Error get auth token", e);
            return false;
        }

    }

    // selectAccountForAutoLogin under the name the account operations call it by.
    public final AccountInfo findAutoLoginAccount(PassportAutoLoginMode mode, List<? extends AccountInfo> masterAccounts) {
        return selectAccountForAutoLogin(mode, masterAccounts);
    }
}
