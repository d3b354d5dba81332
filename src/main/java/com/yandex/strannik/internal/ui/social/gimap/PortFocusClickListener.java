/*
 * A click listener that moves focus to the fragment's port field, so a tap on its surrounding
 * container acts like a tap on the field.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.view.View;

public final class PortFocusClickListener implements View.OnClickListener {
    public final BaseGimapServerPrefsFragment fragment;

    public PortFocusClickListener(BaseGimapServerPrefsFragment baseGimapServerPrefsFragment) {
        this.fragment = baseGimapServerPrefsFragment;
    }

    @Override
    public final void onClick(View input) {
        this.fragment.portEditText.requestFocus();
    }
}
