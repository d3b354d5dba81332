/*
 * Function0 run on a done tap: it calls ViewUtilsKt.hide on the dialog with an
 * InvokeOnDismissAction wrapping this action, then returns Unit.
 */
package app.promo.dialog;

import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.quarenor.LandingInfo;

/**
 * Runs when the done button of {@link PremiumDialogView} is tapped.
 */
public final class PremiumDoneAction extends Lambda implements Function0 {

    public final PremiumDialogView dialog;
    public final Function0 onDone;

    public PremiumDoneAction(PremiumDialogView dialog, LandingInfo info, Function0 onDone) {
        super(0);
        this.dialog = dialog;
        // onDone may be null when the dialog was built with bit 4 of defStyleAttr set.
        this.onDone = onDone;
    }

    @Override
    public Object invoke() {
        ViewUtilsKt.hide(dialog, new InvokeOnDismissAction(this));
        return Unit.INSTANCE;
    }
}
