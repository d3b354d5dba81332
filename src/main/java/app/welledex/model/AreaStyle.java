package app.welledex.model;

/**
 * Colors are nullable Integers; DiscountAreaFactory always passes non-null ones.
 */
public final class AreaStyle {
    public final Integer fillColor;
    public final Integer strokeColor;
    public final float strokeWidth;

    public AreaStyle(Integer num, Integer num2, float f) {
        this.fillColor = num;
        this.strokeColor = num2;
        this.strokeWidth = f;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }
}
