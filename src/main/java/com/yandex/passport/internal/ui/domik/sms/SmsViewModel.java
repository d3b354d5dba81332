/*
 * Drives the SMS step of sign-in by wiring three interactions into the base view model: a phone
 * number interactor that sends the code, a phone auth helper that checks it, and a phonish auth
 * helper that finishes phonish sign-in. Each listener turns its outcome into a value posted on the
 * shared transitions, errors or stateEvents streams, or into a resend delay. A successful code
 * check either starts phonishAuthHelper or opens the next screen, so phonishAuthHelper is built
 * first.
 */
package com.yandex.passport.internal.ui.domik.sms;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.entities.Filter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.PhoneAuthHelper;
import com.yandex.passport.internal.interaction.PhoneNumberInteractor;
import com.yandex.passport.internal.interaction.PhonishAuthHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.network.response.PhoneAuthResult;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.domik.AuthTrackState;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.background.BackgroundsChooser;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public class SmsViewModel extends BaseDomikViewModel implements BackgroundsChooser.BackgroundsChooserListener {

    private static final String TAG = SmsViewModel.class.getSimpleName();

    public final PhoneAuthHelper<DomikLoginInfo> phoneAuthHelper;
    public final PhonishAuthHelper phonishAuthHelper;
    public final PhoneNumberInteractor smsSendHelper;
    /**
     * Carries the resend delay from a send result that has no next step, no limit error and no
     * validation error; getCodeLiveData returns this same instance.
     */
    public final SingleLiveEvent<Long> resendDelayLiveData = new SingleLiveEvent<>();

    public SmsViewModel(LoginHelper loginHelper,
                        AuthEventReporter eventReporter,
                        BrowserTokenProvider clientChooser,
                        Experiments experiments) {
        super(eventReporter, experiments);

        phonishAuthHelper = addInteraction(new PhonishAuthHelper(loginHelper, router, new PhonishAuthHelper.Listener() {
            @Override
            public void onSuccess(DomikResult domikResult) {
                eventReporter.log("onSuccessPhonishAuth:start");
                // The phonish result goes to stateEvents rather than transitions, with log entries
                // before and after the post.
                stateEvents.postValue(domikResult);
                eventReporter.log("onSuccessPhonishAuth:end");
            }
        }));

        smsSendHelper = addInteraction(new PhoneNumberInteractor(clientChooser, loginHelper, router, new PhoneNumberInteractor.Listener() {
            @Override
            public void onSuccess(DomikLoginInfo domikLoginInfo) {
                transitions.postValue(getNextTransition(domikLoginInfo));
            }

            @Override
            public void onSmsSent(DomikLoginInfo domikLoginInfo, PhoneAuthResult phoneAuthResult) {
                // Checks run in priority order: nextStep wins even when limitExceeded or
                // validationError is also set, and the resend delay is posted only when none of
                // the three applies.
                if (phoneAuthResult.nextStep) {
                    FragmentInfo fragmentInfo = getNextTransition(domikLoginInfo);
                    fragmentInfo.setAnimation(FragmentInfo.defaultAnimation());
                    transitions.postValue(fragmentInfo);
                } else if (phoneAuthResult.limitExceeded) {
                    errors.postValue(new EventError("confirmation_code.limit_exceeded"));
                } else {
                    final String validationError = phoneAuthResult.validationError;
                    if (validationError != null) {
                        errors.postValue(new EventError(validationError));
                    } else {
                        resendDelayLiveData.postValue(phoneAuthResult.resendDelay);
                    }
                }
            }
        }));

        phoneAuthHelper = addInteraction(new PhoneAuthHelper(clientChooser, router, new PhoneAuthHelper.Listener() {
            @Override
            public void onSuccess(AuthTrackState track) {
                // The cast assumes the helper hands back a DomikLoginInfo; any other
                // AuthTrackState type throws ClassCastException here.
                DomikLoginInfo domikLoginInfo = (DomikLoginInfo) track;
                LoginProperties loginProperties = domikLoginInfo.loginProperties;
                // Chooses between phonish authorization and showing the next screen.
                if (!domikLoginInfo.skipped) {
                    Filter filter = loginProperties.getFilter();
                    if (!filter.phoneLoginDisabled) {
                        // Example: not skipped, phone login allowed, phonishHidden false,
                        // phoneAuthEnabled true and fromSocial false give phonish sign-in; the
                        // same values with fromSocial true fall through to the next screen.
                        if (!loginProperties.settings.phonishHidden
                                && filter.phoneAuthEnabled
                                && !domikLoginInfo.fromSocial) {
                            phonishAuthHelper.start(domikLoginInfo);
                            return;
                        }
                        FragmentInfo fragmentInfo = getNextTransition(domikLoginInfo);
                        fragmentInfo.setAnimation(FragmentInfo.defaultAnimation());
                        transitions.postValue(fragmentInfo);
                        return;
                    }
                }
                // Reached when the step was skipped or the filter disables phone login; both cases
                // go to phonish sign-in.
                phonishAuthHelper.start(domikLoginInfo);
            }
        }));
    }

    /**
     * Exposes the resend delay as the base contract's code stream, so observers of getCodeLiveData
     * receive the values posted in onSmsSent.
     */
    @Override
    public final MutableLiveData<Long> getCodeLiveData() {
        return resendDelayLiveData;
    }
}
