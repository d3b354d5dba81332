/*
 * Runs when the user declines the alert. It hides the dialog through ViewUtilsKt.hide and hands it
 * a DeniedCallbackAction, which reports false to onResult when run.
 */
package app.promo.dialog;

import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DenyPermissionAction extends Lambda<Unit> implements Function0<Unit> {
    public final PorscheDialog dialog;

    public DenyPermissionAction(PorscheDialog porscheDialog) {
        super(0);
        this.dialog = porscheDialog;
    }

    @Override
    public Unit invoke() {
        ViewUtilsKt.hide(this.dialog, new DeniedCallbackAction(this));
        return Unit.INSTANCE;
    }
}
