/*
 * Value type for a promo card: a title, a description, a logo Uri, an optional background Uri and
 * a PromoCardButton. The constructor rejects null for every argument except background. equals
 * compares the five fields with null-safe areEqual, hashCode combines them with multiplier 31, and
 * toString lists them in constructor order.
 */
package app.resources3;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCard {
    public final Uri background;
    public final PromoCardButton button;
    public final String description;
    public final Uri logo;
    public final String title;

    /**
     * background is the only argument not checked, so a card may have no background.
     */
    public PromoCard(String title, String description, Uri logo, Uri background, PromoCardButton button) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        if (description == null) {
            Intrinsics.checkNotNullParameter(null, "description");
            throw null;
        }
        if (logo == null) {
            Intrinsics.checkNotNullParameter(null, "logo");
            throw null;
        }
        if (button == null) {
            Intrinsics.checkNotNullParameter(null, "button");
            throw null;
        }
        this.title = title;
        this.description = description;
        this.logo = logo;
        this.background = background;
        this.button = button;
    }

    /**
     * Buttons are compared through PromoCardButton.equals, so two cards whose buttons have equal
     * title and extraInfo can match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PromoCard) {
                PromoCard promoCard = (PromoCard) obj;
                if (Intrinsics.areEqual(this.title, promoCard.title) && Intrinsics.areEqual(this.description, promoCard.description) && Intrinsics.areEqual(this.logo, promoCard.logo) && Intrinsics.areEqual(this.background, promoCard.background) && Intrinsics.areEqual(this.button, promoCard.button)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes (((title*31 + description)*31 + logo)*31 + background)*31 + button in wrapping int
     * arithmetic; a null background adds 0.
     */
    public int hashCode() {
        String title = this.title;
        int i = 0;
        int result = (title != null ? title.hashCode() : 0) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        Uri logo = this.logo;
        result = (result + (logo != null ? logo.hashCode() : 0)) * 31;
        Uri background = this.background;
        result = (result + (background != null ? background.hashCode() : 0)) * 31;
        PromoCardButton button = this.button;
        if (button != null) {
            i = button.hashCode();
        }
        return result + i;
    }

    /**
     * The button part comes from PromoCardButton.toString, so it reads
     * PromoCardUiElement(title=..., extraInfo=...).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("PromoCard(title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", logo=");
        builder.append(this.logo);
        builder.append(", background=");
        builder.append(this.background);
        builder.append(", button=");
        builder.append(this.button);
        builder.append(")");
        return builder.toString();
    }
}
