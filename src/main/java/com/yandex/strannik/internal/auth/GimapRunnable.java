/*
 * Runs one gimap sign-in attempt for a GimapTrack and reports the outcome through the view model's
 * listener and LiveData fields. A known mail provider for the track's email cuts the attempt
 * short. Otherwise the listener itself performs authorizeGimap and then gets onSuccess. Failures
 * are sorted by exception type: ImapException goes to the server-settings step or to gimap errors,
 * while IOException and everything else are reported and posted as error events.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.social.gimap.GimapError;
import com.yandex.strannik.internal.ui.social.gimap.GimapTrack;
import com.yandex.strannik.internal.ui.social.gimap.ImapException;
import com.yandex.strannik.internal.ui.social.gimap.MailProvider;

import java.io.IOException;

/**
 * Background body of GimapViewModel.authorize; its steps go to the view model's listener.
 */
public final class GimapRunnable implements Runnable {
    public final GimapViewModel viewModel;
    public final GimapTrack track;

    public GimapRunnable(GimapViewModel gimapViewModel, GimapTrack gimapTrack) {
        this.viewModel = gimapViewModel;
        this.track = gimapTrack;
    }

    @Override
    public final void run() {
        GimapViewModel viewModel = this.viewModel;
        GimapTrack track = this.track;
        try {
            MailProvider provider = GimapTrack.Companion.findProvider(track.email);
            if (provider != null) {
                // The provider signs the address in by itself, so it is handed over without signing in here
                String email = track.email;
                kotlin.jvm.internal.Intrinsics.checkNotNull(email);
                viewModel.listener.onProviderDetected(email, provider);
                // Returning here skips the loading reset at the end, so loading stays TRUE while
                // the provider flow takes over.
                return;
            }
            AccountInfo account = viewModel.listener.authorizeGimap(track);
            viewModel.listener.onSuccess(account, track);
        } catch (ImapException e) {
            // Server settings carried by the exception are handed over to the server-settings step,
            // and loading is again left set.
            if (e.hint != null) {
                String email = track.email;
                kotlin.jvm.internal.Intrinsics.checkNotNull(email);
                viewModel.listener.onServerSettingsRequired(email, e.hint);
                return;
            }
            // The exception message is mapped to a GimapError; when that gives null, the exception
            // is reported as a raw error instead.
            GimapError error = GimapError.fromErrorMessage(e.getMessage());
            // SMTP_INCOMPLETE_PARAMS is neither reported nor sent to onGimapError, yet it still
            // gets the error event posted below.
            if (error != GimapError.SMTP_INCOMPLETE_PARAMS) {
                if (error != null) {
                    viewModel.listener.onGimapError(error);
                } else {
                    viewModel.listener.reportError(e);
                }
            }
            viewModel.errorMessage.postValue(new EventError(e.getMessage(), e));
        } catch (IOException e) {
            viewModel.listener.reportError(e);
            viewModel.errorMessage.postValue(new EventError("network error", e));
        } catch (Throwable e) {
            viewModel.listener.reportError(e);
            viewModel.errorMessage.postValue(new EventError(GimapError.UNKNOWN_ERROR.errorCode, e));
        }
        // Reached after success and after each handled error, but not after the two early returns.
        viewModel.loading.postValue(Boolean.FALSE);
    }
}
