/*
 * When called, builds the SMS code screen for one binding state. Its arguments are the state's
 * bundle plus the resend deadline under "deny_resend_until".
 */
package com.yandex.strannik.internal.ui.bind_phone.phone_number;

import android.os.Bundle;

import com.yandex.strannik.internal.ui.bind_phone.BindPhoneProperties;
import com.yandex.strannik.internal.ui.bind_phone.sms.BindPhoneSmsFragment;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

public final class SmsFragmentFactory implements Callable {
    public final BindPhoneProperties phoneState;

    public SmsFragmentFactory(BindPhoneProperties phoneState) {
        this.phoneState = phoneState;
    }

    @Override
    public final Object call() {
        BindPhoneProperties newState = this.phoneState;

        Fragment fragment = new BindPhoneSmsFragment();
        Bundle bundle = new Bundle();
        // toBundle is inherited, and it is not shown to contain denyResendUntil, so the deadline
        // is added alongside it.
        bundle.putAll(newState.toBundle());
        bundle.putLong("deny_resend_until", newState.denyResendUntil);
        fragment.setArguments(bundle);
        return fragment;
    }
}
