/*
 * Builds an SmsFragment for a registration track, passing the resend limit from the registration
 * result. The result is read only when call() runs, not when the callable is created.
 */
package com.yandex.strannik.internal.ui.domik.base;

import com.yandex.strannik.internal.network.response.RegistrationResult;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.sms.SmsFragment;

import java.util.concurrent.Callable;

public final class SmsCallable implements Callable<SmsFragment> {

    public final RegTrack track;
    public final RegistrationResult result;

    public SmsCallable(RegTrack track, RegistrationResult result) {
        this.track = track;
        this.result = result;
    }

    @Override
    public final SmsFragment call() {
        return SmsFragment.newInstance(track, result.denyResendUntil);
    }

}
