/*
 * Runnable that looks up the account with the given uid through the view model's AccountRetriever.
 * It posts the account to masterAccountData, or posts an EventError with code "account.not_found"
 * when no account matches.
 */
package com.yandex.passport.internal.ui.suspicious;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.ui.EventError;

public final class AccountFetchTask implements Runnable {
    public final SuspiciousEnterViewModel model;
    public final long uid;

    public AccountFetchTask(SuspiciousEnterViewModel model, long uid) {
        this.model = model;
        this.uid = uid;
    }

    @Override
    public final void run() {
        // Fetches the whole account list and picks the entry for this uid; getAccount returns null
        // when none matches, as the null check below relies on.
        AuthAccount account = SuspiciousEnterViewModel.getAccountsRetriever(this.model).getAccounts().getAccount(this.uid);
        if (account == null) {
            this.model.errors.postValue(new EventError("account.not_found", new Exception("Account with uid " + SuspiciousEnterViewModel.getPushPayload(this.model).uid + " not found")));
        } else {
            this.model.masterAccountData.postValue(account);
        }
    }
}
