package app.address.picker;

public final class ProgressHandler extends n1.w.c.l implements n1.w.b.c {
    public final OfferSheetView controller;

    public ProgressHandler(OfferSheetView offerSheetView) {
        super(2);
        this.controller = offerSheetView;
    }

    /**
     * The first argument is the progress value for the sheet. The second is unboxed and ignored,
     * but it must be a non-null Number.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).floatValue();
        if (obj != null) {
            OfferSheetView.setProgressValue(this.controller, ((Float) obj).floatValue());
            return n1.o.a;
        }
        n1.w.c.k.a("p");
        throw null;
    }
}
