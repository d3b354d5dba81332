/*
 * Two-argument callback that forwards a float progress value to the OfferSheetView's
 * setProgressValue.
 */
package app.address.picker;

public final class ProgressHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Float, android.animation.ValueAnimator, kotlin.Unit> {
    public final OfferSheetView controller;

    public ProgressHandler(OfferSheetView offerSheetView) {
        super(2);
        this.controller = offerSheetView;
    }

    /**
     * The first argument is the progress value for the sheet; the animator is ignored.
     */
    @Override
    public kotlin.Unit invoke(Float progress, android.animation.ValueAnimator animator) {
        // A null progress is rejected with an exception naming "p" instead of being forwarded.
        if (progress != null) {
            this.controller.setProgressValue(progress.floatValue());
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p");
        throw null;
    }
}
