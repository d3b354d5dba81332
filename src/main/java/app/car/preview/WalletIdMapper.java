/*
 * Maps an Offer.Wallet to its id field. This is the last step of the chain in
 * PaymentAccountView.setOffers, whose results are looked up as account keys.
 */
package app.car.preview;

import com.yandex.mobile.drive.model.entity.Offer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalletIdMapper extends Lambda implements Function1 {
    public static final WalletIdMapper INSTANCE = new WalletIdMapper();

    public WalletIdMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Offer.Wallet it = (Offer.Wallet) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");

        }

        return it.id;
    }

}
