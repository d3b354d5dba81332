/*
 * Forwards a click to CodeConfirmationFragment.submit, passing the fragment this listener was
 * constructed with.
 */
package com.yandex.strannik.internal.ui.domik.registration;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final CodeConfirmationFragment fragment;

    public SubmitClickListener(CodeConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CodeConfirmationFragment.submit(this.fragment);
    }
}
