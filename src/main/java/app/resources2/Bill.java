/*
 * Holds a bill as a value: a required total cost, an optional tariff name and a required list of
 * line items. Equality, hashing and the text form all use these three fields, so bills with equal
 * cost, tariff and items act as the same map key.
 */
package app.resources2;

import app.drive.common.Money;
import d.b.a.a.FloatLerp;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Bill {

    public final Money cost;

    public final String tariff;

    public final List<BillItem> items;

    /**
     * Cost and items must be non-null and throw otherwise. A null tariff is accepted, and the item
     * list reference is kept as given.
     */
    public Bill(Money cost, String tariff, List<? extends BillItem> items) {
        if (cost == null) {
            Intrinsics.checkNotNullParameter(null, "cost");
            throw null;
        }
        if (items == null) {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }
        this.cost = cost;
        this.tariff = tariff;
        this.items = (List<BillItem>) items;
    }

    public final Money getCost() {
        return this.cost;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof Bill)) {
                Bill bill = (Bill) other;
                if ((Intrinsics.areEqual(cost, bill.cost))
                        && (Intrinsics.areEqual(tariff, bill.tariff))
                        && (Intrinsics.areEqual(items, bill.items))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields combine as (cost*31 + tariff)*31 + items, with 0 for a null tariff. For a cost
        // hash of 1, no tariff and an empty list (hash 1), the result is 962.
        Money costValue = cost;
        int costHash = (costValue != null ? costValue.hashCode() : 0) * 31;
        String tariffValue = tariff;
        return (costHash + (tariffValue != null ? tariffValue.hashCode() : 0)) * 31
                + (items != null ? items.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = FloatLerp.a("Bill(cost=");
        builder.append(cost);
        builder.append(", tariff=");
        builder.append(tariff);
        builder.append(", items=");
        return FloatLerp.a(builder, items, ")");
    }
}
