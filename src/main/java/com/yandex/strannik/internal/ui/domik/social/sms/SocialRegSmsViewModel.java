/*
 * Maps the results of two controllers on the social SMS screen onto navigation, error events or a
 * new resend deadline: smsSender verifies an entered code and smsRequester asks for a new SMS.
 * Both success paths go through dispatchNext, which picks the next screen from the track's social
 * code and state. The view model also gives CodeConfirmationFragment the resend deadline through
 * DenyResendUntilProvider.
 */
package com.yandex.strannik.internal.ui.domik.social.sms;

import android.text.TextUtils;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.ResultController;
import com.yandex.strannik.internal.auth.SmsRequestController;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.RegistrationResult;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.registration.CodeConfirmationFragment;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.strannik.internal.ui.domik.social.username.SocialUsernameInputFragment;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import androidx.lifecycle.MutableLiveData;

/**
 * Social registration sms view model.
 */
public class SocialRegSmsViewModel extends BaseDomikViewModel
        implements CodeConfirmationFragment.DenyResendUntilProvider {
    /**
     * Rest api requests helpers.
     */
    public final ResultController<SocialRegistrationTrack> smsSender;
    /**
     * Sends a fresh SMS request, and its outcome decides between moving on, showing an error or
     * updating the resend deadline.
     */
    public final SmsRequestController<SocialRegistrationTrack> smsRequester;
    
    /**
     * Live data.
     */
    public final SingleLiveEvent<Long> denyResendUntil = new SingleLiveEvent<>();


    public SocialRegSmsViewModel(final EventReporter eventReporter,
                                 EnvironmentRegistry clientChooser, ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);

        // smsSender reports failures through the base class's errors object, and every successful
        // verification goes to dispatchNext.
        smsSender = addInteraction(new ResultController<SocialRegistrationTrack>(clientChooser,
                                                                                 errors,
                                                                                 new ResultController.ResultListener<SocialRegistrationTrack>() {
            @Override
            public void onResult(SocialRegistrationTrack track) {
                dispatchNext(track);
            }
        }));
        /**
         * Sms requester
         */
        smsRequester = addInteraction(new SmsRequestController<>(clientChooser,
                                                                 new SmsRequestController.SmsRequestListener<SocialRegistrationTrack>() {
            @Override
            public void onResult(SocialRegistrationTrack registrationTrack,
                                 RegistrationResult result) {
                // A success from the resend request moves on just as a verified code does.
                if (result.success) {
                    dispatchNext(registrationTrack);
                } else if (result.limitExceeded) {
                    resultLiveData.postValue(new EventError("confirmation_code.limit_exceeded"));
                } else if (result.validationError != null) {
                    resultLiveData.postValue(new EventError(result.validationError));
                } else {
                    // When none of the other cases apply, the new deadline is posted to
                    // denyResendUntil, and the user stays on this screen.
                    denyResendUntil.postValue(result.denyResendUntil);
                }
            }
        }));
    }

    public final void dispatchNext(SocialRegistrationTrack track) {
        // TextUtils.isEmpty treats null and "" alike. For example, a track with socialCode "abc"
        // and an empty socialState still goes to username input, and only a track with both values
        // non-empty gets the registration route.
        if (TextUtils.isEmpty(track.socialCode) || TextUtils.isEmpty(track.socialState)) {
            FragmentInfo fragmentInfo = new FragmentInfo(() -> SocialUsernameInputFragment.newInstance(track),
                                                         SocialUsernameInputFragment.CANONICAL_NAME,
                                                         true);
            fragmentInfo.setAnimation(FragmentInfo.defaultAnimation());
            navigationLiveData.postValue(fragmentInfo);
        } else {
            // The route is built by the base class's createSocialRegistrationRoute and gets the
            // same default animation.
            FragmentInfo fragmentInfo = createSocialRegistrationRoute(track);
            fragmentInfo.setAnimation(FragmentInfo.defaultAnimation());
            navigationLiveData.postValue(fragmentInfo);
        }
    }

    @Override
    public final MutableLiveData<Long> getDenyResendUntil() {
        // The provider returns the live event field itself, so CodeConfirmationFragment observes
        // the same instance that smsRequester posts to.
        return denyResendUntil;
    }
}
