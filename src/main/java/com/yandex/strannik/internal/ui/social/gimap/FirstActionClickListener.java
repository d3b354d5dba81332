/*
 * A click listener that ignores the clicked view and forwards every click to
 * GimapRouter.onFirstAction for the router it holds.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.view.View;

public final class FirstActionClickListener implements View.OnClickListener {
    public final GimapRouter owner;

    public FirstActionClickListener(GimapRouter gimapRouter) {
        this.owner = gimapRouter;
    }

    @Override
    public final void onClick(View input) {
        GimapRouter.onFirstAction(this.owner);
    }
}
