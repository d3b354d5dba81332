/*
 * Runs the phone step of social registration. When a code is requested, it copies the typed number
 * into the track and runs a SocialRegistrationLoadTask asynchronously on the view model's
 * registration starter. A final result that the view model emits in domikResult is relayed once to
 * the shared commonViewModel. A skip menu item, visible only when the track says a password is
 * required, ends the flow with the track's login action. The code casts currentTrack to
 * SocialRegistrationTrack and viewModel to SocialRegPhoneNumberViewModel throughout, so the
 * fragment needs a track of that type, as newInstance supplies, and the view model from
 * createViewModel.
 */
package com.yandex.strannik.internal.ui.domik.social.phone;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.auth.SocialRegistrationLoadTask;
import com.yandex.strannik.internal.auth.SocialRegistrationStarter;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.registration.PhoneRegistrationFragment;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

public class SocialRegPhoneFragment extends PhoneRegistrationFragment {
    public static final String TAG = SocialRegPhoneFragment.class.getCanonicalName();

    public static SocialRegPhoneFragment newInstance(final SocialRegistrationTrack track) {
        return BaseDomikFragment.createFragment(track, SocialRegPhoneFragment::new);
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        // Turning the options menu on here is what makes onCreateOptionsMenu run and add the skip
        // item.
        setHasOptionsMenu(true);
        // The cast expects the injected component to be a DaggerAppComponent and throws
        // ClassCastException for any other Component.
        DaggerAppComponent appComponent = (DaggerAppComponent) component;
        // The preferences object fills the view model's EnvironmentRegistry parameter, which the
        // registration starter receives as its client chooser.
        return new SocialRegPhoneNumberViewModel(appComponent.getPreferences(),
                appComponent.getEventReporter(),
                appComponent.getExperimentsFlags());
    }

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.SOCIAL_REG_PHONE;
    }

    @Override
    public final boolean isStandardAction(String action) {
        // Every action string, including null, is reported as standard.
        return true;
    }

    @Override
    public final void requestCode() {
        // The number is taken exactly as typed, with no trimming or validation before the request.
        String phoneNumber = phoneNumberInput.getText().toString();
        SocialRegistrationStarter registrationStarter = ((SocialRegPhoneNumberViewModel) this.viewModel).registrationStarter;
        SocialRegistrationTrack track = (SocialRegistrationTrack) currentTrack;
        // Same track with the entered phone number
        track = track.withPhoneNumber(phoneNumber);
        // The UI language string and the app package name are passed with the track to the load
        // task.
        String language = getString(R.string.passport_ui_language);
        String packageName = requireContext().getPackageName();
        // The loading flag goes up before the task starts, so progress shows for the whole
        // request.
        registrationStarter.loading.setValue(Boolean.TRUE);
        Cancelable task = Task.executeAsync(
                new SocialRegistrationLoadTask(registrationStarter, track, language, packageName));
        // The returned Cancelable goes to the starter's taskRunner, and the fragment keeps no
        // reference to it.
        registrationStarter.taskRunner.add(task);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The skip item comes from passport_social_reg and is hidden unless isPasswordRequired()
        // returns true.
        inflater.inflate(R.menu.passport_social_reg, menu);
        menu.findItem(R.id.action_skip).setVisible(
                ((SocialRegistrationTrack) currentTrack).isPasswordRequired());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String authSourceName = ((SocialRegistrationTrack) currentTrack).loginProperties
                .filter.primaryAuthSourceName;
        // The message shows the track's primary auth source name, or falls back to
        // passport_social_reg_default_message through setTextOrDefault. After that, a single
        // domikResult emission is forwarded to commonViewModel with postValue.
        com.yandex.strannik.internal.ui.base.UiUtil.setTextOrDefault(messageText, authSourceName, R.string.passport_social_reg_default_message);
        ((SocialRegPhoneNumberViewModel) this.viewModel).domikResult.observeOnce(this,
                result -> commonViewModel.domikResultData.postValue(result));
    }

    @Override
    public void onDestroyView() {
        ((SocialRegPhoneNumberViewModel) this.viewModel).domikResult.removeObservers(this);
        // The domikResult observers owned by this fragment were removed just above, so the next
        // onViewCreated starts without one left over from the old view.
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            // Skip logs an analytics event and then hands the track's login action straight to
            // commonViewModel, with no network request.
            eventReporter.reportSocialRegistrationSkip();
            commonViewModel.domikResultData.setValue(((SocialRegistrationTrack) currentTrack).getLoginAction());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
