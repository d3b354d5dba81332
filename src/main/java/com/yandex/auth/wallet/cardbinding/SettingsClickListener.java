package com.yandex.auth.wallet.cardbinding;

import android.view.View;

/**
 * Click handler that calls ensureCameraPermission on the fragment; the clicked view is not used.
 */
public final class SettingsClickListener implements android.view.View.OnClickListener {

    public final CardBindingFragment fragment;

    public SettingsClickListener(CardBindingFragment cardbindingfragment) {
        fragment = cardbindingfragment;
    }

    public static android.view.View.OnClickListener create(CardBindingFragment cardbindingfragment) {
        return new SettingsClickListener(cardbindingfragment);
    }

    @Override
    public final void onClick(View view) {
        CardBindingFragment.checkCameraPermission(fragment);
    }

}
