/*
 * Calls PhoneRegistrationFragment.onPhoneNumberChanged for every accepted value, ignoring the
 * value itself; the fragment wraps it in AfterTextChangedListener to clear errors on edits.
 */
package com.yandex.strannik.internal.ui.domik.registration;

import com.yandex.strannik.internal.async.ChangeListener;

public final class SmsReceivedListener implements ChangeListener {
    public final PhoneRegistrationFragment fragment;

    public SmsReceivedListener(PhoneRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        PhoneRegistrationFragment.onPhoneNumberChanged(this.fragment);
    }
}
