/*
 * Click handler that hides the given CommonDialog through ViewUtilsKt.hide$default, passing null
 * for the second argument. The clicked view is ignored.
 */
package app.promo.dialog;

import android.view.View;

import app.quarenor.dialog.CommonDialog;
import app.ui.util.ViewUtilsKt;

public final class DialogClickListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public DialogClickListener(CommonDialog landingDialog) {
        this.dialog = landingDialog;
    }

    @Override
    public final void onClick(View view) {
        ViewUtilsKt.hide$default(this.dialog, null, 1);
    }
}
