/*
 * Drives the identifier step by wiring three helpers, each built in the constructor with callbacks
 * back into this view model. The authorization helper decides whether a track can authorize or
 * must register. Authorizable tracks go on to password authorization or the password screen, and
 * registrable tracks are published on registerTrackLiveData. Outcomes from the password and phone
 * helpers become navigation events, results or errors on LiveData fields inherited from the base
 * view model.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.AuthorizationViewModel;
import com.yandex.strannik.internal.auth.PasswordViewModel;
import com.yandex.strannik.internal.auth.PhoneValidationController;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.network.response.RegistrationResult;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikErrors;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.base.PasswordWithErrorCallable;
import com.yandex.strannik.internal.ui.domik.base.SmsCallable;
import com.yandex.strannik.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.strannik.internal.ui.domik.password.PasswordFragment;
import com.yandex.strannik.internal.ui.domik.sms.SmsFragment;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import kotlin.Unit;

public final class IdentifierViewModel extends BaseDomikViewModel {

    /**
     * Checks identifiers; its three callbacks below route each outcome to onCanAuthorize,
     * onCanRegister or onError.
     */
    public final AuthorizationViewModel authHelper;
    /**
     * Performs password authorization, and every outcome arrives through passwordListener built in
     * the constructor.
     */
    public final PasswordViewModel identifierHelper;
    /**
     * Runs the phone validation started by registerWithPhone and reports through phoneListener.
     */
    public final PhoneValidationController registrationHelper;
    /**
     * Carries the track that the identifier check found registrable, posted by onCanRegister after
     * progress is hidden.
     */
    public final SingleLiveEvent<AuthTrack> registerTrackLiveData = new SingleLiveEvent<>();

    public IdentifierViewModel(MailishLoginHelper loginHelper,
                               final EventReporter eventReporter,
                               EnvironmentRegistry clientChooser,
                               ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);
        DomikErrors errors = this.errors;
        // The three lambdas adapt private methods to the helper's callbacks; each returns
        // Unit.INSTANCE because the callbacks are Kotlin functions that must return a value.
        authHelper = addInteraction(new AuthorizationViewModel(clientChooser, loginHelper,
                                                               errors,
                                                               authTrack -> {
                                                                   onCanAuthorize(authTrack);
                                                                   return Unit.INSTANCE;
                                                               },
                                                               authTrack -> {
                                                                   onCanRegister(authTrack);
                                                                   return Unit.INSTANCE;
                                                               },
                                                               (authTrack, errorCode) -> {
                                                                   onError(authTrack, errorCode);
                                                                   return Unit.INSTANCE;
                                                               }));
        PasswordViewModel.Listener passwordListener = new PasswordViewModel.Listener() {
            @Override
            public void onOtpRequired(AuthTrack authTrack) {
                // The one-time-password route is posted with the password route for the same track
                // set as its parent.
                FragmentInfo fragmentInfo = createTotpRoute(authTrack);
                fragmentInfo.setParent(createPasswordRoute(authTrack));
                navigationLiveData.postValue(fragmentInfo);
            }

            @Override
            public void onCaptchaRequired(AuthTrack authTrack, String captchaUrl, boolean requestSmsOnReloadCaptcha) {
                // The captcha fragment is created through a supplier from the track and captcha
                // URL, and the password route is attached as its parent.
                FragmentInfo fragmentInfo = new FragmentInfo(
                        () -> CaptchaFragment.newInstance(authTrack, captchaUrl),
                        CaptchaFragment.CANONICAL_NAME, true, 3);
                fragmentInfo.setParent(createPasswordRoute(authTrack));
                navigationLiveData.postValue(fragmentInfo);
            }

            @Override
            public void onError(AuthTrack authTrack, EventError errorCode) {
                // Network and validation errors are posted as a result for the current screen to
                // show; any other error replaces it with the password screen carrying the error.
                // Both branches report the error afterwards.
                if (errors.isNetworkError(errorCode.errorCode) ||
                        errors.isValidationError(errorCode.errorCode)) {
                    resultLiveData.postValue(errorCode);
                } else {
                    navigationLiveData.postValue(new FragmentInfo(
                            new PasswordWithErrorCallable(authTrack, errorCode),
                            PasswordFragment.CLASS_NAME, true, 3));
                }
                eventReporter.reportError(errorCode);
            }

            @Override
            public void onSuccess(AuthTrack authTrack, DomikResult domikResult) {
                // Success handling is left to handleAuthResult inherited from the base view model.
                handleAuthResult(authTrack, domikResult);
            }
        };
        identifierHelper = addInteraction(new PasswordViewModel(loginHelper, errors, passwordListener));
        PhoneValidationController.PhoneValidationListener phoneListener = new PhoneValidationController.PhoneValidationListener() {
            @Override
            public void onPhoneValidated(RegTrack regTrack) {
                // Validation finished without an SMS result, so the flow continues to the username
                // screen.
                navigationLiveData.postValue(createUsernameRoute(regTrack));
            }

            @Override
            public void onPhoneValidatedWithResult(RegTrack regTrack,
                                                   RegistrationResult smsCodeSendingResult) {
                // An SMS code was sent, so the SMS screen opens with the registration track and
                // the sending result it needs.
                navigationLiveData.postValue(new FragmentInfo(
                        new SmsCallable(regTrack, smsCodeSendingResult),
                        SmsFragment.TAG, true, 2));
            }
        };
        registrationHelper = addInteraction(new PhoneValidationController(clientChooser, loginHelper, errors, phoneListener));
    }

    /**
     * With a password already on the track (saved credentials), authorization continues without the
     * password screen and progress stays shown; otherwise progress is hidden and the password screen opens.
     */
    private void onCanAuthorize(AuthTrack authTrack) {
        if (authTrack.password != null) {
            identifierHelper.authorizeByPassword(authTrack, authTrack.password, false);
        } else {
            progressLiveData.postValue(false);
            navigationLiveData.postValue(createPasswordRoute(authTrack));
        }
    }

    /**
     * Hides progress, then hands the track to observers of registerTrackLiveData instead of
     * navigating directly.
     */
    private void onCanRegister(AuthTrack authTrack) {
        progressLiveData.postValue(false);
        registerTrackLiveData.postValue(authTrack);
    }

    /**
     * Converts the auth track to a registration track and starts validating the phone; the outcome
     * arrives through phoneListener.
     */
    public void registerWithPhone(AuthTrack authTrack,
                                  String phoneNumber,
                                  String lang) {
        registrationHelper.startPhoneValidation(RegTrack.Factory.fromAuthTrack(authTrack), phoneNumber, lang);
    }

    /**
     * Failure of the identifier check: logs the code with its exception and posts it as the result
     * for the current screen, without navigating anywhere.
     */
    private void onError(AuthTrack authTrack, EventError errorCode) {
        Logger.error("IdentifierViewModel", "errorCode=" + errorCode, errorCode.exception);
        resultLiveData.postValue(errorCode);
    }
}
