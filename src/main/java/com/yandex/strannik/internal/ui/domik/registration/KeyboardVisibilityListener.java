/*
 * Adapts the keyboard detector's Kotlin callback to PhoneRegistrationFragment: each visibility
 * change is cast to Boolean and passed to onKeyboardVisibilityChanged.
 */
package com.yandex.strannik.internal.ui.domik.registration;

import kotlin.jvm.functions.Function1;

public final class KeyboardVisibilityListener implements Function1 {
    public final PhoneRegistrationFragment fragment;

    public KeyboardVisibilityListener(PhoneRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PhoneRegistrationFragment.onKeyboardVisibilityChanged(this.fragment, (Boolean) obj);
        // Returns null in place of Unit; the argument must be a non-null Boolean.
        return null;
    }
}
