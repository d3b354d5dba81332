/*
 * Holds the registry, error mapper and listener that the restore-login runnables read. Those
 * runnables post progress and errors to this controller's inherited loading and errorMessage.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.ErrorMapper;

public class RestoreLoginController extends BaseAuthViewModel {
    public final EnvironmentRegistry apiClient;
    public final ErrorMapper errors;
    public final RestoreLoginListener listener;


    public RestoreLoginController(EnvironmentRegistry apiClient,
                                           ErrorMapper errors,
                                           RestoreLoginListener listener) {
        this.apiClient = apiClient;
        this.errors = errors;
        this.listener = listener;
    }

    public interface RestoreLoginListener {
        /**
         * Receives the track together with the accounts parsed from the restore_login response.
         */
        void onResult(com.yandex.strannik.internal.ui.domik.RegTrack track,
                      java.util.List<com.yandex.strannik.internal.network.response.RestoreLoginResult> accounts);
    }
}
