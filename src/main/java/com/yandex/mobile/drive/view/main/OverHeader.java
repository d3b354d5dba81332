/*
 * Abstract layout base that only forwards its constructor to CommonLayout and requires subclasses
 * to provide a float radius and a float shift, each with a getter and a setter.
 */
package com.yandex.mobile.drive.view.main;

import android.content.Context;
import android.util.AttributeSet;

public abstract class OverHeader extends CommonLayout {

    public abstract float getRadius();

    public abstract void setRadius(final float value);

    public abstract float getShift();

    public abstract void setShift(final float value);

    public OverHeader(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
