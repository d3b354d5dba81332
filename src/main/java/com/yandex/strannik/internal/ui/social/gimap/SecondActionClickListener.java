/*
 * A click listener that ignores the clicked view and forwards every click to
 * GimapRouter.onSecondAction for the router it holds.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.view.View;

public final class SecondActionClickListener implements View.OnClickListener {
    public final GimapRouter owner;

    public SecondActionClickListener(GimapRouter gimapRouter) {
        this.owner = gimapRouter;
    }

    @Override
    public final void onClick(View input) {
        GimapRouter.onSecondAction(this.owner);
    }
}
