/*
 * Sets up the password-creation step with two interactions, both registered through addInteraction
 * in the constructor. passwordCreationRequest is built on the browser token provider and exposed
 * through PasswordValidation.Provider. interactor shares the inherited errors object and hands
 * successful creations to the inherited handleAuthResult.
 */
package com.yandex.passport.internal.ui.domik.password_creation;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.PasswordCreationInteractor;
import com.yandex.passport.internal.interaction.PasswordCreationRequest;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.common.PasswordValidation;

public class PasswordCreationViewModel extends BaseDomikViewModel implements PasswordValidation.Provider {

    public final PasswordCreationInteractor interactor;
    public final PasswordCreationRequest passwordCreationRequest;

    public PasswordCreationViewModel(
            LoginHelper loginHelper,
            AuthEventReporter eventReporter,
            BrowserTokenProvider browserTokenProvider,
            Experiments experiments
    ) {
        super(eventReporter, experiments);

        passwordCreationRequest = addInteraction(new PasswordCreationRequest(browserTokenProvider));
        interactor = addInteraction(
                new PasswordCreationInteractor(
                        loginHelper,
                        errors,
                        (domikLoginInfo, domikResult) -> handleAuthResult(domikLoginInfo, domikResult)
                )
        );
    }

    @Override
    public final PasswordCreationRequest getPasswordCreationRequest() {
        return passwordCreationRequest;
    }
}
