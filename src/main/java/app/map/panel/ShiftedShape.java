/*
 * Abstract NestedScrollLayout base that adds shift and radius as abstract getter and setter pairs,
 * so each subclass decides how the values are stored and drawn.
 */
package app.map.panel;

import android.content.Context;
import android.util.AttributeSet;

public abstract class ShiftedShape extends NestedScrollLayout {
    public abstract float getShift();

    public abstract void setShift(float shift);

    public abstract float getRadius();

    public abstract void setRadius(float radius);

    public ShiftedShape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
