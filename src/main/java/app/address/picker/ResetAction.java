package app.address.picker;

public final class ResetAction extends n1.w.c.l implements n1.w.b.a {
    public final ControllerHolder controllerRef;

    public ResetAction(ControllerHolder controllerHolder) {
        super(0);
        this.controllerRef = controllerHolder;
    }

    @Override
    public Object invoke() {
        // The controller is read from the holder when the action runs, not when it is built.
        OfferSheetView.dismiss$default(this.controllerRef.controller);
        return n1.o.a;
    }
}
