/*
 * Immutable pair of int colour values, one for text and one for its background, compared and
 * hashed by value.
 */
package app.welledex.model;

/**
 * Стиль текста
 *
 * @param textColor цвет текста
 * @param backgroundColor цвет фона текста
 */
public final class TextStyle {
    public final int textColor;
    public final int backgroundColor;

    /**
     * Any int is accepted for either colour; there are no checks.
     */
    public TextStyle(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextStyle) {
            TextStyle textStyle = (TextStyle) obj;
            // Both ints must match exactly; no colour normalisation is done.
            if (this.textColor == textStyle.textColor && this.backgroundColor == textStyle.backgroundColor) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // For textColor 1 and backgroundColor 2 this gives 33. Overflow wraps, which only affects
        // the spread of hash values.
        return (this.textColor * 31) + this.backgroundColor;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextStyle(textColor=");
        sb.append(this.textColor);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(")");
        return sb.toString();
    }
}
