/*
 * The screen where the user enters the number to bind. requestCode copies the entered number into
 * the current state, sets the progress flag and runs PhoneNumberSubmitTask asynchronously. That
 * task posts either navigation to the SMS screen or an error. onResult routes each error code to
 * one of four outcomes: finishing binding, an inline message, restarting binding or closing the
 * activity. onViewCreated pre-fills the number from the bind-phone parameters, or otherwise asks
 * once for a phone number hint.
 */
package com.yandex.strannik.internal.ui.bind_phone.phone_number;

import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.Tasks;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneProperties;
import com.yandex.strannik.internal.ui.domik.DomikActivity;
import com.yandex.strannik.internal.ui.domik.registration.PhoneRegistrationFragment;

/**
 * Fragment for entering the phone number to bind.
 */
public class BindPhoneNumberFragment extends PhoneRegistrationFragment {

    public static final String FRAGMENT_TAG = BindPhoneNumberFragment.class.getCanonicalName();

    /**
     * Assigned in createViewModel, so the analytics calls in onResult and requestCode need the
     * view model to be created first.
     */
    public EventReporter interactor;

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.BIND_PHONE_NUMBER;
    }

    @Override
    public final BaseViewModel createViewModel(final Component component) {
        final DaggerAppComponent dagger = (DaggerAppComponent) component;
        // The same dependency object is kept here and also handed to the view model.
        interactor = dagger.getPassportDependencies();
        return new BindPhoneNumberViewModel(
                dagger.getPassportDependencies(),
                dagger.bindPhoneInteractorProvider.get(),
                dagger.getExperimentsFlags());
    }

    @Override
    public final void onResult(EventError errorEvent) {
        final String errorCode = errorEvent.errorCode;

        final androidx.collection.ArrayMap<String, String> eventParams = new androidx.collection.ArrayMap<>();
        // Every error is reported with its code under the key "error" before it is handled.
        eventParams.put("error", errorCode);
        interactor.reporter
                .reportEvent(AnalyticsEvents.BindPhone.NUMBER_ERROR, eventParams);

        eventReporter.reportError(errorEvent);
        // These two codes mean the number is already bound and confirmed, so the flow ends through
        // finishBindPhone for the selected account instead of showing an error.
        if ("phone.confirmed".equals(errorCode)
                || "phone_secure.bound_and_confirmed".equals(errorCode)) {
            DomikActivity activity = (DomikActivity) requireActivity();
            BindPhoneProperties state = (BindPhoneProperties) currentTrack;
            activity.finishBindPhone(state, state.getSelectedAccount());
        } else if (((BindPhoneNumberViewModel) this.viewModel).errors.isValidationError(errorCode)) {
            showError(((BindPhoneNumberViewModel) this.viewModel).errors, errorCode);
        } else if ("oauth_token.invalid".equals(errorCode)
                || "account.not_found".equals(errorCode)) {
            // Both codes come from BindPhoneInteractor, for a missing account or for a token
            // invalidated after a network failure. Binding restarts from the current state.
            BindPhoneProperties state = (BindPhoneProperties) this.currentTrack;
            ((DomikActivity) requireActivity()).restartBindPhone(state);
        } else if (((BindPhoneNumberViewModel) this.viewModel).errors.isFatal(errorCode)) {
            ((DomikActivity) requireActivity()).close();
        } else {
            // Any code not matched above is shown inline, the same way as a validation error.
            showError(((BindPhoneNumberViewModel) this.viewModel).errors, errorCode);
        }
    }

    @Override
    public final boolean isStandardAction(String action) {
        // Every action counts as standard on this screen.
        return true;
    }

    @Override
    public final void requestCode() {
        interactor.reporter
                .reportEvent(AnalyticsEvents.BindPhone.NUMBER_NEXT, new androidx.collection.ArrayMap<String, String>());
        String enteredPhoneNumber = phoneNumberInput.getText().toString();
        // The state is replaced before the task is built, so both the stored track and the
        // submitted state carry the entered number.
        currentTrack = ((BindPhoneProperties) this.currentTrack).withPhoneNumber(enteredPhoneNumber);
        BindPhoneNumberViewModel phoneViewModel = (BindPhoneNumberViewModel) viewModel;
        BindPhoneProperties state = (BindPhoneProperties) currentTrack;
        // Passed through the task to the interactor's display language lookup.
        String language = getString(R.string.passport_ui_language);
        // Progress is switched on here with setValue, on the main thread. The task switches it off
        // with postValue once it finishes, whether it succeeded or failed.
        phoneViewModel.progressLiveData.setValue(Boolean.TRUE);
        // The canceller returned by runAsync is handed to the view model.
        phoneViewModel.addCanceller(Tasks.runAsync(
                new PhoneNumberSubmitTask(phoneViewModel, state, enteredPhoneNumber, language)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A number supplied in the bind-phone parameters takes precedence over a hint request.
        if (((BindPhoneProperties) currentTrack).getContext().phoneNumber != null) {
            phoneNumberInput.setText(((BindPhoneProperties) currentTrack).getContext().phoneNumber);
            // Places the cursor at the end of the pre-filled text.
            phoneNumberInput.setSelection(phoneNumberInput.getText().length());
            if (!((BindPhoneProperties) currentTrack).getContext().phoneEditable) {
                // Locks the field when the parameters mark the number as not editable.
                phoneNumberInput.setEnabled(false);
            }
            // Marks the hint as handled, so no hint picker appears for a pre-filled number.
            hintRequestSent = true;
            BaseFragment.hideKeyboard(phoneNumberInput);
        } else if (!hintRequestSent) {
            try {
                Logger.log(PhoneRegistrationFragment.TAG, "startIntentSenderForResult");
                startIntentSenderForResult(smsRetriever.getPhoneHintIntent(),
                        100, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                Logger.logError(PhoneRegistrationFragment.TAG, "Failed to send intent for SmsRetriever", e);
            }
            hintRequestSent = true;
        } else {
            // The hint was already requested, so the screen only shows the keyboard for the input.
            BaseFragment.showKeyboard(phoneNumberInput);
        }
    }


}
