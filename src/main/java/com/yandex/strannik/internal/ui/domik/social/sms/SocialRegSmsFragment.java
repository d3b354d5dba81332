/*
 * Runs the SMS code step of social registration. newInstance stores the track and a resend
 * deadline in the fragment arguments, and createViewModel builds a view model with two
 * controllers. submitCode runs an SmsCodeVerifier on smsSender with the entered code. resendCode
 * runs an SmsRequestTask on smsRequester with the UI language, package name and the track's
 * country. Both methods raise the controller's loading flag first and register the started task
 * with its taskRunner, and a skip item behaves as it does on the phone screen.
 */
package com.yandex.strannik.internal.ui.domik.social.sms;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.auth.ResultController;
import com.yandex.strannik.internal.auth.SmsCodeVerifier;
import com.yandex.strannik.internal.auth.SmsRequestController;
import com.yandex.strannik.internal.auth.SmsRequestTask;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.registration.CodeConfirmationFragment;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

/**
 * Social registration sms fragment.
 */
public class SocialRegSmsFragment extends CodeConfirmationFragment {
    public static final String TAG = SocialRegSmsFragment.class.getCanonicalName();

    public static SocialRegSmsFragment newInstance(SocialRegistrationTrack track, long denyResendUntil) {
        // This relies on createFragment having set an arguments Bundle. The deadline is added to
        // that Bundle under deny_resend_until, next to the track.
        SocialRegSmsFragment fragment = BaseDomikFragment.createFragment(track, SocialRegSmsFragment::new);
        Bundle arguments = fragment.getArguments();
        arguments.putLong("deny_resend_until", denyResendUntil);
        return fragment;
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        setHasOptionsMenu(true);
        DaggerAppComponent appComponent = (DaggerAppComponent) component;
        // The argument order differs from the phone view model: the event reporter comes first,
        // and the preferences come second as the client chooser.
        return new SocialRegSmsViewModel(appComponent.getEventReporter(),
                                         appComponent.getPreferences(), appComponent.getExperimentsFlags());
    }

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.SOCIAL_REG_SMSCODE;
    }

    @Override
    public final void submitCode() {
        // The next press is reported before the verification task is started.
        eventReporter.reportNextPressed();
        SocialRegSmsViewModel viewModel = (SocialRegSmsViewModel) this.viewModel;
        ResultController<SocialRegistrationTrack> smsSender = viewModel.smsSender;
        // The verifier takes the track as a plain DomikTrack, so no cast is needed here, unlike in
        // resendCode.
        DomikTrack track = currentTrack;
        String code = codeInput.getCode();
        // The loading flag is raised with postValue here, while the phone fragment uses setValue.
        smsSender.loading.postValue(Boolean.TRUE);
        Cancelable task = Task.executeAsync(new SmsCodeVerifier(smsSender, track, code));
        smsSender.taskRunner.add(task);
    }

    @Override
    public final void resendCode() {
        SocialRegSmsViewModel viewModel = (SocialRegSmsViewModel) this.viewModel;
        SocialRegistrationTrack track = (SocialRegistrationTrack) currentTrack;
        String language = getString(R.string.passport_ui_language);
        String packageName = requireContext().getPackageName();
        SmsRequestController<SocialRegistrationTrack> smsRequester = viewModel.smsRequester;
        // The SMS request needs a country from the track.
        String country = track.country;
        // The sms request requires a country
        if (country == null) {
            // A null country throws before the loading flag is raised, so no request starts and
            // the UI state is left unchanged.
            throw new NullPointerException();
        }
        smsRequester.loading.postValue(Boolean.TRUE);
        Cancelable task = Task.executeAsync(new SmsRequestTask(smsRequester, track, language, country, packageName));
        // This task is added to taskRunner.cancelables directly, while submitCode goes through
        // taskRunner.add.
        smsRequester.taskRunner.cancelables.add(task);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.passport_social_reg, menu);
        // The skip item appears only when the track requires a password, exactly as on the phone
        // screen.
        menu.findItem(R.id.action_skip).setVisible(
                ((SocialRegistrationTrack) currentTrack).isPasswordRequired());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            eventReporter.reportSocialRegistrationSkip();
            // Skip ends the flow with the track's login action and does not verify the code.
            commonViewModel.domikResultData.setValue(((SocialRegistrationTrack) currentTrack).getLoginAction());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
