/*
 * Turns the outcomes of one SocialRegistrationStarter into LiveData events for the social phone
 * screen. The starter is built with three callbacks: an exception becomes an error event, a phone
 * step result becomes navigation or an error, and a completed registration becomes a DomikResult
 * in domikResult. Every callback uses postValue, so it may run off the main thread.
 */
package com.yandex.strannik.internal.ui.domik.social.phone;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.SocialRegistrationStarter;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.RegistrationResult;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.strannik.internal.ui.domik.social.sms.SocialRegSmsFragment;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SocialRegPhoneNumberViewModel extends BaseDomikViewModel {

    /**
     * Carries the finished registration result, which SocialRegPhoneFragment forwards once to
     * commonViewModel.
     */
    public final SingleLiveEvent<DomikResult> domikResult = new SingleLiveEvent<>();

    /**
     * Public so that the fragment can launch SocialRegistrationLoadTask against it and register
     * the task in its taskRunner.
     */
    public final SocialRegistrationStarter registrationStarter;

    public SocialRegPhoneNumberViewModel(EnvironmentRegistry clientChooser, final EventReporter eventReporter,
                                         ExperimentsFlags experimentsSchema) {
        super(eventReporter, experimentsSchema);
        // The first callback handles exceptions, the second handles the phone step result, and the
        // third handles a completed registration. The starter is stored as addInteraction returns
        // it.
        registrationStarter = addInteraction(new SocialRegistrationStarter(clientChooser, new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(Exception e) {
                // The exception is converted through the base class's errors helper before it is
                // posted.
                resultLiveData.postValue(errors.toEventError(e));
                return Unit.INSTANCE;
            }
        }, new Function2<SocialRegistrationTrack, RegistrationResult, Unit>() {
            @Override
            public Unit invoke(SocialRegistrationTrack track, RegistrationResult result) {
                // The checks run in order, so a result with success set navigates even if other
                // fields are set too.
                if (result.success) {
                    FragmentInfo fragmentInfo = BaseDomikViewModel.createSocialPhoneRoute(track);
                    fragmentInfo.setAnimation(FragmentInfo.defaultAnimation());
                    navigationLiveData.postValue(fragmentInfo);
                } else if (result.limitExceeded) {
                    resultLiveData.postValue(new EventError("confirmation_code.limit_exceeded"));
                } else if (result.validationError != null) {
                    // The server's validation error string is posted unchanged as the error.
                    resultLiveData.postValue(new EventError(result.validationError));
                } else {
                    // Copying the deadline into a local lets the lambda capture a plain long
                    // rather than the whole result. The SMS screen receives it as its resend
                    // deadline.
                    long denyResendUntil = result.denyResendUntil;
                    navigationLiveData.postValue(new FragmentInfo(
                            () -> SocialRegSmsFragment.newInstance(track, denyResendUntil),
                            SocialRegSmsFragment.TAG, true, 2));
                }
                return Unit.INSTANCE;
            }
        }, new Function1<SocialRegistrationTrack, Unit>() {
            @Override
            public Unit invoke(SocialRegistrationTrack track) {
                // The success event is sent with an empty parameter map, and then a DomikResult is
                // built from the track's master account and PassportLoginAction.EMPTY.
                eventReporter.analyticsTracker.postEvent(AnalyticsEvents.SocialRegistration.SUCCESS,
                        new ArrayMap<String, String>());
                domikResult.postValue(DomikResult.Companion.create(track.masterAccount, null, PassportLoginAction.EMPTY));
                return Unit.INSTANCE;
            }
        }));
    }
}
