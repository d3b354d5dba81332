/*
 * Holds the fill and stroke colors and stroke width for drawing a map area, with value equality so
 * that two styles built from the same numbers compare and hash alike.
 */
package app.welledex.model;

import java.util.Objects;

public final class AreaStyle {
    /**
     * These are packed color ints, as the factory's colorWithAlpha produces them. Either one may
     * be null here.
     */
    public final Integer fillColor;
    public final Integer strokeColor;
    public final float strokeWidth;

    public AreaStyle(Integer fillColor, Integer strokeColor, float strokeWidth) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AreaStyle)) {
            return false;
        }
        AreaStyle other = (AreaStyle) obj;
        // Float.compare is used instead of == so that NaN widths count as equal, which keeps
        // equals consistent with hashCode (hashCode boxes the width).
        return Objects.equals(this.fillColor, other.fillColor)
                && Objects.equals(this.strokeColor, other.strokeColor)
                && Float.compare(this.strokeWidth, other.strokeWidth) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fillColor, this.strokeColor, this.strokeWidth);
    }
}
