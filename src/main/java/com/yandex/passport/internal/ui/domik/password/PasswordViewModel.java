/*
 * Drives the password step: authTrackProcessor sorts a track into three outcomes (it can sign in,
 * it can only register, or it failed). A track that can sign in is passed to captchaInteractor,
 * whose callbacks lead to TOTP, captcha, an error or handleAuthResult. authInteractor is a
 * separate path that turns a master account into a DomikResult tagged with the PASSWORD login
 * action. All three interactions are created in the constructor and receive the same inherited
 * errors object. The static factories build FragmentInfo transitions that callers can use without
 * an instance.
 */
package com.yandex.passport.internal.ui.domik.password;

import com.yandex.passport.api.LoginAction;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.AuthInteractor;
import com.yandex.passport.internal.interaction.AuthTrackProcessor;
import com.yandex.passport.internal.interaction.PasswordLoginInteractor;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import kotlin.Unit;

/**
 * Password step of the domik flow. Three interactions are registered through addInteraction and
 * share the inherited errors sink. Their outcomes reach the UI only through transitions,
 * errors, isLoading and domikResultLiveEvent.
 */
public final class PasswordViewModel extends BaseDomikViewModel {

    /**
     * Sorts an AuthTrack and calls back into onCanAuthorize, onCanRegister or onError below.
     */
    public final AuthTrackProcessor authTrackProcessor;

    /**
     * Its success path posts to domikResultLiveEvent directly instead of going through
     * handleAuthResult like captchaInteractor does.
     */
    public final AuthInteractor authInteractor;

    /**
     * Performs the password login; its callback covers four outcomes: TOTP needed, success, error
     * and captcha needed.
     */
    public final PasswordLoginInteractor captchaInteractor;
    /**
     * Filled only by authInteractor's success callback.
     */
    public final SingleLiveEvent<DomikResult> domikResultLiveEvent = new SingleLiveEvent<>();

    static {
        PasswordViewModel.class.getSimpleName();
    }

    public PasswordViewModel(
            BrowserTokenProvider clientChooser,
            LoginHelper loginHelper,
            AuthEventReporter eventReporter,
            Experiments experimentsSchema) {
        super(eventReporter, experimentsSchema);
        this.authTrackProcessor = addInteraction(new AuthTrackProcessor(
                clientChooser,
                loginHelper,
                errors,
                authTrack -> {
                    onCanAuthorize(authTrack);
                    return Unit.INSTANCE;
                },
                authTrack -> {
                    onCanRegister(authTrack);
                    return Unit.INSTANCE;
                },
                (authTrack, eventError) -> {
                    onError(authTrack, eventError);
                    return Unit.INSTANCE;
                }));
        this.authInteractor = addInteraction(new AuthInteractor(
                loginHelper,
                errors,
                masterAccount -> {
                    // Loading is set to true, not cleared, and then the result is posted with null
                    // as the second argument.
                    isLoading.postValue(true);
                    domikResultLiveEvent.postValue(
                            DomikResult.Factory.create(masterAccount, null, LoginAction.PASSWORD));
                    return Unit.INSTANCE;
                },
                eventError -> {
                    // Errors from this path are both posted to errors and reported through
                    // eventReporter.
                    errors.postValue(eventError);
                    eventReporter.reportError(eventError);
                    return Unit.INSTANCE;
                }));
        this.captchaInteractor = addInteraction(new PasswordLoginInteractor(
                loginHelper,
                errors,
                new PasswordLoginInteractor.Callback() {
                    @Override
                    public void onTotpRequired(AuthTrack authTrack) {
                        transitions.postValue(createTotpTransition(authTrack));
                    }

                    @Override
                    public void onSuccess(AuthTrack authTrack, DomikResult domikResult) {
                        handleAuthResult(authTrack, domikResult);
                    }

                    @Override
                    public void onError(AuthTrack authTrack, EventError errorCode) {
                        errors.postValue(errorCode);
                        eventReporter.reportError(errorCode);
                    }

                    @Override
                    public void onCaptchaRequired(AuthTrack authTrack, String captchaUrl, boolean fromFragment) {
                        // A captcha challenge becomes a transition to a fragment built from the
                        // track and the captcha URL.
                        transitions.postValue(createCaptchaFragmentInfo(authTrack, captchaUrl));
                    }
                }));
    }

    private void onCanAuthorize(AuthTrack authTrack) {
        // Starts the login with null and false for the remaining arguments; results come back
        // through the PasswordLoginInteractor.Callback set up in the constructor.
        captchaInteractor.authorize(authTrack, null, false);
    }

    private void onError(AuthTrack authTrack, EventError eventError) {
        // Unlike the interactor error callbacks, this path only posts to errors and does not call
        // eventReporter.
        errors.postValue(eventError);
    }

    private void onCanRegister(AuthTrack authTrack) {
        // A track that can register but not authorize goes back to the login screen with an
        // "account.not_found" error attached.
        transitions.postValue(loginTransition(authTrack, new EventError("account.not_found")));
    }

    public static FragmentInfo createCaptchaFragmentInfo(AuthTrack authTrack, String captchaUrl) {
        // CaptchaFragment is created inside the lambda, so building this FragmentInfo does not
        // create the fragment yet.
        return new FragmentInfo(() -> CaptchaFragment.newInstance(authTrack, captchaUrl),
                CaptchaFragment.FRAGMENT_TAG, true, 3);
    }

    public static FragmentInfo createTotpTransition(AuthTrack authTrack) {
        // Public static wrapper around the inherited totpTransition, so code outside this view
        // model can build the same transition.
        return totpTransition(authTrack);
    }
}
