/*
 * Forwards a click to CodeConfirmationFragment.resend, passing the fragment this listener was
 * constructed with.
 */
package com.yandex.strannik.internal.ui.domik.registration;

import android.view.View;

public final class ResendClickListener implements View.OnClickListener {
    public final CodeConfirmationFragment fragment;

    public ResendClickListener(CodeConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CodeConfirmationFragment.resend(this.fragment);
    }
}
