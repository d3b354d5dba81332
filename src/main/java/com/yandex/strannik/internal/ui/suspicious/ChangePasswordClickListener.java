/*
 * Handles the change-password button through the fragment's changePassword. That method posts a
 * ChangePasswordRunnable to the main looper instead of running it inside the click.
 */
package com.yandex.strannik.internal.ui.suspicious;

import android.view.View;

public final class ChangePasswordClickListener implements View.OnClickListener {

    public final SuspiciousEnterFragment fragment;

    public ChangePasswordClickListener(SuspiciousEnterFragment suspiciousEnterFragment) {
        this.fragment = suspiciousEnterFragment;
    }

    @Override
    public final void onClick(View view) {
        SuspiciousEnterFragment.changePassword(this.fragment);
    }
}
