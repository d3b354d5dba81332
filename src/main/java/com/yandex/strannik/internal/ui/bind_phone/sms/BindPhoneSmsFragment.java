/*
 * Runs the SMS code step of phone binding on top of CodeConfirmationFragment. Submitting or
 * resending starts VerifySmsTask or ResendSmsTask through Task.execute and registers the returned
 * canceller with BindPhoneSmsViewModel. The tasks report back only through the view model's live
 * data: progress, an EventError in resultLiveData, the resend deadline, or the confirmed phone
 * number in verifiedTrack. onResult sorts error codes into DomikActivity callbacks or inline
 * messages, and onStart forwards a confirmed number to DomikActivity. statsReporter is assigned
 * only in createViewModel, so every analytics call here depends on that having run first.
 */
package com.yandex.strannik.internal.ui.bind_phone.sms;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneProperties;
import com.yandex.strannik.internal.ui.domik.DomikActivity;
import com.yandex.strannik.internal.ui.domik.registration.CodeConfirmationFragment;

public class BindPhoneSmsFragment extends CodeConfirmationFragment {
    public static final String TAG = BindPhoneSmsFragment.class.getCanonicalName();

    public EventReporter statsReporter;

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.BIND_PHONE_SMS;
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        DaggerAppComponent daggerAppComponent = (DaggerAppComponent) component;
        // The same dependencies object is both kept here for analytics events and passed to the
        // view model as its EventReporter.
        statsReporter = daggerAppComponent.getPassportDependencies();
        return new BindPhoneSmsViewModel(
                daggerAppComponent.getPassportDependencies(),
                daggerAppComponent.bindPhoneInteractorProvider.get(),
                daggerAppComponent.getExperimentsFlags()
        );
    }

    @Override
    public final void onResult(EventError eventError) {
        String errorCode = eventError.errorCode;
        androidx.collection.ArrayMap<String, String> data = new androidx.collection.ArrayMap<>();
        data.put("error", errorCode);
        // Every error is reported twice: once as an SMS_ERROR analytics event carrying the code,
        // and once through the base eventReporter.
        statsReporter.reporter.report(AnalyticsEvents.BindPhone.SMS_ERROR, data);
        eventReporter.reportError(eventError);
        // The branch order decides the outcome when a code matches more than one test. These two
        // codes count as success and finish with the track's own phone number. isErrorMessage is
        // checked before the token codes, so a code it accepts gets an inline message even if a
        // later branch would also match.
        if ("phone_secure.bound_and_confirmed".equals(errorCode)
                || "phone.confirmed".equals(errorCode)) {
            final DomikActivity domikActivity = (DomikActivity) requireActivity();
            domikActivity.onPhoneConfirmed((BindPhoneProperties) currentTrack,
                    ((BindPhoneProperties) currentTrack).getPhoneNumber());
        } else if (((BindPhoneSmsViewModel) viewModel).errors.isErrorMessage(errorCode)) {
            showErrorMessage(errorCode);
        } else if ("oauth_token.invalid".equals(errorCode)
                || "account.not_found".equals(errorCode)) {
            ((DomikActivity) requireActivity()).onBindPhoneAccountInvalid((BindPhoneProperties) currentTrack);
        } else if (!((BindPhoneSmsViewModel) viewModel).errors.isFatal(errorCode) && isCodeError(errorCode)) {
            showError(((BindPhoneSmsViewModel) viewModel).errors, errorCode);
        } else {
            final DomikActivity domikActivity = (DomikActivity) requireActivity();
            domikActivity.onBindPhoneError();
        }
    }

    /**
     * Matches by prefix for "confirmation_code", so "confirmation_code.invalid" returns true while
     * "code.expired" returns false. errorCode must be non-null, because startsWith throws on null.
     */
    public final boolean isCodeError(String errorCode) {
        return errorCode.startsWith("confirmation_code")
                || "code.invalid".equals(errorCode)
                || "code.empty".equals(errorCode);
    }

    @Override
    public final void onProgressChanged(boolean isLoading) {
        super.onProgressChanged(isLoading);
        // The input stays disabled while a request runs, so the code can't be edited or submitted
        // again until the task posts false.
        codeInput.setEnabled(!isLoading);
    }

    @Override
    public final void submitCode() {
        statsReporter.reporter.report(AnalyticsEvents.BindPhone.SMS_NEXT, new androidx.collection.ArrayMap<String, String>());
        BindPhoneSmsViewModel smsViewModel = (BindPhoneSmsViewModel) viewModel;
        BindPhoneProperties properties = (BindPhoneProperties) currentTrack;
        String code = codeInput.getCode();
        // Progress is raised before the task starts. VerifySmsTask catches every Throwable and
        // then posts false, so the spinner is always cleared.
        smsViewModel.progressLiveData.postValue(Boolean.TRUE);
        smsViewModel.addCanceller(Task.execute(new VerifySmsTask(smsViewModel, properties, code)));
    }

    @Override
    public final void resendCode() {
        statsReporter.reporter.report(AnalyticsEvents.BindPhone.SMS_RESEND, new androidx.collection.ArrayMap<String, String>());
        BindPhoneSmsViewModel smsViewModel = (BindPhoneSmsViewModel) viewModel;
        BindPhoneProperties properties = (BindPhoneProperties) currentTrack;
        // The UI language from resources is passed so the bindPhone request that resends the SMS
        // can use it.
        String language = getString(R.string.passport_ui_language);
        smsViewModel.progressLiveData.postValue(Boolean.TRUE);
        smsViewModel.addCanceller(Task.execute(new ResendSmsTask(smsViewModel, properties, language)));
    }

    @Override
    public void onStart() {
        super.onStart();

        ((BindPhoneSmsViewModel) viewModel).verifiedTrack.observeOnce(
                this,
                (verifiedTrack) -> ((DomikActivity) requireActivity()).onPhoneConfirmed((BindPhoneProperties) currentTrack, verifiedTrack));
    }

    @Override
    public void onStop() {
        super.onStop();

        ((BindPhoneSmsViewModel) viewModel).verifiedTrack
                .removeObservers(this);
    }
}
