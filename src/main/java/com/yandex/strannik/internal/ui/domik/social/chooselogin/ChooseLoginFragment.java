/*
 * Screen in the social registration flow where the user picks a login. newInstance builds it
 * through BaseDomikFragment.createFragment with the shared factory, and createViewModel wires a
 * SocialRegChooseLoginViewModel from the app component. onLoginSubmitted either starts
 * registration through that view model's controller or hands a track carrying the login to
 * ChoosePasswordFragment. The view model and current track come from the base class, and the casts
 * to the social types require the current track to be a SocialRegistrationTrack.
 */
package com.yandex.strannik.internal.ui.domik.social.chooselogin;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.CommonViewModel;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.chooselogin.BaseLoginFragment;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.strannik.internal.ui.domik.social.choosepassword.ChoosePasswordFragment;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseLoginFragment extends BaseLoginFragment {
    public static final String TAG = ChooseLoginFragment.class.getCanonicalName();
    public HashMap viewCache;

    /**
     * A null track aborts here with an exception naming regTrack. Otherwise the base helper
     * attaches the track to a fresh instance from ChooseLoginFragmentFactory, and the result is
     * cast back, so the factory must keep producing this type.
     */
    public static final ChooseLoginFragment newInstance(SocialRegistrationTrack regTrack) {
        if (regTrack == null) {
            Intrinsics.checkNotNullParameter(null, "regTrack");
            throw null;
        }
        BaseDomikFragment fragment = BaseDomikFragment.createFragment(regTrack, ChooseLoginFragmentFactory.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(fragment, "baseNewInstance(regTrack…egChooseLoginFragment() }");
        return (ChooseLoginFragment) fragment;
    }

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.CHOOSE_LOGIN;
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        }
        // The cast requires the generated app component; any other Component implementation fails
        // here with ClassCastException. Each getter result is checked for null before the view
        // model is built.
        DaggerAppComponent appComponent = (DaggerAppComponent)component;
        MailishLoginHelper loginHelper = appComponent.getLoginHelper();
        Intrinsics.checkNotNullExpressionValue(loginHelper, "component.loginHelper");
        EventReporter eventReporter = appComponent.getEventReporter();
        Intrinsics.checkNotNullExpressionValue(eventReporter, "component.eventReporter");
        EnvironmentRegistry clientChooser = appComponent.getClientChooser();
        Intrinsics.checkNotNullExpressionValue(clientChooser, "component.clientChooser");
        ExperimentsFlags experimentsFlags = appComponent.getExperimentsSchema();
        Intrinsics.checkNotNullExpressionValue(experimentsFlags, "component.experimentsSchema");
        // The argument order here is loginHelper, eventReporter, clientChooser, flags, which
        // differs from the password screen's view model.
        return new SocialRegChooseLoginViewModel(loginHelper, eventReporter, clientChooser, experimentsFlags);
    }

    @Override
    public final void onLoginSubmitted(String login) {
        if (login == null) {
            Intrinsics.checkNotNullParameter(null, "login");
            throw null;
        }
        // With a first name and a password already on the track, registration starts at once, using
        // the login just typed and the password stored on the track. Otherwise the login travels on
        // to the password screen.
        final SocialRegistrationTrack track = (SocialRegistrationTrack)currentTrack;
        // Example: a track with both firstName and password set registers at once with the login
        // just typed, for instance "user1". A track missing either value goes to the password
        // screen. The check reads the password field, while the registration call passes
        // getPassword().
        if (track.firstName != null && track.password != null) {
            ((SocialRegChooseLoginViewModel)viewModel).registrationHelper.startSocialRegistration(track.withLogin(login), getString(R.string.passport_ui_language), login, ((SocialRegistrationTrack)currentTrack).getPassword());
        } else {
            // postValue queues delivery to LiveData observers on the main thread. The lambda
            // defers building ChoosePasswordFragment until the container consumes the
            // FragmentInfo, and it captures a track that already has the login applied through
            // withLogin.
            CommonViewModel commonViewModel = this.commonViewModel;
            Intrinsics.checkNotNullExpressionValue(commonViewModel, "commonViewModel");
            MutableLiveData commonFragmentContainer = commonViewModel.showFragmentEvent;
            final SocialRegistrationTrack trackWithLogin = ((SocialRegistrationTrack)currentTrack).withLogin(login);
            commonFragmentContainer.postValue(new FragmentInfo(() -> ChoosePasswordFragment.newInstance(trackWithLogin), ChoosePasswordFragment.TAG, true));
        }

    }

    @Override
    public final void onLoginViewDestroyed() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public final void onDestroyView() {
        // Super runs first, so the base class tears down its view before the cache is emptied.
        super.onDestroyView();
        this.onLoginViewDestroyed();
    }
}
