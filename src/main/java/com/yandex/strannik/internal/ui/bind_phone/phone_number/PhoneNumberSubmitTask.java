/*
 * Runs asynchronously to submit the number and report the outcome through the view model's live
 * data. On success it posts navigation to the SMS screen built from the returned state; on any
 * exception it posts the mapped error. In both cases it then clears the progress flag.
 */
package com.yandex.strannik.internal.ui.bind_phone.phone_number;

import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneProperties;
import com.yandex.strannik.internal.ui.bind_phone.sms.BindPhoneSmsFragment;

public final class PhoneNumberSubmitTask implements Runnable {
    public final BindPhoneProperties phoneState;

    public final String phoneNumber;

    public final String language;
    public final BindPhoneNumberViewModel viewModel;

    public PhoneNumberSubmitTask(BindPhoneNumberViewModel viewModel, BindPhoneProperties phoneState,
                                 String phoneNumber, String language) {
        this.viewModel = viewModel;
        this.phoneState = phoneState;
        this.phoneNumber = phoneNumber;
        this.language = language;
    }

    @Override
    public final void run() {
        BindPhoneNumberViewModel viewModel = this.viewModel;
        BindPhoneProperties phoneState = this.phoneState;
        String phoneNumber = this.phoneNumber;
        String language = this.language;
        try {
            BindPhoneProperties newState = viewModel.phoneBinder.bindPhone(phoneState, phoneNumber, language);
            SmsFragmentFactory callable = new SmsFragmentFactory(newState);
            // A retryable entry with Mode.SECOND priority; the SMS fragment is built only when its
            // callable is invoked.
            viewModel.navigationLiveData.postValue(new FragmentInfo(callable, BindPhoneSmsFragment.TAG, true,
                    FragmentInfo.Mode.SECOND));
        } catch (Exception e) {
            // Any exception is mapped to an EventError by the view model's error handling and
            // posted as the result.
            EventError event = viewModel.errors.toEventError(e);
            viewModel.resultLiveData.postValue(event);
        }
        // Uses postValue because this runs off the main thread; it is reached after either
        // outcome.
        viewModel.progressLiveData.postValue(false);
    }
}
