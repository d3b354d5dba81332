/*
 * Maps an Offer to a Sequence of its wallets for the flatMap in PaymentAccountView.setOffers. A
 * shared INSTANCE serves every offer.
 */
package app.car.preview;

import com.yandex.mobile.drive.model.entity.Offer;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferWalletsMapper extends Lambda implements Function1 {
    public static final OfferWalletsMapper INSTANCE = new OfferWalletsMapper();

    public OfferWalletsMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Offer it = (Offer) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");

        }

        Iterable wallets = it.wallets;
        if (wallets == null) {
            // An offer with no wallet list contributes an empty sequence, so flatMap simply passes
            // over it.
            wallets = (Iterable) EmptyList.INSTANCE;
        }

        return kotlin.collections.CollectionsKt.asSequence(wallets);
    }

}
