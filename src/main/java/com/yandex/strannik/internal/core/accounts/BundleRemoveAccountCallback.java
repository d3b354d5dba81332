/*
 * Does the same job as the Boolean removal callback for AccountManager calls whose future yields a
 * Bundle. The outcome is read from the bundle's KEY_BOOLEAN_RESULT flag. True goes to onSuccess,
 * false becomes a logged RuntimeException, and the three checked AccountManager exceptions are
 * logged and forwarded to onFailure.
 */
package com.yandex.strannik.internal.core.accounts;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.Logger;

import java.io.IOException;

public final class BundleRemoveAccountCallback implements AccountManagerCallback<Bundle> {

    @NonNull
    public final AccountRepository.Callback listener;

    public BundleRemoveAccountCallback(@NonNull AccountRepository.Callback listener) {
        this.listener = listener;
    }

    @Override
    public void run(@NonNull AccountManagerFuture<Bundle> future) {
        final AccountRepository.Callback listener = this.listener;
        try {
            Bundle bundle = future.getResult();
            // Bundle.getBoolean returns false when the key is absent, so a bundle without this
            // flag takes the failure branch.
            if (bundle.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {
                listener.onSuccess();
            } else {
                Logger.error("i", "Remove account result false");
                listener.onFailure(new RuntimeException("Failed to remove account"));
            }
        } catch (OperationCanceledException | IOException | AuthenticatorException e) {
            Logger.error("i", "Error remove account", e);
            listener.onFailure(e);
        }
    }
}
