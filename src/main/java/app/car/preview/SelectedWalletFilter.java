package app.car.preview;

import com.yandex.mobile.drive.model.entity.Offer;

import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Tests a wallet's selected flag against true. Only wallets passing this test supply ids that
 * PaymentAccountView prefers.
 */
public final class SelectedWalletFilter extends Lambda implements Function1 {
    public static final SelectedWalletFilter INSTANCE = new SelectedWalletFilter();

    public SelectedWalletFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Offer.Wallet it = (Offer.Wallet) o;
        if (it == null) {
            Intrinsics.a("it");

        }

        return Intrinsics.a(it.selected, Boolean.valueOf(true));
    }

}
