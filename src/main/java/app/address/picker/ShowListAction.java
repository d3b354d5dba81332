/*
 * No-argument action that calls focusCarOrBack$default on its OfferSheetView with true.
 */
package app.address.picker;

public final class ShowListAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OfferSheetView controller;

    public ShowListAction(OfferSheetView offerSheetView) {
        super(0);
        this.controller = offerSheetView;
    }

    @Override
    public Object invoke() {
        OfferSheetView.focusCarOrBack$default(this.controller, true);
        return kotlin.Unit.INSTANCE;
    }
}
