package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.social.gimap.BaseGimapViewModel$1;
import com.yandex.strannik.internal.ui.social.gimap.GimapError;
import com.yandex.strannik.internal.ui.social.gimap.GimapErrorReport;
import com.yandex.strannik.internal.ui.social.gimap.GimapException;
import com.yandex.strannik.internal.ui.social.gimap.GimapServerSettings;
import com.yandex.strannik.internal.ui.social.gimap.GimapTrack;

import java.io.IOException;

/**
 * Background body of GimapViewModel.authorize. The listener must be a BaseGimapViewModel$1.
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
            GimapServerSettings serverSettings = GimapServerSettings.fromProvider(GimapTrack.Companion.findProvider(track.email));
            if (serverSettings != null) {
                // Server settings are already known, so they are handed over without signing in here
                String email = track.email;
                kotlin.jvm.internal.Intrinsics.checkNotNull(email);
                ((BaseGimapViewModel$1) viewModel.listener).onServerSettingsRequired(email, serverSettings);
                // This return skips the loading reset at the end of run.
                return;
            }
            AccountInfo account = ((BaseGimapViewModel$1) viewModel.listener).this$0.authorizeGimap(track);
            ((BaseGimapViewModel$1) viewModel.listener).onAccountAuthorized(account, track);
        } catch (GimapException e) {
            // Server settings carried by the exception are handed over the same way as known ones,
            // and loading is again left set.
            if (e.serverSettings != null) {
                String email = track.email;
                kotlin.jvm.internal.Intrinsics.checkNotNull(email);
                ((BaseGimapViewModel$1) viewModel.listener).onServerSettingsRequired(email, e.serverSettings);
                return;
            }
            GimapException.Details details = e.details;
            // Details, when present, go to onFailure before the message is classified.
            if (details != null) {
                ((BaseGimapViewModel$1) viewModel.listener).val$a.onFailure(new GimapErrorReport(details));
            }
            GimapError error = GimapError.fromErrorMessage(e.getMessage());
            // SMTP_INCOMPLETE_PARAMS reaches neither onGimapError nor the error reporter, and
            // messages that match no GimapError are reported. Every case still posts the raw
            // message as the error event.
            if (error != GimapError.SMTP_INCOMPLETE_PARAMS) {
                if (error != null) {
                    ((BaseGimapViewModel$1) viewModel.listener).this$0.onGimapError(error);
                } else {
                    ((BaseGimapViewModel$1) viewModel.listener).this$0.errorReporter.report(e);
                }
            }
            viewModel.errorMessage.postValue(new EventError(e.getMessage(), e));
        } catch (IOException e) {
            ((BaseGimapViewModel$1) viewModel.listener).this$0.errorReporter.report(e);
            // Network failures post a fixed "network error" code; any other failure posts
            // UNKNOWN_ERROR's code.
            viewModel.errorMessage.postValue(new EventError("network error", e));
        } catch (Throwable e) {
            ((BaseGimapViewModel$1) viewModel.listener).this$0.errorReporter.report(e);
            viewModel.errorMessage.postValue(new EventError(GimapError.UNKNOWN_ERROR.errorCode, e));
        }
        // Reached after a successful authorization and after every catch.
        viewModel.loading.postValue(Boolean.FALSE);
    }
}
