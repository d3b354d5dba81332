/*
 * View click listener that calls CardBindingFragment.checkCameraPermission for the fragment it
 * holds, whichever view was clicked.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.View;

public final class SettingsClickListener implements android.view.View.OnClickListener {

    public final CardBindingFragment fragment;

    public SettingsClickListener(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(CardBindingFragment fragment) {
        return new SettingsClickListener(fragment);
    }

    /**
     * It holds no state of its own, so each click simply repeats the call.
     */
    @Override
    public final void onClick(View view) {
        CardBindingFragment.checkCameraPermission(fragment);
    }

}
