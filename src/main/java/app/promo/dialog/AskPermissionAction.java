/*
 * Wraps the dialog's askPermission step as a no-argument Kotlin function reference, so it can be
 * bound as a tap handler. When invoked, it either shows a two-button alert through the current
 * screen's AlertDialogHelper or reports true to the dialog's onResult callback directly.
 */
package app.promo.dialog;

import app.ScreenActivity;
import app.quarenor.LandingInfo.PorscheLanding;
import app.keys.AlertDialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class AskPermissionAction extends FunctionReference implements Function0 {
    public AskPermissionAction(PorscheDialog porscheDialog) {
        super(0, porscheDialog);
    }

    @Override
    public final String getName() {
        return "askPermission";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PorscheDialog.class);
    }

    @Override
    public final String getSignature() {
        // Descriptor for a method with no parameters and a void return, reported as reflection
        // metadata along with getName and getOwner.
        return "askPermission()V";
    }

    @Override
    public Object invoke() {
        PorscheDialog porscheDialog = (PorscheDialog) this.receiver;
        // Ask only when the landing supplies all alert texts; otherwise grant at once.
        if (!kotlin.text.StringsKt.isBlank(porscheDialog.info.acceptButton) && !kotlin.text.StringsKt.isBlank(porscheDialog.info.message)
                && !kotlin.text.StringsKt.isBlank(porscheDialog.info.declineButton)) {
            // With no current activity, or no AlertDialogHelper on it, nothing is shown and
            // onResult is never invoked, so the caller gets no answer.
            ScreenActivity currentActivity = ScreenActivity.holder.getCurrent();
            if (currentActivity != null) {
                AlertDialogHelper alertDialogHelper = currentActivity.getAlertDialogHelper();
                if (alertDialogHelper != null) {
                    PorscheLanding porscheLanding = porscheDialog.info;
                    // Only the message, accept text and decline text are supplied. Accept runs
                    // RequestPermissionAction and decline runs DenyPermissionAction, and each of
                    // them hides the dialog before reporting.
                    AlertDialogHelper.showAlert$default(alertDialogHelper, null, porscheLanding.message, null, null, null, null, porscheLanding.acceptButton, null, new RequestPermissionAction(porscheDialog), porscheDialog.info.declineButton, null, new DenyPermissionAction(porscheDialog), null, null, false, null, 62653);
                }
            }
        } else {
            Function1 function1 = porscheDialog.onResult;
            if (function1 != null) {
                Unit unit = (Unit) function1.invoke(Boolean.valueOf(true));
            }
        }
        return Unit.INSTANCE;
    }
}
