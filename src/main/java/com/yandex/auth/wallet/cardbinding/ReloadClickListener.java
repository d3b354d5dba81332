/*
 * View click listener that calls CardBindingFragment.clearNumber for the fragment it holds; the
 * clicked view is not read, so every view it is attached to gets the same behavior.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.View;

public final class ReloadClickListener implements android.view.View.OnClickListener {

    public final CardBindingFragment fragment;

    public ReloadClickListener(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(CardBindingFragment fragment) {
        return new ReloadClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        CardBindingFragment.clearNumber(fragment);
    }

}
