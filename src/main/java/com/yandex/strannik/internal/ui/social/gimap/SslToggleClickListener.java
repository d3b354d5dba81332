/*
 * A click listener for the SSL row that flips the fragment's switch, so a tap anywhere on the row
 * changes the setting.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.view.View;

public final class SslToggleClickListener implements View.OnClickListener {
    public final BaseGimapServerPrefsFragment fragment;

    public SslToggleClickListener(BaseGimapServerPrefsFragment baseGimapServerPrefsFragment) {
        this.fragment = baseGimapServerPrefsFragment;
    }

    @Override
    public final void onClick(View input) {
        this.fragment.sslSwitch.toggle();
    }
}
