/*
 * Default onDetails handler for OfferListAdapter. It does nothing for a non-null Offer and returns
 * Unit, but a null argument throws through the Kotlin null check.
 */
package app.carousel.adapter;

import com.yandex.mobile.drive.model.entity.Offer;

public final class NoOpOfferAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpOfferAction INSTANCE = new NoOpOfferAction();

    public NoOpOfferAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        if (((Offer) obj) != null) {
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
