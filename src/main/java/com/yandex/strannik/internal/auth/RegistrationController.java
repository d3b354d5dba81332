/*
 * Holds what RegistrationTask needs to register a new account: the login helper, an ErrorMapper
 * for failures and a listener that receives the track together with the DomikResult. The loading
 * flag, errorMessage and taskRunner come from BaseAuthViewModel, and the task posts to them
 * directly.
 */
package com.yandex.strannik.internal.auth;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.RegTrack;

/**
 * Controller for registering a new account.
 */
public class RegistrationController extends BaseAuthViewModel {

    @NonNull
    public final MailishLoginHelper authHelper;

    @NonNull
    public final ErrorMapper errorMapper;

    @NonNull
    public final RegistrationListener listener;

    public RegistrationController(@NonNull MailishLoginHelper authHelper,
                                  @NonNull ErrorMapper errorMapper,
                                  @NonNull RegistrationListener listener) {
        this.authHelper = authHelper;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    public interface RegistrationListener {
        void onRegistered(@NonNull RegTrack track, @NonNull DomikResult result);
    }
}
