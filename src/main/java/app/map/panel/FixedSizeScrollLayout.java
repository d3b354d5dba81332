/*
 * A NestedScrollLayout that takes whatever size it is given and places none of its children
 * itself.
 */
package app.map.panel;

import android.content.Context;

public final class FixedSizeScrollLayout extends NestedScrollLayout {
    public FixedSizeScrollLayout(Context context, Context context2) {
        super(context2, null, 2, null);
    }

    @Override
    public void measureAndLayout(int width, int height) {
        // Children are neither measured nor placed here; StatePanel sets its buttons' origins
        // itself.
        setMeasuredDimension(width, height);
    }
}
