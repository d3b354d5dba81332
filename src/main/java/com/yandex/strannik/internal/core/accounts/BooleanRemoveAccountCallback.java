/*
 * Turns the Boolean outcome of an AccountManager account removal into a call on an
 * AccountRepository.Callback. A true result calls onSuccess. A false result is logged and reported
 * as a RuntimeException. Cancellation, IO or authenticator errors from getResult are logged and
 * passed to onFailure unchanged.
 */
package com.yandex.strannik.internal.core.accounts;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.Logger;

import java.io.IOException;

public final class BooleanRemoveAccountCallback implements AccountManagerCallback<Boolean> {

    @NonNull
    public final AccountRepository.Callback listener;

    public BooleanRemoveAccountCallback(@NonNull AccountRepository.Callback listener) {
        this.listener = listener;
    }

    @Override
    public void run(@NonNull AccountManagerFuture<Boolean> future) {
        // Copied into a local so every branch and the catch block report to the same listener.
        final AccountRepository.Callback listener = this.listener;
        try {
            // getResult throws the checked exceptions caught below when the removal was cancelled
            // or failed.
            Boolean result = future.getResult();
            if (result) {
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
