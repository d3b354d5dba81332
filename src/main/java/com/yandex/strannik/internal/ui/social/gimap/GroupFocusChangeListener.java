/*
 * A focus listener that redraws a stored view group whenever the watched view gains or loses
 * focus, such as the port field inside its container.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.view.View;
import android.view.ViewGroup;

public final class GroupFocusChangeListener implements View.OnFocusChangeListener {
    public final ViewGroup viewGroup;

    public GroupFocusChangeListener(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public final void onFocusChange(View input, boolean hasFocus) {
        BaseGimapServerPrefsFragment.invalidateGroup(this.viewGroup);
    }
}
