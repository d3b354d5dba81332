/*
 * Base view model for the domik screens. It carries an error router, step, transition and result
 * events, and the reporter and experiments it was built with. After a login, handleAuthResult
 * either opens the social phone screen or posts the next step. getNextTransition and
 * getSocialNextTransition pick the next registration screen based on the choose-login experiment.
 * Static helpers build FragmentInfo objects for fixed screens. In every case the fragment is
 * created lazily, by a supplier that runs only when the transition is consumed.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.AuthTrackState;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikStep;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginFragment;
import com.yandex.passport.internal.ui.domik.identifier.LoginFragment;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.ui.domik.password_creation.PasswordCreationFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialChooseLoginFragment;
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialChoosePasswordFragment;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialPasswordCreationFragment;
import com.yandex.passport.internal.ui.domik.social.phone.SocialPhoneFragment;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameFragment;
import com.yandex.passport.internal.ui.domik.totp.TotpFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * A base view model that posts domik steps, fragment transitions and results.
 */
public abstract class BaseDomikViewModel extends BaseViewModel {
    /**
     * Subclasses pass exceptions to router.toEventError to turn them into error events.
     */
    public final DomikErrors router = new DomikErrors();
    public final SingleLiveEvent<DomikStep> stepEvents = new SingleLiveEvent<>();
    public final SingleLiveEvent<FragmentInfo> transitions = new SingleLiveEvent<>();
    public final SingleLiveEvent<DomikResult> stateEvents = new SingleLiveEvent<>();
    public final AuthEventReporter environment;
    public final Experiments experiments;

    public BaseDomikViewModel(AuthEventReporter environment,
                              Experiments experiments) {
        this.environment = environment;
        this.experiments = experiments;
        // isLoading starts at false, so observers read a defined value before any request runs.
        isLoading.setValue(false);
    }

    /**
     * Shows progress, then either opens the social phone screen or posts the next domik step.
     */
    public final void handleAuthResult(AuthTrackState authTrack, DomikResult domikResult) {
        // The loading flag is switched on here, and this method does not clear it.
        isLoading.postValue(true);
        // account type 5 goes on to the social phone screen when the social settings allow it
        if (domikResult.getMasterAccount().getType() == 5 && authTrack.getProperties().socialSettings.enabled) {
            SocialRequest request = SocialRequest.create(authTrack, domikResult.getMasterAccount());
            transitions.postValue(new FragmentInfo(
                    () -> SocialPhoneFragment.newInstance(request),
                    SocialPhoneFragment.FRAGMENT_TAG, true
            ));
        } else {
            // In every other case, the result and the track type go out together as a single step
            // event.
            stepEvents.postValue(new DomikStep(domikResult, authTrack.getTrackType()));
        }
    }

    /**
     * The choose-login screen is used when the experiment is on. Otherwise the flow goes straight
     * to password creation. Both results share the same info object.
     */
    public final FragmentInfo getNextTransition(DomikLoginInfo info) {
        if (experiments.isChooseLoginEnabled()) {
            return new FragmentInfo(
                    () -> ChooseLoginFragment.newInstance(info),
                    ChooseLoginFragment.FRAGMENT_TAG, true
            );
        } else {
            return new FragmentInfo(
                    () -> PasswordCreationFragment.newInstance(info),
                    PasswordCreationFragment.FRAGMENT_TAG, true
            );
        }
    }

    /**
     * There are three outcomes. With the experiment on and state equal to "complete_social", the
     * next screen is choose password. With the experiment on and any other state, including null
     * since areEqual handles null, it is choose login. With the experiment off, it is password
     * creation whatever the state.
     */
    public final FragmentInfo getSocialNextTransition(SocialRequest request) {
        if (experiments.isChooseLoginEnabled()) {
            if (Intrinsics.areEqual("complete_social", request.state)) {
                return new FragmentInfo(
                        () -> SocialChoosePasswordFragment.newInstance(request),
                        SocialChoosePasswordFragment.FRAGMENT_TAG, true
                );
            } else {
                return new FragmentInfo(
                        () -> SocialChooseLoginFragment.newInstance(request),
                        SocialChooseLoginFragment.FRAGMENT_TAG, true
                );
            }
        } else {
            return new FragmentInfo(
                    () -> SocialPasswordCreationFragment.newInstance(request),
                    SocialPasswordCreationFragment.FRAGMENT_TAG, true
            );
        }
    }

    public static FragmentInfo socialUsernameTransition(SocialRequest request) {
        return new FragmentInfo(
                () -> SocialUsernameFragment.newInstance(request),
                SocialUsernameFragment.FRAGMENT_TAG, true
        );
    }

    public static FragmentInfo passwordTransition(AuthTrack authTrack) {
        // This uses a named creator class, not a lambda, to defer building the password fragment.
        return new FragmentInfo(
                new PasswordFragmentCreator(authTrack),
                PasswordFragment.FRAGMENT_TAG, true
        );
    }

    public static FragmentInfo loginTransition(AuthTrack authTrack,
                                               EventError message) {
        // Unlike the other helpers, this one passes the literal tag "login-fragment" and false as
        // the third argument.
        return new FragmentInfo(
                () -> LoginFragment.newInstance(authTrack, message),
                "login-fragment", false
        );
    }

    public static FragmentInfo totpTransition(AuthTrack authTrack) {
        return new FragmentInfo(
                () -> TotpFragment.newInstance(authTrack),
                TotpFragment.FRAGMENT_TAG, true
        );
    }

    public static FragmentInfo usernameTransition(DomikLoginInfo info) {
        return new FragmentInfo(
                () -> UsernameFragment.newInstance(info),
                UsernameFragment.FRAGMENT_TAG, true
        );
    }

    /**
     * A registration whose phone is confirmed goes on to the name entry; it is neither a social one
     * nor a skipped phone step.
     */
    public static FragmentInfo createRegistrationFragmentInfo(RegTrack regTrack) {
        return usernameTransition(new DomikLoginInfo(regTrack.getProperties(), false, false, false));
    }
}
