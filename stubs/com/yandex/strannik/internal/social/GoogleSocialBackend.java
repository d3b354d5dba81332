package com.yandex.strannik.internal.social;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.yandex.strannik.internal.analytics.EventReporter;

// Stand-in for the sign-in SDK's Google Smart Lock backend (the maker's class over Google's
// credential service, missing from the checkout): this build has no credential service to ask, so
// it answers as Smart Lock does when no credentials are saved.
public final class GoogleSocialBackend implements SocialBackend {
    public final EventReporter reporter;

    public GoogleSocialBackend(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onStart(FragmentActivity activity) {
    }

    @Override
    public void onStop(FragmentActivity activity) {
    }

    @Override
    public void onSmartLockUnavailable(FragmentActivity activity, Listener callback) {
        callback.onCredentialsReadError("No saved credentials");
    }

    @Override
    public void handleActivityResult(Listener callback, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onSmartLockError(FragmentActivity activity, Listener callback, SmartLockOptions options) {
        callback.onCredentialsSaved(false);
    }

    @Override
    public void onTokenReceived(String value) {
    }
}
