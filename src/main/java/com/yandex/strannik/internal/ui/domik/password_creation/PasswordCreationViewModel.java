/*
 * View model for the password-creation screen. It registers two interactions through
 * addInteraction. One is a login validator, handed to the fragment through ValidatorProvider. The
 * other is a registration controller whose results are routed to the base class's
 * handleAuthResult. The registration controller receives the base view model's errors object.
 */
package com.yandex.strannik.internal.ui.domik.password_creation;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.LoginValidationViewModel;
import com.yandex.strannik.internal.auth.RegistrationController;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.registration.RegistrationPasswordFragment;

public class PasswordCreationViewModel extends BaseDomikViewModel implements RegistrationPasswordFragment.ValidatorProvider {
    public final LoginValidationViewModel loginValidation;
    /**
     * Public so PasswordCreationFragment can post loading and start the registration task on it
     * directly.
     */
    public final RegistrationController registrationController;

    public PasswordCreationViewModel(MailishLoginHelper mailishLoginHelper,
                                     EventReporter eventReporter,
                                     EnvironmentRegistry environmentRegistry,
                                     ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);
        // Only the environment registry is passed in, so validation does not depend on the other
        // constructor arguments.
        loginValidation = addInteraction(new LoginValidationViewModel(environmentRegistry));

        // Adapts the controller's callback to handleAuthResult, so what happens after registration
        // stays in the base view model.
        RegistrationController.RegistrationListener registrationListener = (track, processResult) -> handleAuthResult(track, processResult);
        registrationController = addInteraction(new RegistrationController(mailishLoginHelper, errors, registrationListener));
    }

    @Override
    public LoginValidationViewModel getValidator() {
        // Gives RegistrationPasswordFragment the same validator instance that is registered as an
        // interaction above.
        return loginValidation;
    }
}
