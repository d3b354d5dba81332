/*
 * Models the lines of a bill as four final subclasses: a section heading, a common charge with
 * optional details, a bonus, and a discount with an optional icon. Each subclass keeps its own
 * fields and implements field-by-field equality and hashing, so an item equals only another item
 * of the exact same subclass. The shared base stores nothing. Every subclass rejects a null title,
 * and all but Section also reject a null cost.
 */
package app.resources2;

import android.net.Uri;

import app.drive.common.Money;
import d.b.a.a.FloatLerp;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract root of the item kinds. Code that receives a BillItem has to check the concrete
 * subclass to read any field, since the base exposes none.
 */
public abstract class BillItem {

    /**
     * A heading line with only a title and no amount.
     */
    public static final class Section extends BillItem {

        public final String title;

        public Section(String title) {
            super(title, null);
            // The base constructor has already run with the raw title, but it ignores it, so a
            // null title is still rejected here before any field is set.
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            this.title = title;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                // The check is against Section itself, so a Common with the same title never
                // equals this section.
                if (((other instanceof Section)) &&
                        (Intrinsics.areEqual(title, ((Section) other).title))) {
                    return true;
                }
            } else {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The hash is the title's own hash, for example 65 for the title "A".
            String titleValue = title;
            return titleValue != null ? titleValue.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return FloatLerp.a(FloatLerp.a("Section(title="), title, ")");
        }
    }

    /**
     * A charged line with a required title and cost plus optional free-text details.
     */
    public static final class Common extends BillItem {
        public final String title;
        public final String details;
        public final Money cost;

        public Common(String title, String details, Money cost) {
            super(title, null);
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            // Details may be null; only title and cost are checked.
            if (cost == null) {
                Intrinsics.checkNotNullParameter(null, "cost");
                throw null;
            }
            this.title = title;
            this.details = details;
            this.cost = cost;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if ((other instanceof Common)) {
                    Common common = (Common) other;
                    if ((Intrinsics.areEqual(title, common.title))
                            && (Intrinsics.areEqual(details, common.details))
                            && (Intrinsics.areEqual(cost, common.cost))) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String titleValue = title;
            int titleHash = (titleValue != null ? titleValue.hashCode() : 0) * 31;
            String detailsValue = details;
            // Computed as (title*31 + details)*31 + cost, with 0 for null details. A title hash of
            // 65, no details and a cost hash of 2 give 65*961 + 2 = 62467.
            return (titleHash + (detailsValue != null ? detailsValue.hashCode() : 0)) * 31
                    + (cost != null ? cost.hashCode() : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = FloatLerp.a("Common(title=");
            builder.append(title);
            builder.append(", details=");
            builder.append(details);
            builder.append(", cost=");
            builder.append(cost);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * A line with a title and an amount but no details or icon.
     */
    public static final class Bonus extends BillItem {
        public final String title;
        public final Money cost;

        public Bonus(String title, Money cost) {
            super(title, null);
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (cost == null) {
                Intrinsics.checkNotNullParameter(null, "cost");
                throw null;
            }
            this.title = title;
            this.cost = cost;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if ((other instanceof Bonus)) {
                    Bonus bonus = (Bonus) other;
                    if ((Intrinsics.areEqual(title, bonus.title)) && (Intrinsics.areEqual(cost, bonus.cost))) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String titleValue = title;
            // For a title hash of 65 and a cost hash of 2 this yields 65*31 + 2 = 2017.
            return ((titleValue != null ? titleValue.hashCode() : 0) * 31 + (cost != null ? cost.hashCode() : 0));
        }

        @Override
        public final String toString() {
            StringBuilder builder = FloatLerp.a("Bonus(title=");
            builder.append(title);
            builder.append(", cost=");
            builder.append(cost);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * A reduction line with a title, an amount and an optional icon URI.
     */
    public static final class Discount extends BillItem {
        public final String title;
        public final Money cost;
        public final Uri icon;

        public Discount(String title, Money cost, Uri icon) {
            super(title, null);
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (cost == null) {
                Intrinsics.checkNotNullParameter(null, "cost");
                throw null;
            }
            this.title = title;
            this.cost = cost;
            // The icon is the only field allowed to be null here, and it still takes part in
            // equality and hashing.
            this.icon = icon;
        }

        /**
         * Icons are compared with Uri equality, so two discounts that differ only in icon are not
         * equal.
         */
        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if ((other instanceof Discount)) {
                    Discount discount = (Discount) other;
                    if ((Intrinsics.areEqual(title, discount.title))
                            && (Intrinsics.areEqual(cost, discount.cost))
                            && (Intrinsics.areEqual(icon, discount.icon))) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Uses the same 31-based scheme over title, cost and icon. With a null icon the icon term
         * is 0, so the result is (title*31 + cost)*31.
         */
        @Override
        public final int hashCode() {
            String titleValue = title;
            int titleHash = (titleValue != null ? titleValue.hashCode() : 0) * 31;
            Money costValue = cost;
            int costHash = (titleHash + (costValue != null ? costValue.hashCode() : 0)) * 31;
            Uri iconValue = icon;
            return costHash + (iconValue != null ? iconValue.hashCode() : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = FloatLerp.a("Discount(title=");
            builder.append(title);
            builder.append(", cost=");
            builder.append(cost);
            builder.append(", icon=");
            builder.append(icon);
            builder.append(")");
            return builder.toString();
        }
    }

    // Sealed-class style constructor; the title is kept by each subclass.
    public BillItem(String title, DefaultConstructorMarker marker) {
    }
}
