/*
 * Predicate for PaymentAccountView.setOffers that keeps only wallets whose selected flag is true.
 * A null or false flag is rejected, since areEqual compares against Boolean TRUE and tolerates
 * null.
 */
package app.car.preview;

import com.yandex.mobile.drive.model.entity.Offer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedWalletFilter extends Lambda implements Function1 {
    public static final SelectedWalletFilter INSTANCE = new SelectedWalletFilter();

    public SelectedWalletFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Offer.Wallet it = (Offer.Wallet) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");

        }

        return Intrinsics.areEqual(it.selected, Boolean.valueOf(true));
    }

}
