/*
 * Immutable wrapper around one required image URL string, with value equality on that string.
 */
package app.welledex.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Иконка карточки
 *
 * @property logoSmallUrl url до картинки
 */
public final class CardLogo {

    public final String logoSmallUrl;

    /**
     * A null URL throws a NullPointerException naming logoSmallUrl. The string's format is not
     * checked.
     */
    public CardLogo(String logoSmallUrl) {
        if (logoSmallUrl == null) {
            Intrinsics.checkNotNullParameter(null, "logoSmallUrl");
            throw null;
        }
        this.logoSmallUrl = logoSmallUrl;
    }

    /**
     * Returns the same value as the public field; both give the constructor argument.
     */
    public final String getLogoSmallUrl() {
        return logoSmallUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CardLogo) {
            CardLogo cardItemAvatar = (CardLogo) obj;
            if (Intrinsics.areEqual(this.logoSmallUrl, cardItemAvatar.logoSmallUrl)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        String logoSmallUrl = this.logoSmallUrl;
        // Equals the URL's own String hash, so a CardLogo hashes the same as its URL string.
        return logoSmallUrl != null ? logoSmallUrl.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CardLogo(logoSmallUrl=");
        sb.append(this.logoSmallUrl);
        sb.append(")");
        return sb.toString();
    }
}
