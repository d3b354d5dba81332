// Stand-in for the sign-in SDK's resend timer of its SMS code screens, missing from this checkout (the screens
// are not part of it): only the source of the timer's deadline, which the SMS steps' view models implement.
package com.yandex.passport.internal.ui.domik.common;

import androidx.lifecycle.MutableLiveData;

public final class SmsResendTimer {
    private SmsResendTimer() {
    }

    /** Gives the time (ms) until which a new code may not be requested, from the latest code request. */
    public interface TimeoutSource {
        MutableLiveData<Long> getResendTimeout();
    }
}
