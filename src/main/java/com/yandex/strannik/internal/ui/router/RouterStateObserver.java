/*
 * Reacts to a new accounts state by choosing the first login screen and starting it for a result.
 * onChanged hides the progress bar, refills the activity's event reporter from the login
 * properties, then picks in priority order the mail-server login screen, the main login screen,
 * the account selector, or the main login screen as a fallback. The private checks read only the
 * login properties and the state's current account and master accounts. isRelogin decides both the
 * route and the flag handed to the login screen.
 */
package com.yandex.strannik.internal.ui.router;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.yandex.strannik.api.PassportSocialConfiguration;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.ui.domik.DomikActivity;
import com.yandex.strannik.internal.ui.domik.selector.AccountSelectorActivity;
import com.yandex.strannik.internal.ui.social.gimap.MailGIMAPActivity;
import com.yandex.strannik.internal.ui.widget.TypedObserver;

import java.util.List;

public final class RouterStateObserver implements TypedObserver<RouterViewModel.AccountsState> {

    @NonNull
    public final RouterActivity activity;

    public RouterStateObserver(@NonNull RouterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(RouterViewModel.AccountsState state) {
        activity.progressBar.setVisibility(View.GONE);
        AccountInfo currentAccount = state.currentAccount;
        List<AccountInfo> masterAccounts = state.masterAccounts;
        Intent intent;
        activity.eventReporter3.reset();
        activity.eventReporter3.fromAuthSdk = activity.loginProperties.fromAuthSdk;
        activity.eventReporter3.source = activity.loginProperties.getSource();
        // Computed once because it is passed to the login screen below; isUsualAuthorization
        // repeats the same check.
        boolean isRelogin = isRelogin(activity.loginProperties, currentAccount);
        // Order matters: mail-server login wins even when other flags would make this a usual
        // login, e.g. a current account with provider code "other" plus domikForced still opens
        // the mail-server screen.
        if (isNonNullSocialAuthorization(masterAccounts, activity.loginProperties, currentAccount)) {
            intent = MailGIMAPActivity.createIntent(activity, activity.loginProperties, currentAccount);
        } else if (isUsualAuthorization(masterAccounts, activity.loginProperties, currentAccount)) {
            intent = DomikActivity.createIntent(activity, activity.loginProperties, masterAccounts, currentAccount, isRelogin, true);
        } else if (!masterAccounts.isEmpty()) {
            intent = AccountSelectorActivity.createIntent(activity, activity.loginProperties, masterAccounts);
        } else {
            // если вдруг ничего не удалось получить, просто переходим в залогин
            intent = DomikActivity.createIntent(activity, activity.loginProperties, masterAccounts, currentAccount, false, true);
        }
        // Request code 1 identifies this launch when its result comes back to the activity.
        activity.startActivityForResult(intent, 1);
        activity.onRoutingStarted();
    }

    /**
     * @return true if login through a custom mail server (GIMAP) is needed.
     */
    private boolean isNonNullSocialAuthorization(
            List<AccountInfo> masterAccounts,
            LoginProperties loginProperties,
            AccountInfo preferredAccount
    ) {
        return loginProperties.socialConfiguration == PassportSocialConfiguration.MAILISH_OTHER ||
                (preferredAccount != null && "other".equals(preferredAccount.getSocialProviderCode()));
    }

    /**
     * @return true if an existing account has to be logged in again.
     */
    private boolean isRelogin(
            LoginProperties loginProperties,
            AccountInfo preferredAccount
    ) {
        // A uid counts only together with a resolved current account: a uid with a null current
        // account and no hints gives false.
        return (loginProperties.uid != null && preferredAccount != null) ||
                loginProperties.hintAccount != null ||
                !TextUtils.isEmpty(loginProperties.hintLogin);
    }

    /**
     * @return true if the login properties require opening the login screen directly, without the account selector.
     */
    private boolean isUsualAuthorization(
            List<AccountInfo> masterAccounts,
            LoginProperties loginProperties,
            AccountInfo preferredAccount
    ) {
        // Any one flag is enough; e.g. a non-null socialConfiguration lands here only when it is
        // not MAILISH_OTHER, because the mail-server check runs first.
        return isRelogin(loginProperties, preferredAccount) ||
                loginProperties.domikRequired ||
                loginProperties.domikForced ||
                (loginProperties.bindPhone != null && loginProperties.bindPhone.uid != null) ||
                loginProperties.sourceProperties.target != null ||
                loginProperties.socialConfiguration != null ||
                loginProperties.settings.enabled;
    }
}
