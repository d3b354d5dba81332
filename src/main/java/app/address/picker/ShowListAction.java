package app.address.picker;

public final class ShowListAction extends n1.w.c.l implements n1.w.b.a {
    public final OfferSheetView controller;

    public ShowListAction(OfferSheetView offerSheetView) {
        super(0);
        this.controller = offerSheetView;
    }

    @Override
    public Object invoke() {
        // Only forwards true to focusCarOrBack's default-argument variant.
        OfferSheetView.focusCarOrBack$default(this.controller, true);
        return n1.o.a;
    }
}
