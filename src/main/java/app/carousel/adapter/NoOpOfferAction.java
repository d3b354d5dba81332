package app.carousel.adapter;

import com.yandex.mobile.drive.model.entity.Offer;

/**
 * Default onDetails: does nothing, but a null offer throws.
 */
public final class NoOpOfferAction extends n1.w.c.l implements n1.w.b.b {
    public static final NoOpOfferAction INSTANCE = new NoOpOfferAction();

    public NoOpOfferAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        if (((Offer) obj) != null) {
            return n1.o.a;
        }
        n1.w.c.k.a("it");
        throw null;
    }
}
