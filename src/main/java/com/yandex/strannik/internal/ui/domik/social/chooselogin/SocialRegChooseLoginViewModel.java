/*
 * View model for the social choose-login screen. It owns a SocialRegistrationController that
 * performs registration and a LoginValidationViewModel that is exposed to BaseLoginFragment for
 * checking logins. Controller outcomes come back through a listener, which forwards success to
 * handleAuthResult and posts failures into resultLiveData as mapped error events.
 */
package com.yandex.strannik.internal.ui.domik.social.chooselogin;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.LoginValidationViewModel;
import com.yandex.strannik.internal.auth.SocialRegistrationController;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.chooselogin.BaseLoginFragment;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

public final class SocialRegChooseLoginViewModel extends BaseDomikViewModel implements BaseLoginFragment.LoginViewModelProvider {
    public final SocialRegistrationController registrationHelper;
    public final LoginValidationViewModel clientChooserViewModel;
    public final SocialRegistrationController.SocialRegistrationListener trackListener;

    public SocialRegChooseLoginViewModel(MailishLoginHelper loginHelper, EventReporter eventReporter, EnvironmentRegistry clientChooser, ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);
        // The listener must be assigned before the controller is built, because it is passed into
        // the controller's constructor. Moving this assignment below would hand the controller a
        // null listener.
        this.trackListener = new SocialRegistrationController.SocialRegistrationListener() {
            @Override
            public void onSocialRegistered(SocialRegistrationTrack regTrack, DomikResult domikResult) {
                handleAuthResult(regTrack, domikResult);
            }

            @Override
            public void onError(Exception e) {
                resultLiveData.postValue(errors.toEventError(e));
            }
        };
        // Both helpers go through addInteraction and are kept as the values it returns.
        // ChooseLoginFragment calls registrationHelper directly.
        registrationHelper = addInteraction(new SocialRegistrationController(loginHelper, clientChooser, trackListener));
        clientChooserViewModel = addInteraction(new LoginValidationViewModel(clientChooser));
    }

    @Override
    public final LoginValidationViewModel getLoginViewModel() {
        return clientChooserViewModel;
    }

}
