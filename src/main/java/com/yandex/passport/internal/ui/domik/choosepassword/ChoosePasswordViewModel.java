/*
 * Backs the choose-password step of registration with a single PasswordController registered on
 * the base model. The controller reports failures into the inherited errors stream and successes
 * through domikListener.
 */
package com.yandex.passport.internal.ui.domik.choosepassword;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.PasswordController;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public final class ChoosePasswordViewModel extends BaseDomikViewModel {
    /**
     * Declared as a field initializer so it is already assigned when the constructor body passes
     * it to the PasswordController, since initializers run before that body.
     */
    public final PasswordController.Listener domikListener = new PasswordController.Listener() {
        @Override
        public final void onSuccess(RegTrack regTrack, DomikResult domikResult) {
            ChoosePasswordViewModel.this.handleAuthResult(regTrack, domikResult);
        }
    };
    public final PasswordController passwordController;

    public ChoosePasswordViewModel(LoginHelper loginHelper, AuthEventReporter eventReporter, Experiments experimentsSchema) {
        super(eventReporter, experimentsSchema);
        // Successful password results are routed to the base model's handleAuthResult through
        // domikListener.
        passwordController = addInteraction(new PasswordController(loginHelper, errors, domikListener));
    }
}
