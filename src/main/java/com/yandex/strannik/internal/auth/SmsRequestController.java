package com.yandex.strannik.internal.auth;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.network.response.RegistrationResult;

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

    /**
     * SmsRequestTask hands the listener the registration result of the sent code; a failed request
     * goes to the controller's errorMessage instead.
     */
    public interface SmsRequestListener<T extends DomikTrack> {
        void onResult(T track, RegistrationResult result);
    }
}
