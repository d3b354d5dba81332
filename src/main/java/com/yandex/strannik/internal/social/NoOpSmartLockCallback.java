package com.yandex.strannik.internal.social;

import android.content.Intent;

import com.yandex.strannik.internal.ui.domik.identifier.SmartLockFragment;

/**
 * This is the fallback when smart lock is unavailable. Lifecycle and result calls do nothing, but
 * reads report an error and saves report failure so callers still get an answer.
 */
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
     * The callback is assumed to be a SmartLockFragment. Any other SmartLockCallback throws
     * ClassCastException.
     */
    @Override
    public final void onSmartLockUnavailable(androidx.fragment.app.FragmentActivity activity,
                                             SmartLockCallback callback) {
        ((SmartLockFragment) callback).onCredentialsReadError("Smart lock not initialized");
    }

    @Override
    public final void handleActivityResult(SmartLockCallback callback,
                                           int requestCode,
                                           int resultCode,
                                           Intent data) {
    }

    @Override
    public final void onSmartLockError(androidx.fragment.app.FragmentActivity activity,
                                       SmartLockCallback callback,
                                       SmartLockOptions options) {
        ((SmartLockFragment) callback).onCredentialsSaved(false);
    }

    @Override
    public final void onTokenReceived(String value) {
    }
}
