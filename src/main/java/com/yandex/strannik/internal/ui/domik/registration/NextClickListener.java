/*
 * Forwards a click on the Next button to PhoneRegistrationFragment.onNextClick, which reports the
 * press and then asks the fragment to request a code.
 */
package com.yandex.strannik.internal.ui.domik.registration;

import android.view.View;

public final class NextClickListener implements View.OnClickListener {
    public final PhoneRegistrationFragment fragment;

    public NextClickListener(PhoneRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PhoneRegistrationFragment.onNextClick(this.fragment);
    }
}
