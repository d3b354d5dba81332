/*
 * Collects a first and last name during registration, then looks up existing accounts that match
 * before moving on. submitNames builds a new RegTrack with the names filled in, marks the
 * suggestions loader as loading and runs the lookup asynchronously. The view model then picks the
 * next screen. A skip menu item starts phonish login instead. A finished result from the view
 * model's stateLiveData is tracked and forwarded once to commonViewModel. Whether the flow is
 * login repair (isLoginFlow) sets the tracker flag, hides the skip item and keeps the layout's
 * message text unchanged.
 */
package com.yandex.strannik.internal.ui.domik.username;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.auth.RestoreLoginController;
import com.yandex.strannik.internal.auth.RestoreLoginStartRunnable;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.registration.RegistrationFragment;


public class UsernameInputFragment extends RegistrationFragment {

    public static final String TAG = UsernameInputFragment.class.getCanonicalName();

    public static UsernameInputFragment newInstance(RegTrack authTrack) {
        return createFragment(authTrack, UsernameInputFragment::new);
    }

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.PERSONAL_INFO_ENTRY;
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        DaggerAppComponent daggerComponent = (DaggerAppComponent) component;
        return new UsernameInputViewModel(
                daggerComponent.getMailishLoginHelper(),
                daggerComponent.getEventReporter(),
                daggerComponent.getEnvironmentRegistry(),
                daggerComponent.getExperimentsFlags());
    }

    @Override
    public final void submitNames(String firstName, String lastName) {
        RestoreLoginController suggestionsLoader = ((UsernameInputViewModel) viewModel).suggestionsLoader;
        RegTrack track = (RegTrack) currentTrack;
        // Every field except the two names is copied from the current track, which itself is left
        // unchanged; the constructor is positional, so the argument order must match it exactly.
        RegTrack namedTrack = new RegTrack(track.loginProperties, track.trackId, track.login,
                track.password, track.phoneNumber, firstName, lastName, track.countryCode, track.language,
                track.isLoginFlow, track.origin);
        // Loading is posted before the task is started, so the screen shows progress for the whole
        // lookup.
        suggestionsLoader.loading.postValue(Boolean.TRUE);
        // The runnable gets the track with the names, not currentTrack, so the lookup sees what
        // was just typed.
        Cancelable cancelable = Task.executeAsync(new RestoreLoginStartRunnable(suggestionsLoader, namedTrack));
        suggestionsLoader.taskRunner.add(cancelable);
    }

    @Override
    public final void prepareAuth() {
        // The tracker is marked with whether this registration is part of login repair, taken from
        // the track, before super.prepareAuth() runs.
        domikTracker.fromLoginRepair = ((RegTrack) currentTrack).isLoginFlow;
        super.prepareAuth();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tracker is fetched here, before the observer below is registered, because that
        // observer reports through it.
        domikTracker = ((DaggerAppComponent) ComponentHolder.get()).getDomikTracker();
        UsernameInputViewModel userNameInputViewModel = (UsernameInputViewModel) this.viewModel;
        // Only one result is handled; it is tracked as a success for this screen and then handed
        // to the shared commonViewModel.
        userNameInputViewModel.stateLiveData.observeOnce(this, (domikResult) -> {
            domikTracker.reportAuthSuccess(DomikTracker.Screen.PERSONAL_INFO_ENTRY);

            commonViewModel.domikResultData.setValue(domikResult);
        });
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.passport_username, menu);

        RegTrack track = (RegTrack) currentTrack;
        // Skip is hidden when the filter disallows social accounts or in login repair; for
        // example, allowSocial true with isLoginFlow false keeps it visible.
        if (!track.loginProperties.filter.allowSocial ||
                track.isLoginFlow) {
            menu.findItem(R.id.action_skip)
                    .setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            UsernameInputViewModel userNameInputViewModel = (UsernameInputViewModel) this.viewModel;
            // Skipping hands the current track, without new names, to phonish login; returning
            // true marks the item as handled.
            userNameInputViewModel.skipHandler.startPhonishLogin((RegTrack) currentTrack);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In login repair the layout's own message text is left as it is; otherwise the visual
        // properties' message is used, falling back to passport_fio_text.
        if (!((RegTrack) currentTrack).isLoginFlow) {
            com.yandex.strannik.internal.ui.base.UiUtil.setTextOrDefault((TextView) view.findViewById(R.id.text_message),
                    ((RegTrack) currentTrack).loginProperties.visualProperties.usernameMessage,
                    R.string.passport_fio_text);
        }
    }
}
