/*
 * Loads accounts for the router and decides which authorization screen to open. login hands the
 * properties to LoginController. Its callback resolves a preselected account by uid, account name
 * or social account name, and posts it with the master account list to resultLiveData. The static
 * createIntent turns that result and the properties into an intent for the mail GIMAP flow, the
 * account selector or DomikActivity.
 */
package com.yandex.passport.internal.ui.router;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yandex.passport.api.PassportSocialConfiguration;
import com.yandex.passport.internal.AccountRecord;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.interaction.LoginController;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikActivity;
import com.yandex.passport.internal.ui.domik.selector.AccountSelectorActivity;
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import kotlin.Unit;

import java.util.List;

public final class RouterViewModel extends BaseViewModel {

    public final AccountRetriever accountsRetriever;
    public final LoginController loginController;

    /**
     * Holds each account load result for RouterActivity to observe.
     */
    public final SingleLiveEvent<AccountsResult> resultLiveData = new SingleLiveEvent<>();

    public RouterViewModel(AccountRetriever accountsRetriever) {
        this.accountsRetriever = accountsRetriever;
        // The callback's untyped arguments are cast to concrete types, and returning Unit.INSTANCE
        // satisfies the Kotlin function type.
        loginController = addHelper(new LoginController(this.accountsRetriever, new AccountsLoadedCallback(
                (snapshot, masterAccounts, loginProperties) -> {
                    onAccountsLoaded((AccountsSnapshot) snapshot, (List) masterAccounts,
                            (LoginProperties) loginProperties);
                    return Unit.INSTANCE;
                })));
    }

    private void onAccountsLoaded(AccountsSnapshot snapshot, List<AuthAccount> masterAccounts,
                                  LoginProperties loginProperties) {

        AuthAccount selectedAccount;
        // Lookup order is uid first, then account name, then social account name; only the first
        // non-null one is tried. The selected account can still be null when the snapshot has no
        // match.
        if (loginProperties.selectedUid != null) {
            AccountRecord account = loginProperties.selectedUid;
            selectedAccount = snapshot.findByUid(account);
        } else if (loginProperties.selectedAccountName != null) {
            String accountName = loginProperties.selectedAccountName;
            selectedAccount = snapshot.findByName(accountName);
        } else if (loginProperties.socialAccountName != null) {
            String login = loginProperties.socialAccountName;
            selectedAccount = snapshot.findByName(login);
        } else {
            selectedAccount = null;
        }

        // A result is posted on every load, even when no account was selected or found.
        resultLiveData.postValue(new AccountsResult(
                selectedAccount,
                masterAccounts
        ));
    }

    public void login(LoginProperties loginProperties) {
        loginController.loadAccounts(loginProperties);
    }

    public static Intent createIntent(Context context,
                                      AuthAccount selectedAccount,
                                      List<? extends AuthAccount> masterAccounts,
                                      LoginProperties loginProperties) {
        // This is a relogin when a uid was given and resolved to an account, or when an account
        // name or a non-empty social account name was given. Example: selectedUid set,
        // selectedAccount null and no names gives false.
        final boolean isRelogin = loginProperties.selectedUid != null && selectedAccount != null
                || loginProperties.selectedAccountName != null
                || !TextUtils.isEmpty(loginProperties.socialAccountName);
        // The GIMAP flow is chosen either by the MAILISH_OTHER configuration or by a selected
        // account whose social provider code is "other".
        final boolean isMailishOther = loginProperties.socialConfiguration == PassportSocialConfiguration.MAILISH_OTHER
                || (selectedAccount != null && "other".equals(selectedAccount.getSocialProviderCode()));
        final boolean hasGimapProperties = loginProperties.gimapProperties != null
                && loginProperties.gimapProperties.email != null;
        final boolean hasBindPhone = loginProperties.bindPhoneProperties.phoneNumber != null;
        final boolean hasSocialConfiguration = loginProperties.socialConfiguration != null;
        final boolean webAmEnabled = loginProperties.webAmProperties.enabled;
        // The mail check wins over every other condition, including relogin and registration
        // flags.
        if (isMailishOther) {
            // Use MailGIMAPActivity for gimap native authorization flow
            return MailGIMAPActivity.createIntent(context, loginProperties,
                    selectedAccount);
        } else if (!isRelogin && !hasGimapProperties && !loginProperties.isRegistrationOnly
                && !loginProperties.isSocialRegistrationOnly && !hasSocialConfiguration && !hasBindPhone
                && !webAmEnabled) {
            // A plain login with none of the special flags shows the account selector when master
            // accounts exist, and otherwise DomikActivity with relogin false.
            if (!masterAccounts.isEmpty()) {
                return AccountSelectorActivity.createIntent(context, loginProperties, (List) masterAccounts);
            } else {
                return DomikActivity.createIntent(context, loginProperties,
                        (List) masterAccounts,
                        selectedAccount, false, true);
            }
        } else {
            // Any special condition (relogin, gimap email, registration-only, social
            // configuration, phone to bind or web AM) goes to DomikActivity with the computed
            // relogin flag.
            return DomikActivity.createIntent(context, loginProperties,
                    (List) masterAccounts,
                    selectedAccount, isRelogin, true);
        }
    }

    /**
     * Carries the selected account, possibly null, and the master accounts from onAccountsLoaded
     * to RouterActivity.
     */
    public static final class AccountsResult {

        public final AuthAccount account;

        public final List<AuthAccount> masterAccounts;

        public AccountsResult(
                AuthAccount account,
                List<? extends AuthAccount> masterAccounts
        ) {
            this.account = account;
            // The unchecked cast only changes the static type of the list; the same list instance
            // is stored.
            this.masterAccounts = (List<AuthAccount>) masterAccounts;
        }
    }
}
