/*
 * Looks up the stored account whose uid matches the push and posts it to the view model's
 * accountData. If no stored account matches, it posts an "account.not_found" error to
 * resultLiveData instead.
 */
package com.yandex.strannik.internal.ui.suspicious;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.ui.EventError;

public final class AccountLoaderRunnable implements Runnable {

    public final SuspiciousEnterViewModel viewModel;

    public final long uid;

    public AccountLoaderRunnable(SuspiciousEnterViewModel suspiciousEnterViewModel, long uid) {
        this.viewModel = suspiciousEnterViewModel;
        this.uid = uid;
    }

    @Override
    public final void run() {
        // The account list is read again on each run. The view model starts this through
        // Task.executeAsync, so results are handed over with postValue.
        AccountInfo account = this.viewModel.accountsRetriever.retrieve().findByUidValue(this.uid);
        if (account == null) {
            SuspiciousEnterViewModel suspiciousEnterViewModel = this.viewModel;
            StringBuilder sb = new StringBuilder();
            sb.append("Account with uid ");
            // This is the same uid held in this.uid, because the view model builds this runnable
            // from pushPayload.uid.
            sb.append(this.viewModel.pushPayload.uid);
            sb.append(" not found");
            suspiciousEnterViewModel.resultLiveData.postValue(new EventError("account.not_found", new Exception(sb.toString())));
            return;
        }
        this.viewModel.accountData.postValue(account);
    }
}
