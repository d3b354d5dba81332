/*
 * No-argument action that closes its OfferSheetView through closeWith$default, passing null as the
 * first argument.
 */
package app.address.picker;

public final class ReloadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OfferSheetView controller;

    public ReloadAction(OfferSheetView controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        OfferSheetView.closeWith$default(this.controller, null, 1);
        return kotlin.Unit.INSTANCE;
    }
}
