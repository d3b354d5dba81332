/*
 * Runs the phone-number step: a single PhoneNumberInteractor, registered in the constructor with
 * the shared errors object, reports back through a Listener. Each of the listener's two outcomes
 * posts exactly one transition. A completed login moves on through the inherited
 * getNextTransition, while a sent SMS opens SmsFragment.
 */
package com.yandex.passport.internal.ui.domik.phone_number;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.PhoneNumberInteractor;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.network.response.PhoneAuthResult;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.SmsFragmentCreator;
import com.yandex.passport.internal.ui.domik.sms.SmsFragment;

public class PhoneNumberViewModel
        extends BaseDomikViewModel {

    /**
     * The only interaction in this view model; every result other than an error arrives through
     * the listener below.
     */
    public final PhoneNumberInteractor interactor;

    public PhoneNumberViewModel(
            LoginHelper loginHelper,
            AuthEventReporter eventReporter,
            BrowserTokenProvider browserTokenProvider,
            Experiments experiments
    ) {
        super(eventReporter, experiments);
        interactor = addInteraction(
                new PhoneNumberInteractor(
                        browserTokenProvider,
                        loginHelper,
                        errors,
                        new PhoneNumberInteractor.Listener() {
                            @Override
                            public void onSuccess(DomikLoginInfo loginInfo) {
                                // The next screen is chosen by the inherited getNextTransition
                                // from the login info alone.
                                transitions.postValue(getNextTransition(loginInfo));
                            }

                            @Override
                            public void onSmsSent(DomikLoginInfo loginInfo, PhoneAuthResult phoneAuthResult) {
                                // The SMS screen is built later by SmsFragmentCreator from both
                                // the login info and the PhoneAuthResult, and is posted with tag,
                                // true and 2 as given.
                                transitions.postValue(new FragmentInfo(
                                        new SmsFragmentCreator(loginInfo, phoneAuthResult),
                                        SmsFragment.FRAGMENT_TAG,
                                        true,
                                        2
                                ));
                            }
                        }
                )
        );
    }

}
