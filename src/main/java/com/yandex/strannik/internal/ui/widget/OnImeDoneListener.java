/*
 * Runs an action when the keyboard's done action is triggered on a text field.
 */
package com.yandex.strannik.internal.ui.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that runs the given action on the IME "done" action.
 */
public final class OnImeDoneListener implements TextView.OnEditorActionListener {
    public final Function0<Unit> action;

    public OnImeDoneListener(Function0<Unit> action) {
        // A null action fails Kotlin's parameter check under the name listener.
        if (action != null) {
            this.action = action;
        } else {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action.invoke();
            // Returning true consumes the done action; any other action returns false and is left
            // to default handling.
            return true;
        }
        return false;
    }
}
