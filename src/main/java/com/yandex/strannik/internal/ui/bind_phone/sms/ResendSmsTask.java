package com.yandex.strannik.internal.ui.bind_phone.sms;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneProperties;

public final class ResendSmsTask implements Runnable {

    public final BindPhoneSmsViewModel viewModel;

    public final BindPhoneProperties properties;

    public final String str;   // getString(R.string.passport_ui_language)

    public ResendSmsTask(BindPhoneSmsViewModel bindPhoneSmsViewModel, BindPhoneProperties bindPhoneProperties, String getString) {
     viewModel   = bindPhoneSmsViewModel;
     properties   = bindPhoneProperties;
     str = getString;
    }

    @Override
    public final void run() {
     final BindPhoneSmsViewModel thiz = viewModel;
     final BindPhoneProperties properties = this.properties;
     final String str = this.str;
        try {
            // Resending repeats the bind-phone request with the stored verified track. The
            // response's denyResendUntil feeds the resend timer.
            thiz.resendTimer.postValue(thiz.bindPhoneInteractor.bindPhone(
                    properties, properties.getPhoneNumber(), str).denyResendUntil);
        } catch (Throwable th) {
            Throwable throwable = th;
            Logger.error("BindPhoneSmsViewModel", "Resend sms error:", throwable);
            thiz.resultLiveData.postValue(thiz.errors.toEventError(throwable));
        }
        // Progress is cleared whether or not the resend failed.
        thiz.progressLiveData.postValue(Boolean.FALSE);
    }
}
