/*
 * Adapts a ChangeListener to TextWatcher, forwarding only the edited text after each change; the
 * before and during callbacks do nothing.
 */
package com.yandex.strannik.internal.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.strannik.internal.async.ChangeListener;

public final class AfterTextChangedListener implements TextWatcher {

    public final ChangeListener<Editable> listener;

    public AfterTextChangedListener(ChangeListener<Editable> listener) {
        this.listener = listener;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The listener receives the live Editable, not a snapshot of its text.
     */
    public final void afterTextChanged(Editable editable) {
        listener.accept(editable);
    }

}
