/*
 * Implements SocialBackend with no Smart Lock behaviour. Lifecycle hooks, activity results and
 * received tokens are ignored, and the two Smart Lock entry points answer the listener at once
 * with a failure.
 */
package com.yandex.strannik.internal.social;

import android.content.Intent;


public final class NoOpSmartLockCallback implements SocialBackend {
    public NoOpSmartLockCallback() {
    }

    @Override
    public final void onStart(androidx.fragment.app.FragmentActivity activity) {
    }

    @Override
    public final void onStop(androidx.fragment.app.FragmentActivity activity) {
    }

    /**
     * The callback is the Smart Lock screen (a SocialBackend.Listener); it hears that there are
     * no saved credentials.
     */
    @Override
    public final void onSmartLockUnavailable(androidx.fragment.app.FragmentActivity activity,
                                             SocialBackend.Listener callback) {
        // Reports a read error with a fixed message synchronously, without querying any credential
        // store.
        callback.onCredentialsReadError("Smart lock not initialized");
    }

    @Override
    public final void handleActivityResult(SocialBackend.Listener callback,
                                           int requestCode,
                                           int resultCode,
                                           Intent data) {
    }

    @Override
    public final void onSmartLockError(androidx.fragment.app.FragmentActivity activity,
                                       SocialBackend.Listener callback,
                                       SmartLockOptions options) {
        // Always answers with a not-saved result; the options argument is never read.
        callback.onCredentialsSaved(false);
    }

    @Override
    public final void onTokenReceived(String value) {
    }
}
