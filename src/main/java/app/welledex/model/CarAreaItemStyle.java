/*
 * Describes how one area style is drawn and explained: an id and name, an AreaStyle, tooltip
 * colour and text, a legend index and text, bubble colours, and three flags. It is an immutable
 * value. The constructor requires every String and the AreaStyle to be non-null, while the
 * primitives take any value. equals, hashCode and toString cover all twelve fields in constructor
 * order. The constructor takes bubbleVisible first, ahead of id, unlike the property list above,
 * so positional callers must follow the parameter order.
 */
package app.welledex.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Доступные стили зоны
 *
 * @property switchable возможность переключения
 * @property id зоны
 * @property inverted признак инвертированной зоны
 * @property name название стиля
 * @property style внешний вид зоны
 * @property tooltipColor цвет тултипа
 * @property tooltipDescription описание тултипа
 * @property legendIndex индекс легенды
 * @property legendDescription описание легенды
 * @property bubbleVisible видимость балуна
 * @property bubbleFillColor цвет фона балуна
 * @property bubbleTextColor цвет текста балуна
 */
public final class CarAreaItemStyle {
    public final boolean bubbleVisible;
    public final String id;
    public final boolean inverted;
    public final String name;
    /**
     * The same AreaStyle type is carried by CurrentCarAreaStyle, which holds a subset of these
     * fields.
     */
    public final AreaStyle style;
    public final String tooltipColor;
    public final String tooltipDescription;
    /**
     * A plain int with no range check; negative values are stored as given.
     */
    public final int legendIndex;
    public final String legendDescription;
    /**
     * Colour values are kept as strings. No parsing or format check happens here; only null is
     * rejected.
     */
    public final String bubbleFillColor;
    public final String bubbleTextColor;
    public final boolean switchable;

    /**
     * The eight reference arguments are checked in declaration order, and the first null one
     * throws a NullPointerException naming it; nothing is assigned until all eight pass. The three
     * booleans and legendIndex are primitives and need no check.
     */
    public CarAreaItemStyle(boolean bubbleVisible, String id, boolean inverted, String name, AreaStyle style, String tooltipColor, String tooltipDescription, int legendIndex, String legendDescription, String bubbleFillColor, String bubbleTextColor, boolean switchable) {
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
        if (tooltipColor == null) {
            Intrinsics.checkNotNullParameter(null, "tooltipColor");
            throw null;
        }
        if (tooltipDescription == null) {
            Intrinsics.checkNotNullParameter(null, "tooltipDescription");
            throw null;
        }
        if (legendDescription == null) {
            Intrinsics.checkNotNullParameter(null, "legendDescription");
            throw null;
        }
        if (bubbleFillColor == null) {
            Intrinsics.checkNotNullParameter(null, "bubbleFillColor");
            throw null;
        }
        if (bubbleTextColor == null) {
            Intrinsics.checkNotNullParameter(null, "bubbleTextColor");
            throw null;
        }
        this.bubbleVisible = bubbleVisible;
        this.id = id;
        this.inverted = inverted;
        this.name = name;
        this.style = style;
        this.tooltipColor = tooltipColor;
        this.tooltipDescription = tooltipDescription;
        this.legendIndex = legendIndex;
        this.legendDescription = legendDescription;
        this.bubbleFillColor = bubbleFillColor;
        this.bubbleTextColor = bubbleTextColor;
        this.switchable = switchable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CarAreaItemStyle) {
            CarAreaItemStyle carAreaItemStyle = (CarAreaItemStyle) obj;
            // Cheap primitive comparisons sit between the string checks in field order. Because &&
            // stops at the first mismatch, the result is the same whatever the order; only the
            // cost changes.
            if (this.bubbleVisible == carAreaItemStyle.bubbleVisible && Intrinsics.areEqual(this.id, carAreaItemStyle.id) && this.inverted == carAreaItemStyle.inverted && Intrinsics.areEqual(this.name, carAreaItemStyle.name) && Intrinsics.areEqual(this.style, carAreaItemStyle.style) && Intrinsics.areEqual(this.tooltipColor, carAreaItemStyle.tooltipColor) && Intrinsics.areEqual(this.tooltipDescription, carAreaItemStyle.tooltipDescription) && this.legendIndex == carAreaItemStyle.legendIndex && Intrinsics.areEqual(this.legendDescription, carAreaItemStyle.legendDescription) && Intrinsics.areEqual(this.bubbleFillColor, carAreaItemStyle.bubbleFillColor) && Intrinsics.areEqual(this.bubbleTextColor, carAreaItemStyle.bubbleTextColor) && this.switchable == carAreaItemStyle.switchable) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Booleans contribute 1 for true and 0 for false, so with bubbleVisible true the running
        // value starts at 31.
        int result = (this.bubbleVisible ? 1 : 0) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        result = (result + (this.inverted ? 1 : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        AreaStyle style = this.style;
        result = (result + (style != null ? style.hashCode() : 0)) * 31;
        String tooltipColor = this.tooltipColor;
        result = (result + (tooltipColor != null ? tooltipColor.hashCode() : 0)) * 31;
        String tooltipDescription = this.tooltipDescription;
        result = (result + (tooltipDescription != null ? tooltipDescription.hashCode() : 0)) * 31;
        // legendIndex is added directly as an int and then multiplied by 31 four more times.
        // Raising it by 1 therefore raises the final hash by 31 to the fourth power, which is
        // 923521, before overflow.
        result = (result + this.legendIndex) * 31;
        String legendDescription = this.legendDescription;
        result = (result + (legendDescription != null ? legendDescription.hashCode() : 0)) * 31;
        String bubbleFillColor = this.bubbleFillColor;
        result = (result + (bubbleFillColor != null ? bubbleFillColor.hashCode() : 0)) * 31;
        String bubbleTextColor = this.bubbleTextColor;
        result = (result + (bubbleTextColor != null ? bubbleTextColor.hashCode() : 0)) * 31;
        // The sum wraps silently on int overflow, so the final hash can be negative.
        return result + (this.switchable ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints the fields in constructor order as name=value pairs, with the colour strings
        // exactly as stored.
        sb.append("CarAreaItemStyle(bubbleVisible=");
        sb.append(this.bubbleVisible);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", inverted=");
        sb.append(this.inverted);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", tooltipColor=");
        sb.append(this.tooltipColor);
        sb.append(", tooltipDescription=");
        sb.append(this.tooltipDescription);
        sb.append(", legendIndex=");
        sb.append(this.legendIndex);
        sb.append(", legendDescription=");
        sb.append(this.legendDescription);
        sb.append(", bubbleFillColor=");
        sb.append(this.bubbleFillColor);
        sb.append(", bubbleTextColor=");
        sb.append(this.bubbleTextColor);
        sb.append(", switchable=");
        sb.append(this.switchable);
        sb.append(")");
        return sb.toString();
    }
}
