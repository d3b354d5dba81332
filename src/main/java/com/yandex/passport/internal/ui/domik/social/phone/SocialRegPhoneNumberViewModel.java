/*
 * Handles the phone confirmation step of social registration through one SocialPhoneNumberHelper,
 * given three callbacks: one for exceptions, one for a phone auth result and one taking only the
 * track. Results become transitions, errors or a DomikResult on phoneResultLiveData. The callbacks
 * are Kotlin function types, so each returns Unit.INSTANCE to satisfy the Java side.
 */
package com.yandex.passport.internal.ui.domik.social.phone;

import androidx.collection.ArrayMap;

import com.yandex.passport.api.LoginAction;
import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.interaction.SocialPhoneNumberHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.network.response.PhoneAuthResult;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;
import com.yandex.passport.internal.ui.domik.social.sms.SocialSmsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Подтверждение через смс при регистрации через соцсети.
 */
public final class SocialRegPhoneNumberViewModel extends BaseDomikViewModel {

    /**
     * Assigned from addInteraction, so the helper is registered with the base view model and its
     * callbacks post to that model's streams.
     */
    public final SocialPhoneNumberHelper phoneNumberHelper;
    /**
     * Successful SMS sending is reported here rather than through stateEvents. As a
     * SingleLiveEvent, each result is delivered once.
     */
    public final SingleLiveEvent<DomikResult> phoneResultLiveData = new SingleLiveEvent<>();

    public SocialRegPhoneNumberViewModel(BrowserTokenProvider clientChooser,
                                         AuthEventReporter eventReporter,
                                         Experiments experimentsSchema) {
        super(eventReporter, experimentsSchema);

        phoneNumberHelper = addInteraction(new SocialPhoneNumberHelper(clientChooser, new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(Exception e) {
                // Exceptions are converted by router.createErrorMessage and posted on the shared
                // errors stream.
                errors.postValue(router.createErrorMessage(e));
                return Unit.INSTANCE;
            }
        }, new Function2<SocialRequest, PhoneAuthResult, Unit>() {
            @Override
            public Unit invoke(SocialRequest track, PhoneAuthResult result) {
                // Checks run in priority order: nextStep first, then limitExceeded, then
                // validationError; only when none applies is the SMS screen transition posted.
                if (result.nextStep) {
                    // Uses getSocialNextTransition, which takes the SocialRequest, and gives the
                    // next screen the default animation.
                    FragmentInfo fragmentInfo = getSocialNextTransition(track);
                    fragmentInfo.setAnimation(FragmentInfo.defaultAnimation());
                    transitions.postValue(fragmentInfo);
                } else if (result.limitExceeded) {
                    errors.postValue(new EventError("confirmation_code.limit_exceeded"));
                } else {
                    final String validationError = result.validationError;
                    if (validationError != null) {
                        errors.postValue(new EventError(validationError));
                    } else {
                        // Copied to a local that the lambda below captures; that lambda passes the
                        // track and this delay to SocialSmsHelper.sendSms, and the FragmentInfo is
                        // tagged with SocialSmsHelper.TAG.
                        final long resendDelay = result.resendDelay;
                        transitions.postValue(new FragmentInfo(
                                () -> SocialSmsHelper.sendSms(track, resendDelay),
                                SocialSmsHelper.TAG,
                                true,
                                2));
                    }
                }
                return Unit.INSTANCE;
            }
        }, new Function1<SocialRequest, Unit>() {
            @Override
            public Unit invoke(SocialRequest track) {
                // An empty map is passed, so the SEND event is reported with no extra parameters.
                ArrayMap<String, String> data = new ArrayMap<>();
                eventReporter.tracker.report(AuthEvent.Sms.SEND, data);
                // The result carries only the track's account, a null second argument and
                // LoginAction.EMPTY.
                phoneResultLiveData.postValue(DomikResult.Factory.create(track.account, null, LoginAction.EMPTY));
                return Unit.INSTANCE;
            }
        }));
    }
}
