/*
 * Done-button handler for NightDialog. It hides the dialog through ViewUtilsKt.hide and hands it
 * an InvokeOnDoneAction, which calls the stored onDone when run.
 */
package app.promo.dialog;

import app.quarenor.LandingInfo.NightLanding;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final NightDialog dialog;
    public final Function0 onDone;

    public ShowDialogAction(NightDialog nightDialog, NightLanding nightLanding, Function0 function0) {
        super(0);
        this.dialog = nightDialog;
        this.onDone = function0;
    }

    @Override
    public Unit invoke() {
        ViewUtilsKt.hide(this.dialog, new InvokeOnDoneAction(this));
        return Unit.INSTANCE;
    }
}
