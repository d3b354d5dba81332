/*
 * Default details callback for the offer card: it accepts an offer, does nothing and returns Unit,
 * while a null offer ends in an exception.
 */
package app.ui.widget;

import com.yandex.mobile.drive.model.entity.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpOfferAction extends Lambda implements Function1 {
    public static final NoOpOfferAction INSTANCE = new NoOpOfferAction();

    public NoOpOfferAction() {
        super(1);
    }

    @Override
    public Object invoke(Object offer) {
        if ((Offer) offer != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
