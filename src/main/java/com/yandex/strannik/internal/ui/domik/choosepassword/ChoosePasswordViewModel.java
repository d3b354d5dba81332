/*
 * View model for the registration password step. It owns a RegistrationController built from the
 * login helper, the base class's errors and a listener. That listener passes each completed
 * registration, track plus result, to handleAuthResult.
 */
package com.yandex.strannik.internal.ui.domik.choosepassword;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.auth.RegistrationController;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;

import org.jetbrains.annotations.NotNull;

public final class ChoosePasswordViewModel extends BaseDomikViewModel {
    @NonNull
    public final RegistrationController registrationHelper;
    /**
     * Field initializers run right after the super constructor returns, so this listener already
     * exists when the constructor body passes it to the controller.
     */
    @NonNull
    public final RegistrationController.RegistrationListener domikResultListener =
            new RegistrationController.RegistrationListener() {
                @Override
                public final void onRegistered(@NonNull RegTrack regTrack,
                                               @NonNull DomikResult domikResult) {
                    handleAuthResult(regTrack, domikResult);
                }
            };

    public ChoosePasswordViewModel(@NonNull @NotNull MailishLoginHelper loginHelper,
                                   @NonNull @NotNull EventReporter eventReporter,
                                   @NonNull @NotNull ExperimentsFlags experimentsSchema) {
        super(eventReporter, experimentsSchema);
        // addInteraction returns the controller it is given, and the fragment's submitPassword
        // later reads it here to post loading and start the registration task.
        registrationHelper = addInteraction(new RegistrationController(loginHelper, errors, domikResultListener));
    }
}
