/*
 * Holds the phone-binding interactor and two single-delivery events that the background tasks fill
 * with postValue. resendTimer receives the deny-resend-until value from a resend response.
 * CodeConfirmationFragment reads it through getResendTimer. verifiedTrack receives the phone
 * number once the SMS code is accepted.
 */
package com.yandex.strannik.internal.ui.bind_phone.sms;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneInteractor;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.registration.CodeConfirmationFragment;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import androidx.lifecycle.MutableLiveData;

public class BindPhoneSmsViewModel extends BaseDomikViewModel implements CodeConfirmationFragment.ResendTimerProvider {

    public final BindPhoneInteractor bindPhoneInteractor;

    public final SingleLiveEvent<Long> resendTimer = new SingleLiveEvent<>();

    public final SingleLiveEvent<String> verifiedTrack = new SingleLiveEvent<>();

    public BindPhoneSmsViewModel(EventReporter eventReporter,
                                 BindPhoneInteractor bindPhoneInteractor,
                                 ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);
        this.bindPhoneInteractor = bindPhoneInteractor;
    }

    @Override
    public final MutableLiveData<Long> getResendTimer() {
        return resendTimer;
    }
}
