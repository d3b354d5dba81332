/*
 * Holds the backend client registry and three callbacks for SocialRegistrationLoadTask:
 * onStartError for failures, onSmsRequested once a code has been sent, and onRegNotRequired when
 * the submit response has an empty account state. The loading flag comes from BaseAuthViewModel.
 * The task reads these fields directly and invokes one of the callbacks depending on how far it
 * gets.
 */
package com.yandex.strannik.internal.auth;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.RegistrationResult;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * This handler loads social registration data and calls the backend to start the process.
 * Depending on the response from the backend the corresponding callback is called.
 */
public final class SocialRegistrationStarter extends BaseAuthViewModel {

    @NonNull
    public final EnvironmentRegistry clientChooser;

    @NonNull
    public final Function1<Exception, Unit> onStartError;

    @NonNull
    public final Function2<SocialRegistrationTrack, RegistrationResult, Unit> onSmsRequested;

    @NonNull
    public final Function1<SocialRegistrationTrack, Unit> onRegNotRequired;

    /**
     * The casts drop the wildcards so the fields can be invoked with an Exception or a track. A
     * function that accepts a supertype also accepts these values, and because of erasure the cast
     * adds no runtime check.
     */
    @SuppressWarnings("unchecked")
    public SocialRegistrationStarter(@NonNull EnvironmentRegistry clientChooser,
                                     @NonNull Function1<? super Exception, Unit> onStartError,
                                     @NonNull Function2<? super SocialRegistrationTrack, ? super RegistrationResult, Unit> onSmsRequested,
                                     @NonNull Function1<? super SocialRegistrationTrack, Unit> onRegNotRequired) {
        super();
        this.clientChooser = clientChooser;
        this.onStartError = (Function1<Exception, Unit>) onStartError;
        this.onSmsRequested = (Function2<SocialRegistrationTrack, RegistrationResult, Unit>) onSmsRequested;
        this.onRegNotRequired = (Function1<SocialRegistrationTrack, Unit>) onRegNotRequired;
    }

}
