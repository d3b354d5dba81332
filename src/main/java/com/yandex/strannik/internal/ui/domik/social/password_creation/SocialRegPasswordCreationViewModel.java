/*
 * View model behind PasswordCreationFragment. It supplies a LoginValidationViewModel as the
 * fragment's validator and owns the SocialRegistrationController that submitCredentials calls. The
 * controller's listener is an anonymous object created inline, so unlike in the sibling view
 * models it is not kept in a field. Success goes to handleAuthResult, and exceptions go to
 * resultLiveData as mapped error events.
 */
package com.yandex.strannik.internal.ui.domik.social.password_creation;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.LoginValidationViewModel;
import com.yandex.strannik.internal.auth.SocialRegistrationController;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.registration.RegistrationPasswordFragment;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

public class SocialRegPasswordCreationViewModel extends BaseDomikViewModel implements RegistrationPasswordFragment.ValidatorProvider {
    public final SocialRegistrationController registrationHelper;
    public final LoginValidationViewModel clientChooserViewModel;

    /**
     * The constructor order is eventReporter, clientChooser, loginHelper, flags, matching the call
     * in PasswordCreationFragment.createViewModel. Both helpers share the same clientChooser.
     */
    public SocialRegPasswordCreationViewModel(EventReporter eventReporter, EnvironmentRegistry clientChooser, MailishLoginHelper loginHelper, ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);
        clientChooserViewModel = addInteraction(new LoginValidationViewModel(clientChooser));
        registrationHelper = addInteraction(new SocialRegistrationController(loginHelper, clientChooser, new SocialRegistrationController.SocialRegistrationListener() {
            @Override
            public void onSocialRegistered(SocialRegistrationTrack regTrack, DomikResult domikResult) {
                handleAuthResult(regTrack, domikResult);
            }

            @Override
            public void onError(Exception e) {
                resultLiveData.postValue(errors.toEventError(e));
            }
        }));
    }

    @Override
    public final LoginValidationViewModel getValidator() {
        return clientChooserViewModel;
    }

}
