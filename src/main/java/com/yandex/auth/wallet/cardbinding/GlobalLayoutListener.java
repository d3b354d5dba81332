/*
 * Global-layout listener that calls CardBindingFragment.syncCameraWidth after each layout pass of
 * the view tree it is registered on.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

    public final CardBindingFragment fragment;

    public GlobalLayoutListener(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.ViewTreeObserver.OnGlobalLayoutListener create(CardBindingFragment fragment) {
        return new GlobalLayoutListener(fragment);
    }

    /**
     * Fires on every layout pass until removed from the ViewTreeObserver, so the width sync
     * repeats after each relayout.
     */
    @Override
    public final void onGlobalLayout() {
        CardBindingFragment.syncCameraWidth(fragment);
    }

}
