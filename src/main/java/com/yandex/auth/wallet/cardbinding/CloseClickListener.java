/*
 * View click listener that runs CardBindingFragment.onSubmitClick for its fragment; the clicked
 * view itself is not read.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.View;

public final class CloseClickListener implements android.view.View.OnClickListener {

    public final CardBindingFragment fragment;

    public CloseClickListener(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(CardBindingFragment fragment) {
        return new CloseClickListener(fragment);
    }

    /**
     * Every view this listener is attached to triggers the same submit handling.
     */
    @Override
    public final void onClick(View view) {
        CardBindingFragment.onSubmitClick(fragment);
    }

}
