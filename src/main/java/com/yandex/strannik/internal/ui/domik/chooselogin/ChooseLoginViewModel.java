/*
 * Supplies the login validator for the choose-login screen. It builds a LoginValidationViewModel
 * from the environment registry, registers it through addInteraction and exposes it through
 * LoginViewModelProvider, which BaseLoginFragment calls for each validation, each reset and its
 * result observer.
 */
package com.yandex.strannik.internal.ui.domik.chooselogin;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.LoginValidationViewModel;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;

public final class ChooseLoginViewModel extends BaseDomikViewModel implements BaseLoginFragment.LoginViewModelProvider {

    public final LoginValidationViewModel loginViewModel;

    public ChooseLoginViewModel(
        EventReporter eventReporter,
        EnvironmentRegistry clientChooser,
        ExperimentsFlags experimentsSchema
    ) {
        super(eventReporter, experimentsSchema);

        // The object returned by addInteraction is kept, so getLoginViewModel always hands the
        // fragment this one instance.
        loginViewModel = addInteraction(
            new LoginValidationViewModel(
                clientChooser
            )
        );
    }

    @Override
    public final LoginValidationViewModel getLoginViewModel() {
        return loginViewModel;
    }
}
