/*
 * Runs the password choice step of social registration with a single SocialRegHelper interaction
 * whose listener forwards success to handleAuthResult and turns exceptions into posted error
 * messages.
 */
package com.yandex.passport.internal.ui.domik.social.choosepassword;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.SocialRegHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

public final class SocialRegChoosePasswordViewModel
        extends BaseDomikViewModel {

    public final SocialRegHelper loginHelper;

    public final SocialRegHelper.Listener loginCallback;

    public SocialRegChoosePasswordViewModel(LoginHelper loginHelper,
                                            BrowserTokenProvider clientChooser,
                                            AuthEventReporter eventReporter,
                                            Experiments experimentsSchema) {
        super(eventReporter, experimentsSchema);
        // Assigned before the helper is created below because the helper's constructor takes this
        // field; reversing the order would pass null.
        this.loginCallback = new SocialRegHelper.Listener() {
            @Override
            public void onSuccess(SocialRequest regTrack, DomikResult domikResult) {
                SocialRegChoosePasswordViewModel.this.handleAuthResult(regTrack, domikResult);
            }

            @Override
            public void onError(Exception e) {
                // router.createErrorMessage maps the exception to the value posted on errors,
                // which observers of the base view model receive.
                SocialRegChoosePasswordViewModel.this.errors.postValue(SocialRegChoosePasswordViewModel.this.router.createErrorMessage(e));
            }
        };

        // The constructor parameter loginHelper shadows the field, so the field is set through
        // this.
        this.loginHelper = this.addInteraction(new SocialRegHelper(loginHelper, clientChooser, this.loginCallback));
    }
}
