/*
 * Starts a gimap sign-in: authorize sets loading and queues a GimapRunnable on taskRunner, which
 * calls back into this object's listener and LiveData fields. The sign-in work itself is left to
 * Listener.authorizeGimap, so this class holds no network logic.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.async.Tasks;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.ui.social.gimap.GimapError;
import com.yandex.strannik.internal.ui.social.gimap.GimapTrack;
import com.yandex.strannik.internal.ui.social.gimap.ImapException;
import com.yandex.strannik.internal.ui.social.gimap.MailProvider;

import java.io.IOException;

import org.json.JSONException;

public final class GimapViewModel extends BaseAuthViewModel {
    public final Listener listener;

    /** What GimapRunnable hands its steps to: the gimap step (BaseGimapViewModel) that started the sign-in. */
    public interface Listener {
        void onProviderDetected(String email, MailProvider provider);

        /**
         * Called from the background task; whatever it throws is caught and sorted by
         * GimapRunnable.
         */
        AccountInfo authorizeGimap(GimapTrack track) throws IOException, JSONException, ApiException, ApiNetworkException, CoreException;

        void onSuccess(AccountInfo accountInfo, GimapTrack track);

        void onServerSettingsRequired(String email, ImapException.ImapHint hint);

        void onGimapError(GimapError error);

        void reportError(Throwable error);
    }

    public GimapViewModel(Listener listener) {
        this.listener = listener;
    }

    /**
     * loading is posted TRUE before the task is queued, and GimapRunnable clears it on most
     * outcomes.
     */
    public final void authorize(GimapTrack track) {
        this.loading.postValue(Boolean.TRUE);
        this.taskRunner.add(Tasks.executeAsync(new GimapRunnable(this, track)));
    }
}
