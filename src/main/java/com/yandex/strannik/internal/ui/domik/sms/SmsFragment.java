/*
 * Drives the SMS code entry screen of registration by building an SmsViewModel from the app
 * component and passing code checks and resend requests to that view model's controllers.
 * newInstance lets the base fragment factory store the track, then adds the resend deadline to the
 * arguments under deny_resend_until. submitCode verifies the typed code asynchronously through
 * codeConfirmer, and resendCode restarts phone validation through smsSender. onPrepare copies the
 * track's fromLoginRepair flag into the event reporter before the superclass prepares.
 */
package com.yandex.strannik.internal.ui.domik.sms;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.auth.PhoneValidationController;
import com.yandex.strannik.internal.auth.ResultController;
import com.yandex.strannik.internal.auth.SmsCodeVerifier;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.registration.CodeConfirmationFragment;

import kotlin.jvm.internal.Intrinsics;

public class SmsFragment extends CodeConfirmationFragment {
    @NonNull
    public static final String TAG = SmsFragment.class.getCanonicalName();

    @NonNull
    public static SmsFragment newInstance(@NonNull RegTrack regTrack, long timeToResendPermissionInSeconds) {
        // The next line writes into getArguments() directly, so it relies on createFragment having
        // attached an arguments bundle.
        SmsFragment smsFragment = BaseDomikFragment.createFragment(regTrack, SmsFragment::new);
        smsFragment.getArguments().putLong("deny_resend_until", timeToResendPermissionInSeconds);
        return smsFragment;
    }

    @NonNull
    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.SMS_CODE_ENTRY;
    }

    @NonNull
    @Override
    public final BaseViewModel createViewModel(@NonNull Component component) {
        // The cast ties this screen to DaggerAppComponent, and any other Component implementation
        // throws ClassCastException; the four getters fill SmsViewModel's constructor parameters
        // in order.
        DaggerAppComponent appComponent = (DaggerAppComponent) component;
        return new SmsViewModel(
                appComponent.getSyncHelper(),
                appComponent.getPassportDependencies(),
                appComponent.getPreferences(),
                appComponent.getExperimentsFlags()
        );
    }

    @Override
    public final void submitCode() {
        eventReporter.reportNextPressed();
        ResultController<RegTrack> codeConfirmer = ((SmsViewModel) this.viewModel).codeConfirmer;
        DomikTrack track = this.currentTrack;
        String code = codeInput.getCode();
        // Loading is posted before the task starts, so observers see the loading state before
        // verification can report back; postValue also works off the main thread.
        codeConfirmer.loading.postValue(Boolean.TRUE);
        Cancelable cancelable = Task.executeAsync(new SmsCodeVerifier(codeConfirmer, track, code));
        // The running verification is handed to the controller's taskRunner, so the controller
        // holds a Cancelable for it.
        codeConfirmer.taskRunner.add(cancelable);
    }

    @Override
    public final void resendCode() {
        SmsViewModel viewModel = (SmsViewModel) this.viewModel;
        // currentTrack must be an RegTrack here, or this cast throws ClassCastException.
        RegTrack authTrack2 = (RegTrack) currentTrack;
        PhoneValidationController smsSender = viewModel.smsSender;
        String trackId = authTrack2.requireTrackId();
        String phoneNumber = authTrack2.phoneNumber;
        // A missing phone number fails fast with a NullPointerException; the throw null after it
        // only ends the branch for the compiler.
        if (phoneNumber == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        smsSender.startPhoneValidation(
                authTrack2,
                trackId,
                phoneNumber
        );
    }

    @Override
    public final void onPrepare() {
        // The flag is copied before super.onPrepare() so the reporter already carries it while the
        // base class prepares; the cast requires the track to be a RegTrack.
        eventReporter.fromLoginRepair = ((RegTrack) currentTrack).fromLoginRepair;
        super.onPrepare();
    }
}
