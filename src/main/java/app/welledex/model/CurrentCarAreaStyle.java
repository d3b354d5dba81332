/*
 * Immutable style of the area the user is currently in: an id, a name, an AreaStyle and three
 * flags. CarAreaItemStyle has all six of these fields in the same relative order. The two classes
 * still never compare equal to each other, because equals accepts only this class.
 */
package app.welledex.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Стиль текущей зоны
 *
 * @property switchable возможность переключения
 * @property id зоны
 * @property inverted признак инвертированного стиля
 * @property name название стиля
 * @property style внешний вид зоны
 */
public final class CurrentCarAreaStyle {
    /**
     * Not described in the property list above, but taken as the first constructor argument and
     * used as the first term of equality and hash.
     */
    public final boolean bubbleVisible;
    public final String id;
    public final boolean inverted;
    public final String name;
    public final AreaStyle style;
    public final boolean switchable;

    /**
     * id, name and style must be non-null and are checked in that order. The three booleans take
     * any value.
     */
    public CurrentCarAreaStyle(boolean bubbleVisible, String id, boolean inverted, String name, AreaStyle style, boolean switchable) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        }
        if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        }
        this.bubbleVisible = bubbleVisible;
        this.id = id;
        this.inverted = inverted;
        this.name = name;
        this.style = style;
        this.switchable = switchable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CurrentCarAreaStyle) {
            CurrentCarAreaStyle currentCarAreaStyle = (CurrentCarAreaStyle) obj;
            // Each boolean is compared directly and the reference fields with null-aware equality;
            // the first mismatch ends the check.
            if (this.bubbleVisible == currentCarAreaStyle.bubbleVisible && Intrinsics.areEqual(this.id, currentCarAreaStyle.id) && this.inverted == currentCarAreaStyle.inverted && Intrinsics.areEqual(this.name, currentCarAreaStyle.name) && Intrinsics.areEqual(this.style, currentCarAreaStyle.style) && this.switchable == currentCarAreaStyle.switchable) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Worked example: with all booleans false and id, name and style hashing to 0, the result
        // is 0. Setting only switchable adds 1. Setting only bubbleVisible adds 31 to the fifth
        // power, which is 28629151.
        int result = (this.bubbleVisible ? 1 : 0) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        result = (result + (this.inverted ? 1 : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        AreaStyle style = this.style;
        result = (result + (style != null ? style.hashCode() : 0)) * 31;
        return result + (this.switchable ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CurrentCarAreaStyle(bubbleVisible=");
        sb.append(this.bubbleVisible);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", inverted=");
        sb.append(this.inverted);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", switchable=");
        sb.append(this.switchable);
        sb.append(")");
        return sb.toString();
    }
}
