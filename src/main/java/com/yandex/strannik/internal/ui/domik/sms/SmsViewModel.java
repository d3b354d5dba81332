/*
 * Backs the SMS code screen with three controllers that share the base class's errors holder and
 * report through its LiveData channels. codeConfirmer gets the track after code verification and
 * chooses between phonish login and the username screen. smsSender gets phone validation results
 * and either moves on, posts an error or publishes a new resend deadline. phonishAuthController
 * posts the final DomikResult to stateLiveData. Each controller is registered through
 * addInteraction when the view model is built.
 */
package com.yandex.strannik.internal.ui.domik.sms;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.PhoneValidationController;
import com.yandex.strannik.internal.auth.PhonishLoginController;
import com.yandex.strannik.internal.auth.ResultController;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.RegistrationResult;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.registration.CodeConfirmationFragment;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import androidx.lifecycle.MutableLiveData;

public class SmsViewModel extends BaseDomikViewModel implements CodeConfirmationFragment.ResendTimerProvider {
    /**
     * Time until which sending a new code is denied
     */
    @NonNull
    public final SingleLiveEvent<Long> resendTimer = new SingleLiveEvent<>();
    /**
     * Called directly by SmsFragment.resendCode to send a new code.
     */
    @NonNull
    public final PhoneValidationController smsSender;
    /**
     * Passed to SmsCodeVerifier by SmsFragment.submitCode; its listener receives the track that
     * results from verification.
     */
    @NonNull
    public final ResultController<RegTrack> codeConfirmer;
    @NonNull
    public final PhonishLoginController phonishAuthController;

    public SmsViewModel(
            @NonNull final MailishLoginHelper mailishLoginHelper,
            @NonNull final EventReporter eventReporter,
            @NonNull EnvironmentRegistry environmentRegistry,
            @NonNull ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);

        phonishAuthController = addInteraction(new PhonishLoginController(
                mailishLoginHelper,
                errors,
                new PhonishLoginController.PhonishLoginListener() {
                    @Override
                    public void onResult(@NonNull DomikResult result) {
                        // The diagnostic entries bracket the post, so logs show whether posting
                        // the result finished.
                        eventReporter.logDiagnostic("onSuccessPhonishAuth:start");
                        stateLiveData.postValue(result);
                        eventReporter.logDiagnostic("onSuccessPhonishAuth:end");
                    }
                }));

        smsSender = addInteraction(new PhoneValidationController(
                environmentRegistry,
                mailishLoginHelper,
                errors,
                new PhoneValidationController.PhoneValidationListener() {
                    @Override
                    public void onPhoneValidated(@NonNull RegTrack track) {
                        // A validation without a result always moves on to the username screen,
                        // without the default animation that the result branch sets.
                        navigationLiveData.postValue(createUsernameRoute(track));
                    }

                    @Override
                    public void onPhoneValidatedWithResult(@NonNull RegTrack track,
                                                           @NonNull RegistrationResult result) {
                        // Branches are checked in order: validated wins over limitExceeded, which
                        // wins over a server error, and only when none apply is the response read
                        // as a fresh resend deadline. For example validated false, limitExceeded
                        // false and error null post denyResendUntil to resendTimer.
                        if (result.validated) {
                            FragmentInfo fragmentInfo = createUsernameRoute(track);
                            fragmentInfo.setAnimation(FragmentInfo.defaultAnimation());
                            navigationLiveData.postValue(fragmentInfo);
                        } else if (result.limitExceeded) {
                            // The limit case posts a fixed error key instead of any error text
                            // from the result.
                            resultLiveData.postValue(new EventError("confirmation_code.limit_exceeded"));
                        } else if (result.error != null) {
                            resultLiveData.postValue(new EventError(result.error));
                        } else {
                            resendTimer.postValue(result.denyResendUntil);
                        }
                    }
                }
        ));

        codeConfirmer = addInteraction(new ResultController<RegTrack>(
                environmentRegistry,
                errors,
                new ResultController.ResultListener<RegTrack>() {
                    @Override
                    public void onResult(@NonNull RegTrack track) {
                        // forcePhonish or an only-phonish filter always ends in phonish login
                        // before the full-registration checks are looked at. Otherwise a suggested
                        // full registration, a filter that excludes phonish accounts, or a login
                        // repair routes to the username screen, and only the remaining case falls
                        // back to phonish login. Example: forcePhonish false, onlyPhonish false
                        // and includePhonish false go to the username route.
                        if (track.forcePhonish || track.loginProperties.filter.onlyPhonish) {
                            phonishAuthController.startPhonishLogin(track);
                        } else if (track.loginProperties.visualProperties.isSuggestFullRegistration()
                                || !track.loginProperties.filter.includePhonish
                                || track.fromLoginRepair) {
                            FragmentInfo fragmentInfo = createUsernameRoute(track);
                            fragmentInfo.setAnimation(FragmentInfo.defaultAnimation());
                            navigationLiveData.postValue(fragmentInfo);
                        } else {
                            phonishAuthController.startPhonishLogin(track);
                        }
                    }
                }));
    }

    /**
     * The SingleLiveEvent is returned as a raw MutableLiveData, so callers lose its Long element
     * type.
     */
    @NonNull
    @Override
    public MutableLiveData getResendTimer() {
        return resendTimer;
    }
}
