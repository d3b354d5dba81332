/*
 * Requests an SMS confirmation code for a phone number and, if the request succeeds, posts a
 * transition to the SMS entry screen. The transition carries the refreshed bind-phone result and
 * its resend deadline. If the request throws, the exception goes through the inherited error
 * router and is posted as an error event instead. The loading flag is set back to false on both
 * paths.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number;

import android.os.Bundle;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneInteractor;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneResult;
import com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsFragment;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public class BindPhoneNumberViewModel extends BaseDomikViewModel {
    public final BindPhoneInteractor interactor;

    public BindPhoneNumberViewModel(AuthEventReporter environment,
                                    BindPhoneInteractor interactor,
                                    Experiments experiments) {
        super(environment, experiments);
        this.interactor = interactor;
    }

    /**
     * All updates go through postValue, so this can run on a background thread.
     */
    public static void bindPhone(BindPhoneNumberViewModel model,
                                 BindPhoneResult result,
                                 String countryCode,
                                 String phoneNumber) {
        try {
            BindPhoneResult newResult = model.interactor.requestCode(result, countryCode, phoneNumber);

            // The fragment is built inside the lambda, so it is created only when the transition
            // is consumed. It uses newResult from the successful request, not the result that was
            // passed in.
            model.transitions.postValue(new FragmentInfo(
                    () -> {
                        BindPhoneSmsFragment fragment = new BindPhoneSmsFragment();
                        Bundle args = new Bundle();
                        args.putAll(newResult.toBundle());
                        // The deadline is added as its own key on top of whatever toBundle() puts
                        // in the arguments.
                        args.putLong("deny_resend_until", newResult.denyResendUntil);
                        fragment.setArguments(args);
                        return fragment;
                    },
                    BindPhoneSmsFragment.FRAGMENT_TAG, true, 2
            ));
        } catch (Exception ex) {
            model.errors.postValue(model.router.toEventError(ex));
        }
        // This runs after both the success path and the catch block, so the loading state ends
        // either way.
        model.isLoading.postValue(false);
    }

    static {
        BindPhoneNumberViewModel.class.getSimpleName();
    }
}
