/*
 * Resends the binding SMS off the main thread by calling bindPhone again with the track, its phone
 * number and the UI language. The response's denyResendUntil goes to resendTimer. Any failure is
 * logged and posted to resultLiveData as an EventError. Progress is cleared in either case.
 */
package com.yandex.strannik.internal.ui.bind_phone.sms;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneProperties;

public final class ResendSmsTask implements Runnable {

    public final BindPhoneSmsViewModel viewModel;

    public final BindPhoneProperties properties;

    public final String language;   // getString(R.string.passport_ui_language)

    public ResendSmsTask(BindPhoneSmsViewModel bindPhoneSmsViewModel, BindPhoneProperties bindPhoneProperties, String language) {
     viewModel   = bindPhoneSmsViewModel;
     properties   = bindPhoneProperties;
     this.language = language;
    }

    @Override
    public final void run() {
     final BindPhoneSmsViewModel viewModel = this.viewModel;
     final BindPhoneProperties properties = this.properties;
     final String language = this.language;
        try {
            // denyResendUntil is read straight from the bindPhone response and posted as the new
            // resend deadline.
            viewModel.resendTimer.postValue(viewModel.bindPhoneInteractor.bindPhone(
                    properties, properties.getPhoneNumber(), language).denyResendUntil);
        } catch (Throwable throwable) {
            Logger.error("BindPhoneSmsViewModel", "Resend sms error:", throwable);
            viewModel.resultLiveData.postValue(viewModel.errors.toEventError(throwable));
        }
        // This runs after both success and the catch block, because every Throwable is caught
        // above.
        viewModel.progressLiveData.postValue(Boolean.FALSE);
    }
}
