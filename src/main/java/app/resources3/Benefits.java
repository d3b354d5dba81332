/*
 * Groups the promocode, discount, promo card and promo bonus lists with a Money bonus amount as a
 * value type. The constructor rejects any null argument with a NullPointerException. equals
 * compares all five fields with Kotlin's null-safe areEqual, hashCode combines the same fields,
 * and toString lists them by name. List equality goes through each element's equals, so PromoBonus
 * elements, which define none, match only by identity.
 */
package app.resources3;

import java.util.List;

import app.drive.common.Money;
import kotlin.jvm.internal.Intrinsics;

public final class Benefits {
    public final Money bonusAmount;
    public final List<Discount> discounts;
    public final List<Promocode> promocodes;
    /**
     * Unlike the other fields it is not final and can be reassigned after construction; equals and
     * hashCode read its current value.
     */
    public List<PromoBonus> promoBonuses;
    public final List<PromoCard> promoCards;

    public Benefits(List<Promocode> promocodes, List<Discount> discounts, List<PromoCard> promoCards, Money bonusAmount, List<PromoBonus> promoBonuses) {
        if (promocodes == null) {
            Intrinsics.checkNotNullParameter(null, "promocodes");
            throw null;
        }
        if (discounts == null) {
            Intrinsics.checkNotNullParameter(null, "discounts");
            throw null;
        }
        if (promoCards == null) {
            Intrinsics.checkNotNullParameter(null, "promoCards");
            throw null;
        }
        if (bonusAmount == null) {
            Intrinsics.checkNotNullParameter(null, "bonusAmount");
            throw null;
        }
        if (promoBonuses == null) {
            Intrinsics.checkNotNullParameter(null, "promoBonuses");
            throw null;
        }
        this.promocodes = promocodes;
        this.discounts = discounts;
        this.promoCards = promoCards;
        this.bonusAmount = bonusAmount;
        this.promoBonuses = promoBonuses;
    }

    public final Money getBonusAmount() {
        return this.bonusAmount;
    }

    public final List<PromoBonus> getPromoBonuses() {
        return this.promoBonuses;
    }

    /**
     * A same-instance comparison returns true at once; null and any object that is not a Benefits
     * are unequal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Benefits) {
                Benefits benefits = (Benefits) obj;
                if (Intrinsics.areEqual(this.promocodes, benefits.promocodes) && Intrinsics.areEqual(this.discounts, benefits.discounts) && Intrinsics.areEqual(this.promoCards, benefits.promoCards) && Intrinsics.areEqual(this.bonusAmount, benefits.bonusAmount) && Intrinsics.areEqual(this.promoBonuses, benefits.promoBonuses)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Each field's hash is added and then multiplied by 31, giving (((p*31 + d)*31 + c)*31 + b)*31
     * + pb in wrapping int arithmetic, where a null field counts as 0.
     */
    public int hashCode() {
        List<Promocode> promocodes = this.promocodes;
        int i = 0;
        int result = (promocodes != null ? promocodes.hashCode() : 0) * 31;
        List<Discount> discounts = this.discounts;
        result = (result + (discounts != null ? discounts.hashCode() : 0)) * 31;
        List<PromoCard> promoCards = this.promoCards;
        result = (result + (promoCards != null ? promoCards.hashCode() : 0)) * 31;
        Money bonusAmount = this.bonusAmount;
        result = (result + (bonusAmount != null ? bonusAmount.hashCode() : 0)) * 31;
        List<PromoBonus> promoBonuses = this.promoBonuses;
        if (promoBonuses != null) {
            i = promoBonuses.hashCode();
        }
        return result + i;
    }

    /**
     * Fields appear in constructor order, each printed through its own toString.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("Benefits(promocodes=");
        builder.append(this.promocodes);
        builder.append(", discounts=");
        builder.append(this.discounts);
        builder.append(", promoCards=");
        builder.append(this.promoCards);
        builder.append(", bonusAmount=");
        builder.append(this.bonusAmount);
        builder.append(", promoBonuses=");
        builder.append(this.promoBonuses);
        builder.append(")");
        return builder.toString();
    }
}
