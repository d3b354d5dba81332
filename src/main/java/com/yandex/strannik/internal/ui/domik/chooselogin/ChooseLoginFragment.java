/*
 * Registration screen where the user picks a login. It reports itself as the choose-login screen
 * and builds its view model from the app component's event reporter, environment registry and
 * experiment flags. When a login is submitted, it posts a request to open the password screen. The
 * login is folded into the current RegTrack through withLogin, and the resulting track is captured
 * by the deferred fragment builder, so the password screen starts from a track that has the login
 * set. Instances come from newInstance, which goes through createFragment with
 * ChooseLoginFragmentFactory.
 */
package com.yandex.strannik.internal.ui.domik.chooselogin;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.choosepassword.ChoosePasswordFragment;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class ChooseLoginFragment extends BaseLoginFragment {

    /**
     * Canonical class name, usable as a fragment tag; the password screen's own TAG plays that
     * role when onLoginSubmitted posts its FragmentInfo.
     */
    public static final String TAG = ChooseLoginFragment.class.getCanonicalName();

    public HashMap _$_findViewCache;

    @NotNull
    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.CHOOSE_LOGIN;
    }

    @NotNull
    @Override
    public final BaseViewModel createViewModel(@NonNull @NotNull Component component) {
        // The cast throws ClassCastException for any Component implementation other than
        // DaggerAppComponent.
        DaggerAppComponent components = (DaggerAppComponent) component;
        EventReporter eventReporter = components.getEventReporter();
        EnvironmentRegistry clientChooser = components.getClientChooser();
        ExperimentsFlags experimentsFlags = components.getExperimentsSchema();
        return new ChooseLoginViewModel(eventReporter, clientChooser, experimentsFlags);
    }

    /**
     * The cast assumes this screen only runs on an RegTrack. The track returned by withLogin,
     * not currentTrack, goes to the next screen. The password fragment is built lazily, only when
     * the posted FragmentInfo is consumed.
     */
    @Override
    public final void onLoginSubmitted(@NonNull @NotNull String login) {
        RegTrack regTrack = ((RegTrack) currentTrack).withLogin(login);
        commonViewModel.showFragmentEvent.postValue(
            new FragmentInfo(
                () -> ChoosePasswordFragment.newInstance(regTrack),
                ChoosePasswordFragment.TAG,
                true
            )
        );
    }

    @Override
    public final void onLoginViewDestroyed() {
        HashMap hashMap = _$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and empties _$_findViewCache if it was ever created; a null
        // cache is left untouched.
        onLoginViewDestroyed();
    }

    public static final ChooseLoginFragment newInstance(@NotNull RegTrack regTrack) {
        // The cast holds because ChooseLoginFragmentFactory.call builds a new ChooseLoginFragment
        // each time it is called.
        BaseDomikFragment fragment = createFragment(regTrack, ChooseLoginFragmentFactory.INSTANCE);
        return (ChooseLoginFragment) fragment;
    }
}
