/*
 * A click listener for the sign-in button that delegates to the fragment's abstract
 * onSignInClicked, leaving the sign-in behaviour to each subclass.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.view.View;

public final class SignInClickListener implements View.OnClickListener {
    public final BaseGimapServerPrefsFragment fragment;

    public SignInClickListener(BaseGimapServerPrefsFragment baseGimapServerPrefsFragment) {
        this.fragment = baseGimapServerPrefsFragment;
    }

    @Override
    public final void onClick(View input) {
        this.fragment.onSignInClicked();
    }
}
