package app.car.preview;

import com.yandex.mobile.drive.model.entity.Offer;

import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Gives the wallet id that PaymentAccountView then looks up among its account ids.
 */
public final class WalletIdMapper extends Lambda implements Function1 {
    public static final WalletIdMapper INSTANCE = new WalletIdMapper();

    public WalletIdMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Offer.Wallet it = (Offer.Wallet) o;
        if (it == null) {
            Intrinsics.a("it");

        }

        return it.id;
    }

}
