/*
 * No-argument callback that holds a PhotoAdapter and a TempFileHandle. When invoked, it passes
 * that handle to the adapter's deletePhoto and returns Unit.
 */
package app.carousel.adapter;

import app.accounts.TempFileHandle;

public final class OfferDetailsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TempFileHandle offer;
    public final PhotoAdapter owner;

    public OfferDetailsAction(PhotoAdapter owner, TempFileHandle offer) {
        super(0);
        this.owner = owner;
        this.offer = offer;
    }

    @Override
    public Object invoke() {
        this.owner.deletePhoto(offer);
        return kotlin.Unit.INSTANCE;
    }
}
