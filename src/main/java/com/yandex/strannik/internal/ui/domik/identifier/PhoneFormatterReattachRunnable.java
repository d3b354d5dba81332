/*
 * Keeps the phone-number formatter attached to the login field only while the text starts with
 * "+". The fragment posts this after every text change.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

public final class PhoneFormatterReattachRunnable implements Runnable {
    public final IdentifierFragment fragment;

    public PhoneFormatterReattachRunnable(IdentifierFragment identifierFragment) {
        this.fragment = identifierFragment;
    }

    @Override
    public final void run() {
        // Removing first means the formatter is never registered twice across repeated edits.
        fragment.loginEditText.removeTextChangedListener(fragment.phoneFormatter);
        if (fragment.loginEditText.getText().toString().startsWith("+")) {
            fragment.loginEditText.addTextChangedListener(fragment.phoneFormatter);
        }
    }
}
