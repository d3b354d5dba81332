package app.resources3;

import app.drive.common.Money;
import n1.w.c.Intrinsics;

/**
 * Has no equals or hashCode, so instances compare by identity.
 */
public final class PromoBonus {
    public final Money amount;
    public final long bonusValue;

    public PromoBonus(Money amount, long bonusValue) {
        if (amount == null) {
            Intrinsics.a("amount");
            throw null;
        }
        this.amount = amount;
        this.bonusValue = bonusValue;
    }
}
