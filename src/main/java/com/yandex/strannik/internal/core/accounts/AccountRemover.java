/*
 * Removes one stored account, identified by its uid, and blocks the calling thread until the
 * removal has finished. The account is looked up in the list that AccountsLoader returns.
 * AccountRepository then carries out the removal asynchronously and reports through a callback. A
 * CountDownLatch and an AtomicReference turn that callback back into a synchronous return or a
 * thrown PassportRuntimeUnknownException.
 */
package com.yandex.strannik.internal.core.accounts;

import android.content.Context;

import com.yandex.strannik.api.exception.PassportRuntimeUnknownException;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.EventReporter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class AccountRemover {

    public final Context context;

    public final AccountsLoader accountsRetriever;

    public final AccountRepository accountsUpdater;

    public final EventReporter eventReporter;

    public static final String[] trustedPackages =
            {"ru.yandex.mail", "ru.yandex.disk", "com.yandex.strannik.testapp", "yandex.auto"};

    public AccountRemover(
            Context context,
            AccountsLoader accountsRetriever,
            AccountRepository accountsUpdater,
            EventReporter eventReporter
    ) {
        this.context = context;
        this.accountsRetriever = accountsRetriever;
        this.accountsUpdater = accountsUpdater;
        this.eventReporter = eventReporter;
    }

    public static final String getTag() {
        return "c";
    }

    /**
     * A uid with no matching master account is not an error: the method returns without touching
     * the repository.
     */
    public final void removeAccount(final Uid uid, boolean isRevoking) throws PassportRuntimeUnknownException {
        AccountInfo masterAccount = AccountList.findMasterAccount(accountsRetriever.retrieve().accounts, null, uid, null);
        if (masterAccount == null) {
            return;
        }
        // The reference carries a failure from the callback thread to this one, and the
        // single-count latch is released by whichever callback runs.
        final AtomicReference<Exception> reference = new AtomicReference<>();
        final CountDownLatch latch = new CountDownLatch(1);
        // The repository chooses the thread this callback runs on, and each branch counts the
        // latch down exactly once, which lets await return.
        accountsUpdater.removeAccount(masterAccount, new AccountRepository.Callback() {
            @Override
            public final void onSuccess() {
                latch.countDown();
            }

            @Override
            public final void onFailure(Exception ex) {
                String TAG = AccountRemover.getTag();
                Logger.error(TAG, "removeAccount: uid=" + uid, ex);
                reference.set(ex);
                latch.countDown();
            }
        }, isRevoking);
        try {
            // This waits without a time limit, so the method returns only after onSuccess or
            // onFailure has run, or when this thread is interrupted.
            latch.await();
        } catch (InterruptedException e) {
            throw new PassportRuntimeUnknownException("timeout while waiting for account removal");
        }
        // A failure recorded in onFailure is rethrown here, wrapped, once the latch has opened.
        if (reference.get() != null) {
            throw new PassportRuntimeUnknownException((Throwable) reference.get());
        }
    }
}
