/*
 * Defines the kinds of entries shown in the benefits list, each a small value class built on
 * DiffableItem. Each subclass overrides isSame, which matches entries by a key such as an id,
 * title, amount or height. All but the two separator kinds also override equals, hashCode and
 * toString over all their fields. Where the key is narrower than the fields, as for DiscountItem,
 * PromocodeItem, CardsItem and PromoBonusItem, an entry can be isSame to another yet not equal to
 * it. Constructors taking object arguments reject null through the Kotlin null check before
 * setting any field.
 */
package app.promo.benefits;

import android.net.Uri;

import app.carousel.adapter.DiffableItem;
import app.drive.common.Money;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * BenefitsAdapter.getItemViewType gives every concrete subclass here a view type number, so a new
 * subclass must be added there too.
 */
public abstract class BenefitsItem extends DiffableItem<BenefitsItem> {

    /**
     * Keyed by amount: isSame and equals both compare only amount, so two such entries with equal
     * Money count as the same row with the same content.
     */
    public static final class BonusAmountItem extends BenefitsItem {
        public final Money amount;

        public BonusAmountItem(Money amount) {
            super(null);
            // Reference arguments are checked before assignment, so a constructed item never holds
            // a null amount.
            if (amount != null) {
                this.amount = amount;
            } else {
                Intrinsics.checkNotNullParameter(null, "amount");
                throw null;
            }
        }

        public final Money getAmount() {
            return this.amount;
        }

        @Override
        public boolean isSame(BenefitsItem other) {
            if (other != null) {
                return (other instanceof BonusAmountItem) && Intrinsics.areEqual(((BonusAmountItem) other).amount, this.amount);
            }
            // A null other is refused with the Kotlin null-parameter exception; every isSame in
            // this class handles null the same way.
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        @Override
        public int hashCode() {
            // Because the constructor refuses null, the hash here is simply Money's hash and the
            // zero branch is not taken.
            Money money = this.amount;
            if (money != null) {
                return money.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("BonusAmountItem(amount=");
            sb.append(this.amount);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof BonusAmountItem) {
                BonusAmountItem bonusAmountItem = (BonusAmountItem) obj;
                if (Intrinsics.areEqual(this.amount, bonusAmountItem.amount)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * isSame and equals both compare title, so a button whose text changes counts as a different
     * row rather than the same row with new content.
     */
    public static final class ButtonItem extends BenefitsItem {
        public final String title;

        public ButtonItem(String title) {
            super(null);
            if (title != null) {
                this.title = title;
            } else {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
        }

        @Override
        public boolean isSame(BenefitsItem other) {
            if (other != null) {
                return (other instanceof ButtonItem) && Intrinsics.areEqual(((ButtonItem) other).title, this.title);
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        @Override
        public int hashCode() {
            String str = this.title;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ButtonItem(title=");
            sb.append(this.title);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ButtonItem) {
                ButtonItem buttonItem = (ButtonItem) obj;
                if (Intrinsics.areEqual(this.title, buttonItem.title)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * As with ButtonItem, the title is both the key for isSame and the whole content for equals.
     */
    public static final class CaptionItem extends BenefitsItem {
        public final String title;

        public CaptionItem(String title) {
            super(null);
            if (title != null) {
                this.title = title;
            } else {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
        }

        @Override
        public boolean isSame(BenefitsItem other) {
            if (other != null) {
                return (other instanceof CaptionItem) && Intrinsics.areEqual(((CaptionItem) other).title, this.title);
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        @Override
        public int hashCode() {
            String str = this.title;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CaptionItem(title=");
            sb.append(this.title);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof CaptionItem) {
                CaptionItem captionItem = (CaptionItem) obj;
                if (Intrinsics.areEqual(this.title, captionItem.title)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Wraps the list for the nested cards row. The list is stored as given, with no copy taken
     * here.
     */
    public static final class CardsItem extends BenefitsItem {
        public final List<CardItem> cardAdapterItems;

        public CardsItem(List<CardItem> cardAdapterItems) {
            super(null);
            if (cardAdapterItems != null) {
                this.cardAdapterItems = cardAdapterItems;
            } else {
                Intrinsics.checkNotNullParameter(null, "cardAdapterItems");
                throw null;
            }
        }

        @Override
        public boolean isSame(BenefitsItem other) {
            if (other != null) {
                // Any two CardsItem are isSame whatever their lists hold, while equals compares
                // the lists. A changed card list is therefore the same row with different content.
                return other instanceof CardsItem;
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        @Override
        public int hashCode() {
            List<CardItem> list = this.cardAdapterItems;
            if (list != null) {
                // List.hashCode depends on every element, so it changes whenever any card's hash
                // does.
                return list.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CardsItem(cardAdapterItems=");
            sb.append(this.cardAdapterItems);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof CardsItem) {
                CardsItem cardsItem = (CardsItem) obj;
                if (Intrinsics.areEqual(this.cardAdapterItems, cardsItem.cardAdapterItems)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Carries one discount entry. The id is its key, and the other four fields are content.
     */
    public static final class DiscountItem extends BenefitsItem {
        public final String details;
        public final String discount;
        public final Uri icon;
        public final String id;
        public final String title;

        public DiscountItem(String id, String discount, Uri icon, String title, String details) {
            super(null);
            // Arguments are checked in the order id, discount, icon, title, details. The first
            // null one is named in the exception, and no field is set.
            if (id == null) {
                Intrinsics.checkNotNullParameter(null, "id");
                throw null;
            } else if (discount == null) {
                Intrinsics.checkNotNullParameter(null, "discount");
                throw null;
            } else if (icon == null) {
                Intrinsics.checkNotNullParameter(null, "icon");
                throw null;
            } else if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            } else if (details != null) {
                this.id = id;
                this.discount = discount;
                this.icon = icon;
                this.title = title;
                this.details = details;
            } else {
                Intrinsics.checkNotNullParameter(null, "details");
                throw null;
            }
        }

        public final String getDiscount() {
            return this.discount;
        }

        @Override
        public boolean isSame(BenefitsItem other) {
            // Matched by id alone. An item with the same id but a new discount or title is isSame
            // but not equal, because equals compares all five fields.
            if (other != null) {
                return (other instanceof DiscountItem) && Intrinsics.areEqual(((DiscountItem) other).id, this.id);
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        @Override
        public int hashCode() {
            String str = this.id;
            int i = 0;
            // The hash folds the fields as ((((h(id)*31 + h(discount))*31 + h(icon))*31 +
            // h(title))*31 + h(details)). If every field hashed to 1, that is 923521 + 29791 + 961
            // + 31 + 1 = 954305. Larger values wrap silently in int arithmetic.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.discount;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            Uri uri = this.icon;
            int hashCode3 = (hashCode2 + (uri != null ? uri.hashCode() : 0)) * 31;
            String str3 = this.title;
            int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.details;
            if (str4 != null) {
                i = str4.hashCode();
            }
            return hashCode4 + i;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DiscountItem(id=");
            sb.append(this.id);
            sb.append(", discount=");
            sb.append(this.discount);
            sb.append(", icon=");
            sb.append(this.icon);
            sb.append(", title=");
            sb.append(this.title);
            sb.append(", details=");
            sb.append(this.details);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof DiscountItem) {
                DiscountItem discountItem = (DiscountItem) obj;
                // All five fields must match. This keeps equals consistent with hashCode, which
                // mixes the same five.
                if (Intrinsics.areEqual(this.id, discountItem.id) && Intrinsics.areEqual(this.discount, discountItem.discount) && Intrinsics.areEqual(this.icon, discountItem.icon) && Intrinsics.areEqual(this.title, discountItem.title) && Intrinsics.areEqual(this.details, discountItem.details)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Pairs a bonus amount with an expiration value. isSame compares amount only, while equals
     * also requires the same expirationDate.
     */
    public static final class PromoBonusItem extends BenefitsItem {
        public final Money amount;
        public final long expirationDate;

        public PromoBonusItem(Money amount, long expirationDate) {
            super(null);
            if (amount != null) {
                this.amount = amount;
                this.expirationDate = expirationDate;
                return;
            }
            Intrinsics.checkNotNullParameter(null, "amount");
            throw null;
        }

        @Override
        public boolean isSame(BenefitsItem other) {
            if (other != null) {
                // Two bonuses of equal amount but different expiration count as the same row with
                // changed content.
                return (other instanceof PromoBonusItem) && Intrinsics.areEqual(((PromoBonusItem) other).amount, this.amount);
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        @Override
        public int hashCode() {
            Money money = this.amount;
            // The long is folded to an int by xoring its high and low halves. For example,
            // expirationDate 2^32 gives 2^32 ^ 1, whose low 32 bits are 1. With an amount hash of
            // 2, the result is 2*31 + 0 + 1 = 63.
            int hashCode = ((money != null ? money.hashCode() : 0) * 31) + 0;
            long j = this.expirationDate;
            return hashCode + ((int) (j ^ (j >>> 32)));
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PromoBonusItem(amount=");
            sb.append(this.amount);
            sb.append(", expirationDate=");
            sb.append(this.expirationDate);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof PromoBonusItem) {
                PromoBonusItem promoBonusItem = (PromoBonusItem) obj;
                if (Intrinsics.areEqual(this.amount, promoBonusItem.amount) && this.expirationDate == promoBonusItem.expirationDate) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Follows the same id-keyed scheme as DiscountItem, without an icon and with an expanded flag.
     */
    public static final class PromocodeItem extends BenefitsItem {
        public final String details;
        public final String discount;
        /**
         * This is the only non-final field. It takes part in equals, hashCode and toString, so
         * changing it changes all three, while isSame, keyed on id, still matches.
         */
        public boolean expanded;
        public final String id;
        public final String title;

        /**
         * Bits of mask other than 16 are never read.
         */
        public PromocodeItem(String id, String discount, String title, String details, boolean expanded, int mask) {
            super(null);
            // bit 0x10 of the mask means "expanded" was not given and defaults to false
            if ((mask & 16) != 0) {
                expanded = false;
            }
            // The null checks run after the mask step, in the order id, discount, title, details.
            // Fields are assigned only when all four pass.
            if (id == null) {
                Intrinsics.checkNotNullParameter(null, "id");
                throw null;
            } else if (discount == null) {
                Intrinsics.checkNotNullParameter(null, "discount");
                throw null;
            } else if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            } else if (details != null) {
                this.id = id;
                this.discount = discount;
                this.title = title;
                this.details = details;
                this.expanded = expanded;
            } else {
                Intrinsics.checkNotNullParameter(null, "details");
                throw null;
            }
        }

        @Override
        public boolean isSame(BenefitsItem other) {
            if (other != null) {
                return (other instanceof PromocodeItem) && Intrinsics.areEqual(((PromocodeItem) other).id, this.id);
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        @Override
        public int hashCode() {
            String str = this.id;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.discount;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.title;
            int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.details;
            if (str4 != null) {
                i = str4.hashCode();
            }
            int i2 = (hashCode3 + i) * 31;
            // expanded adds 1 or 0 after the last multiply, so toggling it moves the hash by
            // exactly 1.
            return i2 + (this.expanded ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PromocodeItem(id=");
            sb.append(this.id);
            sb.append(", discount=");
            sb.append(this.discount);
            sb.append(", title=");
            sb.append(this.title);
            sb.append(", details=");
            sb.append(this.details);
            sb.append(", expanded=");
            sb.append(this.expanded);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof PromocodeItem) {
                PromocodeItem promocodeItem = (PromocodeItem) obj;
                // expanded is compared like the text fields, so an expanded and a collapsed copy
                // of one promo code are isSame but not equal.
                if (Intrinsics.areEqual(this.id, promocodeItem.id) && Intrinsics.areEqual(this.discount, promocodeItem.discount) && Intrinsics.areEqual(this.title, promocodeItem.title) && Intrinsics.areEqual(this.details, promocodeItem.details) && this.expanded == promocodeItem.expanded) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * A single shared instance is provided. isSame matches any SeparatorItem, and equals and
     * hashCode are not overridden in this class.
     */
    public static final class SeparatorItem extends BenefitsItem {
        public static final SeparatorItem instance = new SeparatorItem();

        public SeparatorItem() {
            super(null);
        }

        @Override
        public boolean isSame(BenefitsItem other) {
            if (other != null) {
                return other instanceof SeparatorItem;
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }
    }

    /**
     * height is the value SpaceViewHolder writes into the row's layout height. isSame and equals
     * both compare it, and hashCode is the height itself, so SpaceItem(16) hashes to 16.
     */
    public static final class SpaceItem extends BenefitsItem {
        public final int height;

        public SpaceItem(int height) {
            super(null);
            this.height = height;
        }

        @Override
        public boolean isSame(BenefitsItem other) {
            if (other != null) {
                return (other instanceof SpaceItem) && ((SpaceItem) other).height == this.height;
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        @Override
        public int hashCode() {
            return this.height;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SpaceItem(height=");
            sb.append(this.height);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof SpaceItem) {
                SpaceItem spaceItem = (SpaceItem) obj;
                if (this.height == spaceItem.height) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Follows the same pattern as SeparatorItem, for the wide separator row.
     */
    public static final class WideSeparatorItem extends BenefitsItem {
        public static final WideSeparatorItem instance = new WideSeparatorItem();

        public WideSeparatorItem() {
            super(null);
        }

        @Override
        public boolean isSame(BenefitsItem other) {
            if (other != null) {
                return other instanceof WideSeparatorItem;
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }
    }

    public BenefitsItem() {
    }

    /**
     * Every subclass reaches the base through this overload by passing null, which just delegates
     * to the no-argument constructor.
     */
    public BenefitsItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
