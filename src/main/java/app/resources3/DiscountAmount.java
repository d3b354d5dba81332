/*
 * Wraps one non-null description string as a value: equals and hashCode both defer to that string,
 * so two instances with the same text are interchangeable, and toString prints
 * DiscountAmount(description=...).
 */
package app.resources3;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountAmount {
    public final String description;

    public DiscountAmount(String description) {
        if (description == null) {
            Intrinsics.checkNotNullParameter(null, "description");
            throw null;
        }
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DiscountAmount) {
                if (Intrinsics.areEqual(this.description, ((DiscountAmount) obj).description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the string's own hash, so a description of "a" gives 97; the 0 branch is never
     * taken, because the constructor forbids null.
     */
    public int hashCode() {
        String description = this.description;
        return description != null ? description.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DiscountAmount(description=");
        builder.append(this.description);
        builder.append(")");
        return builder.toString();
    }
}
