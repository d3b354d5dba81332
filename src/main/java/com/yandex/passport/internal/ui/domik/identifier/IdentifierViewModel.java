/*
 * Drives the identifier step of Domik login and picks the screen that follows. IdentifierHelper
 * checks the identifier and calls back with a track that can either log in or register. AuthHelper
 * performs the login, and its listener maps a second-step, captcha, success or error outcome to a
 * FragmentInfo posted on transitions or to handleAuthResult. SmsHelper covers the phone path,
 * moving to the SMS code screen once a code is sent and to registration once the phone is
 * confirmed. isLoading is cleared only when the step hands over to the password screen or emits a
 * track on authTrackLiveData.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.AuthHelper;
import com.yandex.passport.internal.helper.IdentifierHelper;
import com.yandex.passport.internal.helper.SmsHelper;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.response.SmsCodeSendingResult;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.AuthTrackState;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.PasswordFragmentCreator;
import com.yandex.passport.internal.ui.domik.base.SmsFragmentCreator;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.ui.domik.sms.SmsFragment;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IdentifierViewModel extends BaseDomikViewModel {
    public static final String TAG = IdentifierViewModel.class.getSimpleName();
    /**
     * Posted only from onCanRegister, with tracks that IdentifierHelper reported as able to
     * register.
     */
    public final SingleLiveEvent<AuthTrack> authTrackLiveData = new SingleLiveEvent<>();
    public final IdentifierHelper identifierHelper;
    public final AuthHelper authHelper;
    public final SmsHelper smsHelper;

    public IdentifierViewModel(LoginHelper loginHelper, AuthEventReporter eventReporter, ClientChooser clientChooser,
            Experiments experimentsSchema) {
        super(eventReporter, experimentsSchema);
        // The router is the DomikErrors given to IdentifierHelper; AuthHelper and SmsHelper
        // receive this.router directly.
        DomikErrors errors = this.router;
        // Each lambda casts its untyped argument and forwards to a static method, so
        // IdentifierHelper must deliver an AuthTrack to these callbacks.
        Function1 canAuthorize = o -> {
            onCanAuthorize(this, (AuthTrack) o);
            return Unit.INSTANCE;
        };
        Function1 canRegister = o -> {
            onCanRegister(this, (AuthTrack) o);
            return Unit.INSTANCE;
        };
        // The first argument is ignored; only the EventError is logged with its exception and
        // posted to the error stream.
        Function2 onError = (o, o1) -> {
            EventError eventError = (EventError) o1;
            Logger.error(TAG, "errorCode=".concat(String.valueOf(eventError)), eventError.exception);
            this.errors.postValue(eventError);
            return Unit.INSTANCE;
        };
        this.identifierHelper = addInteraction(new IdentifierHelper(clientChooser, loginHelper, errors, canAuthorize, canRegister, onError));
        AuthHelper.Listener captchaListener = new AuthHelper.Listener() {
            @Override
            public final void onSecondStepRequired(AuthTrack authTrack) {
                // The screen posted here is the TOTP transition from secondStepFragmentInfo, with
                // a freshly built password FragmentInfo set as its parent.
                MutableLiveData transitions = getTransitions(IdentifierViewModel.this);
                FragmentInfo fragmentInfo = secondStepFragmentInfo(authTrack);
                fragmentInfo.setParent(passwordFragmentInfo(authTrack));
                transitions.postValue(fragmentInfo);
            }

            @Override
            public final void onSuccess(AuthTrack authTrack, DomikResult result) {
                handleDomikResult(IdentifierViewModel.this, authTrack, result);
            }

            @Override
            public final void onError(AuthTrack authTrack, EventError errorCode) {
                String code = errorCode.errorCode;
                // Errors handled by the shared error flow are posted as is; others reopen the password step
                if (getErrors(IdentifierViewModel.this).isCommonError(code) || getErrors(IdentifierViewModel.this).isFatalError(code)) {
                    IdentifierViewModel.this.errors.postValue(errorCode);
                } else {
                    getTransitions(IdentifierViewModel.this).postValue(createPasswordErrorFragmentInfo(authTrack, errorCode));
                }
                // Runs on both branches, after the error is posted or the password-error
                // transition is queued.
                eventReporter.reportError(errorCode);
            }

            @Override
            public final void onCaptchaRequired(AuthTrack authTrack, String captchaUrl, boolean flag) {
                // The captcha screen gets the same kind of parent as the second-step screen: a new
                // password FragmentInfo for the same track.
                FragmentInfo fragmentInfo = createCaptchaFragmentInfo(authTrack, captchaUrl);
                fragmentInfo.setParent(passwordFragmentInfo(authTrack));
                getTransitions(IdentifierViewModel.this).postValue(fragmentInfo);
            }
        };
        this.authHelper = addInteraction(new AuthHelper(loginHelper, this.router, captchaListener));
        SmsHelper.Listener smsListener = new SmsHelper.Listener() {
            @Override
            public final void onPhoneConfirmed(RegTrack regTrack) {
                getTransitions(IdentifierViewModel.this).postValue(registrationFragmentInfo(regTrack));
            }

            @Override
            public final void onSmsCodeSent(RegTrack regTrack, SmsCodeSendingResult smsCodeSendingResult) {
                // The SMS screen is built from both the registration track and the sending result,
                // so it receives what the send request returned.
                getTransitions(IdentifierViewModel.this)
                        .postValue(new FragmentInfo(new SmsFragmentCreator(regTrack, smsCodeSendingResult), SmsFragment.FRAGMENT_TAG, true, 2));
            }
        };
        this.smsHelper = addInteraction(new SmsHelper(clientChooser, loginHelper, this.router, smsListener));
    }

    /**
     * These static accessors give the anonymous listeners access to the inherited transitions and
     * router through an explicit model reference.
     */
    public static final SingleLiveEvent getTransitions(IdentifierViewModel model) {
        return model.transitions;
    }

    /**
     * Called when the identifier can log in. isLoading is cleared only on the password-screen
     * branch; the authorize branch leaves it unchanged, passing a null second argument and false
     * to AuthHelper.
     */
    public static final void onCanAuthorize(IdentifierViewModel model, AuthTrack authTrack) {
        // With a password already known, authorize right away
        if (authTrack.password != null) {
            model.authHelper.authorize(authTrack, null, false);
            return;
        }
        model.isLoading.postValue(Boolean.FALSE);
        model.transitions.postValue(BaseDomikViewModel.passwordTransition(authTrack));
    }

    /**
     * The listener passes its AuthTrack here as an AuthTrackState, and the call goes straight to
     * the inherited handleAuthResult.
     */
    public static final void handleDomikResult(IdentifierViewModel model, AuthTrackState track, DomikResult result) {
        model.handleAuthResult(track, result);
    }

    public static final DomikErrors getErrors(IdentifierViewModel model) {
        return model.router;
    }

    /**
     * No transition is posted here; the track is only published on authTrackLiveData, so the
     * observer of that stream chooses the next step.
     */
    public static final void onCanRegister(IdentifierViewModel model, AuthTrack authTrack) {
        model.isLoading.postValue(Boolean.FALSE);
        model.authTrackLiveData.postValue(authTrack);
    }

    /**
     * The supplier lambda captures the track and captcha URL and creates the CaptchaFragment only
     * when FragmentInfo invokes it.
     */
    public static final FragmentInfo createCaptchaFragmentInfo(AuthTrack authTrack, String captchaUrl) {
        return new FragmentInfo(() -> CaptchaFragment.newInstance(authTrack, captchaUrl),
                CaptchaFragment.FRAGMENT_TAG, true, 3);
    }

    public static final FragmentInfo passwordFragmentInfo(AuthTrack authTrack) {
        return BaseDomikViewModel.passwordTransition(authTrack);
    }

    public static final FragmentInfo secondStepFragmentInfo(AuthTrack authTrack) {
        return BaseDomikViewModel.totpTransition(authTrack);
    }

    /**
     * Unlike passwordFragmentInfo, this builds the password screen with the error attached through
     * PasswordFragmentCreator, so the reopened screen has the error to show.
     */
    public static final FragmentInfo createPasswordErrorFragmentInfo(AuthTrack authTrack, EventError eventError) {
        return new FragmentInfo(new PasswordFragmentCreator(authTrack, eventError),
                PasswordFragment.FRAGMENT_TAG, true, 3);
    }

    public static final FragmentInfo registrationFragmentInfo(RegTrack regTrack) {
        return BaseDomikViewModel.createRegistrationFragmentInfo(regTrack);
    }

    /**
     * Converts the login track to a registration track and asks SmsHelper for a code to the given
     * phone in the given language; the outcome returns through smsListener as a transition.
     */
    public final void sendSmsCode(AuthTrack authTrack, String phoneNumber, String language) {
        SmsHelper helper = this.smsHelper;
        RegTrack.Factory factory = RegTrack.FACTORY;
        helper.requestSmsCode(RegTrack.Factory.fromAuthTrack(authTrack), phoneNumber, language);
    }
}
