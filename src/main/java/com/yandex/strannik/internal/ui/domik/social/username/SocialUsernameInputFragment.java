/*
 * Runs the social registration step where the user enters a first and last name, or skips it.
 * Submitting names puts them on the registration track and starts a background task through the
 * view model's social auth interaction, with the loading flag raised first. A login result
 * observed in onCreate is reported and then passed to the shared result data. The options menu
 * holds a skip action; choosing it sends the track's login action as the result instead.
 */
package com.yandex.strannik.internal.ui.domik.social.username;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.DomikTracker.Screen;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.auth.SocialAuthViewModel;
import com.yandex.strannik.internal.auth.SocialUsernameRunnable;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.registration.RegistrationFragment;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

public class SocialUsernameInputFragment extends RegistrationFragment {
    public static final String CANONICAL_NAME = SocialUsernameInputFragment.class.getCanonicalName();

    public static SocialUsernameInputFragment newInstance(SocialRegistrationTrack track) {
        return createFragment(track, SocialUsernameInputFragment::new);
    }

    @Override
    @NonNull
    public final Screen getAuthStatus() {
        return Screen.SOCIAL_REG_USERNAME;
    }

    @Override
    @NonNull
    public final BaseViewModel createViewModel(@NonNull Component component) {
        // The cast to DaggerAppComponent throws ClassCastException for any other Component. The
        // three values are passed in the constructor's order: event reporter, environment registry
        // and experiment flags.
        DaggerAppComponent appComponent = (DaggerAppComponent) component;
        return new SocialUsernameInputViewModel(
                appComponent.getPassportDependencies(),
                appComponent.getPreferences(),
                appComponent.getExperimentsFlags()
        );
    }

    @Override
    public final void submitNames(@NonNull String firstName, @NonNull String lastName) {
        SocialAuthViewModel socialAuthViewModel = ((SocialUsernameInputViewModel) viewModel).socialAuthViewModel;
        // withSocialState returns the track carrying the entered names. That returned track, not
        // currentTrack, is what the runnable gets.
        SocialRegistrationTrack track = ((SocialRegistrationTrack) currentTrack).withSocialState(firstName, lastName);
        getString(R.string.passport_ui_language);
        // Loading is posted before the task starts so progress shows while the request runs.
        // postValue can be called from any thread.
        socialAuthViewModel.loading.postValue(Boolean.TRUE);
        Cancelable task = Task.executeAsync(new SocialUsernameRunnable(socialAuthViewModel, track));
        // The returned Cancelable is kept in the interaction's taskRunner rather than dropped.
        socialAuthViewModel.taskRunner.add(task);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The reporter is set here before the observer and the skip handler can use it.
        eventReporter = ((DaggerAppComponent) ComponentHolder.getComponent()).getAuthHelper();
        ((SocialUsernameInputViewModel) viewModel).stateLiveData.observe(this, loginResult -> {
            eventReporter.reportAuthSuccess(Screen.SOCIAL_REG_USERNAME);
            commonViewModel.domikResultData.setValue(loginResult);
        });
        // Without this call, onCreateOptionsMenu is never invoked and the skip action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.passport_social_reg, menu);
        // The skip action is visible only when the track reports a required password.
        menu.findItem(R.id.action_skip).setVisible(((SocialRegistrationTrack) currentTrack).isPasswordRequired());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_registration_name, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            eventReporter.reportSocialRegistrationSkip();
            // Skipping never submits names. The result is the login action the track already
            // holds.
            commonViewModel.domikResultData.setValue(((SocialRegistrationTrack) currentTrack).getLoginAction());
            return true;
        }

        // Any item other than skip goes to the superclass handling.
        return super.onOptionsItemSelected(item);
    }
}
