/*
 * Reports a refusal. It reads onResult from the dialog held by the DenyPermissionAction that
 * created it and calls it with false, doing nothing if no callback was given.
 */
package app.promo.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeniedCallbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final DenyPermissionAction dialog;

    public DeniedCallbackAction(DenyPermissionAction denyPermissionAction) {
        super(0);
        this.dialog = denyPermissionAction;
    }

    @Override
    public Unit invoke() {
        Function1 function1 = this.dialog.dialog.onResult;
        if (function1 != null) {
            Unit unit = (Unit) function1.invoke(Boolean.valueOf(false));
        }
        return Unit.INSTANCE;
    }
}
