/*
 * Base view model for these screens. It holds the error mapper and three single-shot channels:
 * success results, navigation routes and state. handleAuthResult decides whether a finished login
 * ends in a success result or continues to the social phone screen. The route factories wrap a
 * fragment constructor, a tag and a boolean in a FragmentInfo, so each fragment is built only when
 * the callable is invoked.
 */
package com.yandex.strannik.internal.ui.domik.base;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikErrors;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.PasswordDomikResult;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.chooselogin.ChooseLoginFragment;
import com.yandex.strannik.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.strannik.internal.ui.domik.password.PasswordFragment;
import com.yandex.strannik.internal.ui.domik.password_creation.PasswordCreationFragment;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.strannik.internal.ui.domik.social.phone.SocialRegPhoneFragment;
import com.yandex.strannik.internal.ui.domik.social.username.SocialUsernameInputFragment;
import com.yandex.strannik.internal.ui.domik.totp.TotpFragment;
import com.yandex.strannik.internal.ui.domik.username.UsernameInputFragment;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

public abstract class BaseDomikViewModel extends BaseViewModel {
    public final EventReporter loginHelper;
    public final ExperimentsFlags experiments;
    /**
     * Mapper that the fragment uses to classify error codes and turn them into message ids.
     */
    public final DomikErrors errors = new DomikErrors();

    public final SingleLiveEvent<DomikResult> stateLiveData = new SingleLiveEvent<>();
    public final SingleLiveEvent<PasswordDomikResult> successLiveData = new SingleLiveEvent<>();


    /**
     * Read by NavigationObserver, while successLiveData is read by ResultObserver, both registered
     * in BaseDomikFragment.onStart.
     */
    public final SingleLiveEvent<FragmentInfo> navigationLiveData = new SingleLiveEvent<>();
    public BaseDomikViewModel(EventReporter loginHelper, ExperimentsFlags experiments) {
        this.loginHelper = loginHelper;
        this.experiments = experiments;
        // Progress starts hidden.
        progressLiveData.setValue(false);
    }

    /**
     * Uses postValue throughout, so it can be called from a background thread. Progress is
     * switched on here but not switched off.
     */
    public final void handleAuthResult(DomikTrack baseTrack, DomikResult domikResult) {
        progressLiveData.postValue(true);
        // accounts of type 5 continue on the social registration phone screen
        if (domikResult.getMasterAccount().getFlags() == 5 && baseTrack.getProperties().bindPhoneProperties != null) {
            SocialRegistrationTrack srFromBase = SocialRegistrationTrack.fromBaseTrack(baseTrack, domikResult.getMasterAccount());
            navigationLiveData.postValue(new FragmentInfo(
                () -> SocialRegPhoneFragment.newInstance(srFromBase), SocialRegPhoneFragment.TAG, true
            ));
        } else {
            // The success result carries the password stored on the track.
            successLiveData.postValue(new PasswordDomikResult(domikResult, baseTrack.basePassword));
        }
    }

    /**
     * Goes through PasswordCallable, which builds the password screen with flag false and no
     * error.
     */
    public static FragmentInfo createPasswordRoute(final AuthTrack authTrack) {
        return new FragmentInfo(
            new PasswordCallable(authTrack), PasswordFragment.CLASS_NAME, true
        );
    }

    /**
     * Unlike the other routes, this one passes false as the third FragmentInfo argument and
     * forwards an optional error to the identifier screen.
     */
    public static FragmentInfo createLoginRoute(final AuthTrack authTrack, final EventError errorCode) {
        return new FragmentInfo(
            () -> IdentifierFragment.newInstance(authTrack, errorCode), "login-fragment", false
        );
    }

    public static FragmentInfo createSocialPhoneRoute(final SocialRegistrationTrack socialTrack) {
        return new FragmentInfo(
            () -> SocialRegPhoneFragment.newInstance(socialTrack), SocialRegPhoneFragment.TAG, true
        );
    }

    public static FragmentInfo createSocialUsernameRoute(final SocialRegistrationTrack socialTrack) {
        return new FragmentInfo(
            () -> SocialUsernameInputFragment.newInstance(socialTrack), SocialUsernameInputFragment.CANONICAL_NAME, true
        );
    }

    /**
     * When REGISTRATION_LOGIN_CREATION is on, registration continues with login choice. Otherwise
     * it goes straight to password creation.
     */
    public final FragmentInfo createRegistrationRoute(final RegTrack regTrack) {
        if (experiments.getValue(ExperimentsFlags.REGISTRATION_LOGIN_CREATION)) {
            return new FragmentInfo(
                () -> ChooseLoginFragment.newInstance(regTrack), ChooseLoginFragment.TAG, true
            );
        } else {
            return new FragmentInfo(
                () -> PasswordCreationFragment.newInstance(regTrack), PasswordCreationFragment.TAG, true
            );
        }
    }

    /**
     * With the flag on, socialState "complete_social" leads to choose-password and any other
     * state, null included, leads to choose-login. With the flag off, every track goes to social
     * password creation.
     */
    public final FragmentInfo createSocialRegistrationRoute(final SocialRegistrationTrack socialTrack) {
        if (experiments.getValue(ExperimentsFlags.REGISTRATION_LOGIN_CREATION)) {
            if (kotlin.jvm.internal.Intrinsics.areEqual("complete_social", socialTrack.socialState)) {
                return new FragmentInfo(
                    () -> com.yandex.strannik.internal.ui.domik.social.choosepassword.ChoosePasswordFragment.newInstance(socialTrack), com.yandex.strannik.internal.ui.domik.social.choosepassword.ChoosePasswordFragment.TAG, true
                );
            } else {
                return new FragmentInfo(
                    () -> com.yandex.strannik.internal.ui.domik.social.chooselogin.ChooseLoginFragment.newInstance(socialTrack), com.yandex.strannik.internal.ui.domik.social.chooselogin.ChooseLoginFragment.TAG, true
                );
            }
        } else {
            return new FragmentInfo(
                () -> com.yandex.strannik.internal.ui.domik.social.password_creation.PasswordCreationFragment.newInstance(socialTrack), com.yandex.strannik.internal.ui.domik.social.password_creation.PasswordCreationFragment.TAG, true
            );
        }
    }

    public static FragmentInfo createUsernameRoute(final RegTrack regTrack) {
        return new FragmentInfo(
            () -> UsernameInputFragment.newInstance(regTrack), UsernameInputFragment.TAG, true
        );
    }

    public static FragmentInfo createTotpRoute(final AuthTrack authTrack) {
        return new FragmentInfo(
            () -> TotpFragment.newInstance(authTrack), TotpFragment.TAG, true
        );
    }
}
