/*
 * Holds a button's title and extra info, both required to be non-null, with value equality, a hash
 * built with multiplier 31 and a readable toString.
 */
package app.resources3;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCardButton {
    public final String extraInfo;
    public final String title;

    public PromoCardButton(String title, String extraInfo) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        if (extraInfo == null) {
            Intrinsics.checkNotNullParameter(null, "extraInfo");
            throw null;
        }
        this.title = title;
        this.extraInfo = extraInfo;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PromoCardButton) {
                PromoCardButton promoCardButton = (PromoCardButton) obj;
                if (Intrinsics.areEqual(this.title, promoCardButton.title) && Intrinsics.areEqual(this.extraInfo, promoCardButton.extraInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The result is title.hashCode() * 31 + extraInfo.hashCode(); for title "a" and extraInfo "b"
     * that is 97 * 31 + 98 = 3105.
     */
    public int hashCode() {
        String title = this.title;
        int i = 0;
        int result = (title != null ? title.hashCode() : 0) * 31;
        String extraInfo = this.extraInfo;
        if (extraInfo != null) {
            i = extraInfo.hashCode();
        }
        return result + i;
    }

    public String toString() {
        // The label printed is PromoCardUiElement rather than the class name, so logged output
        // shows PromoCardUiElement(title=..., extraInfo=...).
        StringBuilder builder = new StringBuilder("PromoCardUiElement(title=");
        builder.append(this.title);
        builder.append(", extraInfo=");
        builder.append(this.extraInfo);
        builder.append(")");
        return builder.toString();
    }
}
