/*
 * Wraps a string value that may be null, with value equality: equals uses null-safe areEqual,
 * hashCode is the string's hash or 0 for null, and toString prints UserId(value=...).
 */
package d.a.a.a.j.user;

import kotlin.jvm.internal.Intrinsics;

public final class UserId {
    public final String value;

    /**
     * Unlike the other value types, it does no null check, so a null value is kept as given.
     */
    public UserId(String value) {
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserId) {
                if (Intrinsics.areEqual(this.value, ((UserId) obj).value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String value = this.value;
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("UserId(value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }
}
