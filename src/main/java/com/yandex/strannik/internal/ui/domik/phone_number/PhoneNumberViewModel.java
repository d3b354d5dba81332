/*
 * Phone-number step of registration. A single PhoneValidationController is registered as an
 * interaction and reports through a listener that turns each outcome into a navigation event. A
 * validated phone without a registration result leads to the username route. One with a result
 * leads to the SMS screen, carrying both the track and the result.
 */
package com.yandex.strannik.internal.ui.domik.phone_number;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.PhoneValidationController;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.RegistrationResult;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.base.SmsCallable;
import com.yandex.strannik.internal.ui.domik.sms.SmsFragment;

public class PhoneNumberViewModel extends BaseDomikViewModel {
    public final PhoneValidationController phoneNumberController;

    public PhoneNumberViewModel(MailishLoginHelper mailishLoginHelper,
                                EventReporter eventReporter,
                                EnvironmentRegistry environmentRegistry,
                                ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);
        PhoneValidationController.PhoneValidationListener phoneValidationListener = new PhoneValidationController.PhoneValidationListener() {
            @Override
            public void onPhoneValidated(RegTrack track) {
                // createUsernameRoute comes from the base view model. postValue lets this callback
                // run off the main thread.
                navigationLiveData.postValue(createUsernameRoute(track));
            }

            @Override
            public void onPhoneValidatedWithResult(RegTrack track, RegistrationResult result) {
                // SmsCallable receives both the track and the registration result, so the SMS
                // screen gets them. SmsFragment.TAG names the destination.
                navigationLiveData.postValue(new FragmentInfo(new SmsCallable(track, result), SmsFragment.TAG, true, 2));
            }
        };
        // The base view model's errors object is passed in, so validation failures go to the same
        // sink the base class exposes.
        phoneNumberController = addInteraction(new PhoneValidationController(environmentRegistry, mailishLoginHelper, errors, phoneValidationListener));
    }
}
