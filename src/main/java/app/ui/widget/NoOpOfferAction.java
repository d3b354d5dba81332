package app.ui.widget;

import com.yandex.mobile.drive.model.entity.Offer;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Default details action: accepts a non-null offer and does nothing.
 */
public final class NoOpOfferAction extends Lambda implements Function1 {
    public static final NoOpOfferAction INSTANCE = new NoOpOfferAction();

    public NoOpOfferAction() {
        super(1);
    }

    @Override
    public Object invoke(Object offer) {
        if ((Offer) offer != null) {
            return Unit.a;
        }
        Intrinsics.a("it");
        throw null;
    }
}
