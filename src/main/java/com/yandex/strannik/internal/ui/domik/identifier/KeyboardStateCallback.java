/*
 * Adapts keyboard visibility changes from KeyboardDetectorLayout to
 * IdentifierFragment.onKeyboardVisibilityChanged. The argument must be a Boolean, or the cast
 * fails.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import kotlin.jvm.functions.Function1;

public final class KeyboardStateCallback implements Function1 {
    public final IdentifierFragment fragment;

    public KeyboardStateCallback(IdentifierFragment identifierFragment) {
        this.fragment = identifierFragment;
    }

    @Override
    public final Object invoke(Object visible) {
        IdentifierFragment.onKeyboardVisibilityChanged(fragment, (Boolean) visible);
        return null;
    }
}
