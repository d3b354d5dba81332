/*
 * Pairs a non-null Money amount with a long value; it defines no equals or hashCode, so instances
 * compare by identity.
 */
package app.resources3;

import app.drive.common.Money;
import kotlin.jvm.internal.Intrinsics;

public final class PromoBonus {
    public final Money amount;
    public final long bonusValue;

    public PromoBonus(Money amount, long bonusValue) {
        if (amount == null) {
            Intrinsics.checkNotNullParameter(null, "amount");
            throw null;
        }
        this.amount = amount;
        this.bonusValue = bonusValue;
    }
}
