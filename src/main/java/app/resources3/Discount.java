/*
 * Value type for one discount: an id, an optional DiscountAmount, a title, a description and an
 * icon Uri. The constructor rejects a null id, title, description or icon but accepts a null
 * discount. equals, hashCode and toString cover all five fields in constructor order, and a null
 * discount is handled by areEqual in equals and counts as 0 in hashCode.
 */
package app.resources3;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class Discount {
    public final DiscountAmount discount;
    public final String id;
    public final Uri icon;
    public final String description;
    public final String title;

    /**
     * discount is the only argument left unchecked, so code that reads it must handle null.
     */
    public Discount(String id, DiscountAmount discount, String title, String description, Uri icon) {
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
        if (icon == null) {
            Intrinsics.checkNotNullParameter(null, "icon");
            throw null;
        }
        this.id = id;
        this.discount = discount;
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    /**
     * Two Discounts whose discount fields are both null can still be equal, because areEqual
     * treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Discount) {
                Discount other = (Discount) obj;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.discount, other.discount) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.icon, other.icon)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes (((id*31 + discount)*31 + title)*31 + description)*31 + icon in wrapping int
     * arithmetic; a null discount contributes 0, which keeps the hash consistent with equals.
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
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        Uri icon = this.icon;
        if (icon != null) {
            i = icon.hashCode();
        }
        return result + i;
    }

    /**
     * A missing amount prints as discount=null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("Discount(id=");
        builder.append(this.id);
        builder.append(", discount=");
        builder.append(this.discount);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(")");
        return builder.toString();
    }
}
