package app.address.picker;

/**
 * Closes the sheet through closeWith's default-argument variant, passing no value.
 */
public final class ReloadAction extends n1.w.c.l implements n1.w.b.a {
    public final OfferSheetView controller;

    public ReloadAction(OfferSheetView controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        OfferSheetView.closeWith$default(this.controller, null, 1);
        return n1.o.a;
    }
}
