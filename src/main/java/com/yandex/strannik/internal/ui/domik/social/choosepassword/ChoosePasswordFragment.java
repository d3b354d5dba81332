/*
 * Social registration screen where the user picks a password after choosing a login.
 * createViewModel builds a SocialRegChoosePasswordViewModel. submitPassword starts registration
 * through that view model's controller with the current track, the login read from the track and
 * the entered password. Registration outcomes arrive through the view model's listener, not
 * through this fragment.
 */
package com.yandex.strannik.internal.ui.domik.social.choosepassword;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.choosepassword.BaseChoosePasswordFragment;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ChoosePasswordFragment extends BaseChoosePasswordFragment {
    public static final String TAG = ChoosePasswordFragment.class.getCanonicalName();
    public HashMap viewCache;

    /**
     * A null track aborts with an exception naming regTrack. The base helper creates an instance
     * through ChoosePasswordFragmentFactory and attaches the track, which must be a
     * SocialRegistrationTrack for the later casts.
     */
    public static final ChoosePasswordFragment newInstance(SocialRegistrationTrack regTrack) {
        if (regTrack == null) {
            Intrinsics.checkNotNullParameter(null, "regTrack");
            throw null;
        }
        BaseDomikFragment fragment = BaseDomikFragment.createFragment(regTrack, ChoosePasswordFragmentFactory.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(fragment, "baseNewInstance(regTrack…hoosePasswordFragment() }");
        return (ChoosePasswordFragment) fragment;
    }

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.CHOOSE_PASSWORD;
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        }
        // This fails with ClassCastException if the component is not the generated app component.
        // The view model's constructor takes clientChooser before eventReporter, unlike the
        // choose-login one.
        DaggerAppComponent appComponent = (DaggerAppComponent)component;
        MailishLoginHelper loginHelper = appComponent.getLoginHelper();
        Intrinsics.checkNotNullExpressionValue(loginHelper, "component.loginHelper");
        EnvironmentRegistry clientChooser = appComponent.getClientChooser();
        Intrinsics.checkNotNullExpressionValue(clientChooser, "component.clientChooser");
        EventReporter eventReporter = appComponent.getEventReporter();
        Intrinsics.checkNotNullExpressionValue(eventReporter, "component.eventReporter");
        ExperimentsFlags experimentsFlags = appComponent.getExperimentsSchema();
        Intrinsics.checkNotNullExpressionValue(experimentsFlags, "component.experimentsSchema");
        return new SocialRegChoosePasswordViewModel(loginHelper, clientChooser, eventReporter, experimentsFlags);
    }

    @Override
    public final void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public final void submitPassword(String password) {
        // A null password aborts with an exception. When this screen is reached from
        // ChooseLoginFragment, the track already carries the login set by withLogin, so it is
        // passed unchanged. The login argument comes from getSavedLogin and the language from
        // string resources.
        if (password == null) {
            Intrinsics.checkNotNullParameter(null, "password");
            throw null;
        }
        ((SocialRegChoosePasswordViewModel)viewModel).registrationHelper.startSocialRegistration(((SocialRegistrationTrack)currentTrack), getString(R.string.passport_ui_language), ((SocialRegistrationTrack)currentTrack).getSavedLogin(), password);
    }

    @Override
    public final void onDestroyView() {
        // Super runs first, and then the cache is cleared.
        super.onDestroyView();
        this.clearViewCache();
    }
}
