/*
 * Receives after-text-changed callbacks for the login field and forwards them, with the root view,
 * to IdentifierFragment.onLoginTextChanged, which clears the error and schedules formatter
 * reattachment.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import android.view.View;

import com.yandex.strannik.internal.async.ChangeListener;

public final class PostLoginFocusCallback implements ChangeListener {
    public final IdentifierFragment fragment;
    public final View view;

    public PostLoginFocusCallback(IdentifierFragment identifierFragment, View view) {
        this.fragment = identifierFragment;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        IdentifierFragment.onLoginTextChanged(fragment, view);
    }
}
