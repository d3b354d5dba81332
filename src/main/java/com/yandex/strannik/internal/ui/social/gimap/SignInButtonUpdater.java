/*
 * The change callback behind the fragment's text watcher: on every reported change it ignores the
 * passed value and enables the sign-in button exactly when the collected server settings are
 * complete.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import com.yandex.strannik.internal.async.ChangeListener;

public final class SignInButtonUpdater implements ChangeListener {
    public final BaseGimapServerPrefsFragment fragment;

    public SignInButtonUpdater(BaseGimapServerPrefsFragment baseGimapServerPrefsFragment) {
        this.fragment = baseGimapServerPrefsFragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseGimapServerPrefsFragment baseGimapServerPrefsFragment = this.fragment;
        baseGimapServerPrefsFragment.signInButton.setEnabled(baseGimapServerPrefsFragment.isFormValid());
    }
}
