/*
 * View model for the social choose-password screen, holding only a SocialRegistrationController.
 * The controller's listener forwards a completed registration to handleAuthResult and posts an
 * exception to resultLiveData as a mapped error event.
 */
package com.yandex.strannik.internal.ui.domik.social.choosepassword;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.SocialRegistrationController;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

public final class SocialRegChoosePasswordViewModel extends BaseDomikViewModel {
    public final SocialRegistrationController registrationHelper;
    public final SocialRegistrationController.SocialRegistrationListener trackListener;

    public SocialRegChoosePasswordViewModel(MailishLoginHelper loginHelper, EnvironmentRegistry clientChooser, EventReporter eventReporter, ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);
        // The listener is assigned first because the controller constructor below receives it;
        // reversing the order would pass null.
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
        // Stored as the value returned by addInteraction; ChoosePasswordFragment.submitPassword
        // calls it directly.
        registrationHelper = addInteraction(new SocialRegistrationController(loginHelper, clientChooser, trackListener));
    }

}
