/*
 * Layout whose measured size is exactly the width and height handed to measureContent, whatever
 * its children; only the second context reaches the superclass.
 */
package app.ui.widget;

import android.content.Context;

import app.map.panel.NestedScrollLayout;

public final class FixedSizeView extends NestedScrollLayout {
    public FixedSizeView(Context context0, Context context1) {
        super(context1, null, 2, null);
    }

    @Override
    public void measureContent(int width, int height) {
        setMeasuredDimension(width, height);
    }
}
