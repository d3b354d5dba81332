/*
 * Value type for a promocode: an id, an optional DiscountAmount, a title and a description. The
 * constructor requires a non-null id, title and description. equals compares all four fields with
 * null-safe areEqual, hashCode combines them with multiplier 31, and toString lists them in
 * constructor order.
 */
package app.resources3;

import kotlin.jvm.internal.Intrinsics;

public final class Promocode {
    public final DiscountAmount discount;
    public final String id;
    public final String description;
    public final String title;

    /**
     * discount may be null, as in Discount, and such promocodes still compare and hash
     * consistently.
     */
    public Promocode(String id, DiscountAmount discount, String title, String description) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        }
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        if (description == null) {
            Intrinsics.checkNotNullParameter(null, "description");
            throw null;
        }
        this.id = id;
        this.discount = discount;
        this.title = title;
        this.description = description;
    }

    /**
     * Discounts are compared through DiscountAmount.equals, so two discounts with equal
     * descriptions are equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Promocode) {
                Promocode promocode = (Promocode) obj;
                if (Intrinsics.areEqual(this.id, promocode.id) && Intrinsics.areEqual(this.discount, promocode.discount) && Intrinsics.areEqual(this.title, promocode.title) && Intrinsics.areEqual(this.description, promocode.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes ((id*31 + discount)*31 + title)*31 + description, wrapping on int overflow, with a
     * null discount counted as 0. If all four hashes are 1, the result is ((31 + 1)*31 + 1)*31 + 1
     * = 30784.
     */
    public int hashCode() {
        String id = this.id;
        int i = 0;
        int result = (id != null ? id.hashCode() : 0) * 31;
        DiscountAmount discount = this.discount;
        result = (result + (discount != null ? discount.hashCode() : 0)) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        if (description != null) {
            i = description.hashCode();
        }
        return result + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Promocode(id=");
        builder.append(this.id);
        builder.append(", discount=");
        builder.append(this.discount);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(")");
        return builder.toString();
    }
}
