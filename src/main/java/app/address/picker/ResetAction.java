/*
 * No-argument action that dismisses the OfferSheetView held by its ControllerHolder; the holder's
 * controller is read only when the action runs.
 */
package app.address.picker;

public final class ResetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ControllerHolder controllerRef;

    public ResetAction(ControllerHolder controllerHolder) {
        super(0);
        this.controllerRef = controllerHolder;
    }

    @Override
    public Object invoke() {
        OfferSheetView.dismiss$default(this.controllerRef.controller);
        return kotlin.Unit.INSTANCE;
    }
}
