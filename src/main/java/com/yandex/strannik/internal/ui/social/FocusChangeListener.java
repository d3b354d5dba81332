/*
 * Forwards focus changes to the fragment's static handler with only the new focus state; which
 * view changed is not passed along.
 */
package com.yandex.strannik.internal.ui.social;

import android.view.View;

import androidx.annotation.NonNull;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    @NonNull
    public final MailPasswordLoginFragment fragment;

    public FocusChangeListener(@NonNull MailPasswordLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        MailPasswordLoginFragment.onFieldFocusChanged(fragment, focused);
    }
}
