package com.yandex.strannik.internal.auth;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.domik.DomikTrack;

/**
 * Controller for requesting SMS from the backend.
 *
 * @param <T> track type
 */
public class SmsRequestController<T extends DomikTrack>
        extends BaseAuthViewModel {

    @NonNull
    public final EnvironmentRegistry clientChooser;

    @NonNull
    public final SmsRequestListener<T> listener;

    public SmsRequestController(@NonNull EnvironmentRegistry clientChooser,
                                @NonNull SmsRequestListener<T> listener) {
        this.clientChooser = clientChooser;
        this.listener = listener;
    }

    /** Gets the backend's answer to the request for a code by SMS. */
    public interface SmsRequestListener<T extends DomikTrack> {
        void onResult(T track, com.yandex.strannik.internal.network.response.RegistrationResult result);
    }
}
