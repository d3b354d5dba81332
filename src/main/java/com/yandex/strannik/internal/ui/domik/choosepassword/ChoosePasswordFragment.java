/*
 * Concrete password step for registration. It builds a ChoosePasswordViewModel from the app
 * component's login helper, event reporter and experiment flags. When the base class hands it a
 * typed password, it sets that password on the current RegTrack and starts an asynchronous
 * RegistrationTask through the view model's RegistrationController. The controller's loading flag
 * and task list are shared state touched directly here, and the outcome comes back through the
 * view model's registration listener. Instances come from newInstance via createFragment and
 * ChoosePasswordFragmentFactory.
 */
package com.yandex.strannik.internal.ui.domik.choosepassword;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.auth.RegistrationController;
import com.yandex.strannik.internal.auth.RegistrationTask;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Password step of registration on an RegTrack; submitting starts registration through the view
 * model's controller.
 */
public final class ChoosePasswordFragment extends BaseChoosePasswordFragment<ChoosePasswordViewModel, RegTrack> {

    /**
     * Canonical class name; ChooseLoginFragment posts it as the tag when it opens this screen.
     */
    public static final String TAG = ChoosePasswordFragment.class.getCanonicalName();

    public HashMap _$_findViewCache;

    @NotNull
    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.CHOOSE_PASSWORD;
    }

    @NotNull
    @Override
    public final ChoosePasswordViewModel createViewModel(@NonNull @NotNull Component component) {
        // Any Component that is not a DaggerAppComponent makes this cast throw ClassCastException.
        DaggerAppComponent components = (DaggerAppComponent) component;
        MailishLoginHelper loginHelper = components.getLoginHelper();
        EventReporter eventReporter = components.getEventReporter();
        ExperimentsFlags experimentsFlags = components.getExperimentsSchema();
        return new ChoosePasswordViewModel(loginHelper, eventReporter, experimentsFlags);
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = _$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Progress is posted before the task starts; the returned Cancelable is kept in the
     * controller's cancelables list. The cast assumes the current track is an RegTrack.
     */
    @Override
    public final void submitPassword(@NonNull @NotNull String password) {
        RegistrationController registrationHelper = viewModel.registrationHelper;
        // The track handed to the registration task is the one returned by withPassword.
        RegTrack regTrack = currentTrack.withPassword(password);
        registrationHelper.loading.postValue(Boolean.TRUE);
        Cancelable task = Task.executeAsync(new RegistrationTask(registrationHelper, regTrack));
        registrationHelper.taskRunner.add(task);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The base onDestroyView has already called clearViewCache, so this second call runs on an
        // already emptied cache and changes nothing.
        clearViewCache();
    }

    public static final ChoosePasswordFragment newInstance(@NotNull RegTrack regTrack) {
        // The cast holds because ChoosePasswordFragmentFactory.call returns a new
        // ChoosePasswordFragment every time.
        BaseDomikFragment fragment = createFragment(regTrack, ChoosePasswordFragmentFactory.INSTANCE);
        return (ChoosePasswordFragment) fragment;
    }
}
