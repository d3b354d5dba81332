/*
 * Immutable value for one discount card holding its title, details, logo uri, optional background
 * uri and PromoCardButton. Every field except background is checked for null at construction, and
 * DiscountCardViewHolder clears the card's image when background is null. equals and hashCode
 * cover all five fields, so two cards with the same content compare equal.
 */
package app.promo.benefits;

import android.net.Uri;

import app.resources3.PromoCardButton;

import kotlin.jvm.internal.Intrinsics;

public final class CardItem {
    public final String title;
    public final String details;
    public final Uri logo;
    public final Uri background;
    public final PromoCardButton button;

    /**
     * Checks run in parameter order and stop at the first null, so only that parameter is named in
     * the exception; background is not checked and may be null.
     */
    public CardItem(String title, String details, Uri logo, Uri background, PromoCardButton button) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        } else if (details == null) {
            Intrinsics.checkNotNullParameter(null, "details");
            throw null;
        } else if (logo == null) {
            Intrinsics.checkNotNullParameter(null, "logo");
            throw null;
        } else if (button == null) {
            Intrinsics.checkNotNullParameter(null, "button");
            throw null;
        } else {
            this.title = title;
            this.details = details;
            this.logo = logo;
            this.background = background;
            this.button = button;
        }
    }

    public final Uri getBackground() {
        return this.background;
    }

    public final PromoCardButton getButton() {
        return this.button;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CardItem) {
                CardItem carouselAdapterItem = (CardItem) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
                // cards that both lack a background still match.
                if (Intrinsics.areEqual(this.title, carouselAdapterItem.title) && Intrinsics.areEqual(this.details, carouselAdapterItem.details) && Intrinsics.areEqual(this.logo, carouselAdapterItem.logo) && Intrinsics.areEqual(this.background, carouselAdapterItem.background) && Intrinsics.areEqual(this.button, carouselAdapterItem.button)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the field hashes in declaration order with multiplier 31 and 0 for null:
     * ((((h(title)*31 + h(details))*31 + h(logo))*31 + h(background))*31 + h(button); if every
     * field hash were 1 the result would be 954305. Overflow wraps as with any Java int.
     */
    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.details;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Uri uri = this.logo;
        int hashCode3 = (hashCode2 + (uri != null ? uri.hashCode() : 0)) * 31;
        Uri uri2 = this.background;
        int hashCode4 = (hashCode3 + (uri2 != null ? uri2.hashCode() : 0)) * 31;
        PromoCardButton promoCardButton = this.button;

        if (promoCardButton != null) {
            i = promoCardButton.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        return "CardAdapterItem(title=" + this.title + ", details=" + this.details + ", logo=" + this.logo + ", background=" + this.background + ", button=" + this.button + ")";
    }
}
