/*
 * Stateless singleton action that opens the location settings through PermissionManager and
 * returns Unit; LocationOverlayView binds it to its settings view.
 */
package app.overlay;

import app.keys.PermissionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function0 {

    public static final ResetStateAction INSTANCE = new ResetStateAction();

    public ResetStateAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        PermissionManager.INSTANCE.openLocationSettings();
        return Unit.INSTANCE;
    }
}
