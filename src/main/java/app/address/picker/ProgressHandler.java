package app.address.picker;

public final class ProgressHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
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
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p");
        throw null;
    }
}
