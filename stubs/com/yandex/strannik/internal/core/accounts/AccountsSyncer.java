package com.yandex.strannik.internal.core.accounts;

import android.content.Context;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.api.exception.PassportAccountNotFoundException;
import com.yandex.strannik.api.exception.PassportRuntimeUnknownException;
import com.yandex.strannik.internal.analytics.EventReporter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

// Stand-in for the sign-in SDK class AccountsSyncer (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: removes an account that an app asked to remove, once the account operations have let it,
// and waits for the account manager to finish.
public class AccountsSyncer {
    /** Apps whose package starts with one of these may remove accounts without the resource flag. */
    public static final String[] TRUSTED_PACKAGE_PREFIXES = {"com.yandex.", "ru.yandex."};

    public final Context context;
    public final AccountsLoader accountsLoader;
    public final AccountRepository accountRepository;
    public final EventReporter eventReporter;

    public AccountsSyncer(Context context, AccountsLoader accountsLoader, AccountRepository accountRepository, EventReporter eventReporter) {
        this.context = context;
        this.accountsLoader = accountsLoader;
        this.accountRepository = accountRepository;
        this.eventReporter = eventReporter;
    }

    public void removeAccount(Uid uid, boolean revoke) throws PassportRuntimeUnknownException {
        AccountList accounts = accountsLoader.retrieve();
        AccountInfo account = AccountList.findAccount(accounts.accounts, null, uid, null);
        if (account == null) {
            Logger.debug("AccountsSyncer", "removeAccount: no account " + uid);
            throw new PassportRuntimeUnknownException(new PassportAccountNotFoundException(uid));
        }
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Exception> failure = new AtomicReference<>();
        accountRepository.removeAccount(account, new AccountRepository.Callback() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onFailure(Exception exception) {
                failure.set(exception);
                done.countDown();
            }
        }, revoke);
        try {
            done.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new PassportRuntimeUnknownException(e);
        }
        if (failure.get() != null) {
            throw new PassportRuntimeUnknownException(failure.get());
        }
    }
}
