/*
 * Forwards each click on the view to InputController.onActionClicked for the controller given at
 * construction.
 */
package com.yandex.strannik.internal.ui.input;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final InputController target;

    public ActionClickListener(InputController controller) {
        this.target = controller;
    }

    @Override
    public final void onClick(View view) {
        InputController.onActionClicked(this.target);
    }
}
