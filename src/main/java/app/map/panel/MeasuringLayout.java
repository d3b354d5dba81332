/*
 * Stacks views so that each fills the whole layout. During layout, every view from the iteration
 * is measured at exactly the given width and height and placed at the origin. A view added later
 * is sized the same way right away from the last measured size, so it has bounds before the next
 * layout pass.
 */
package app.map.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;

import app.ui.util.ViewUtilsKt;

public final class MeasuringLayout extends NestedScrollLayout {
    @Override
    public void layoutChildren(int width, int height) {
        Iterator<View> iterator = d.i.a.b.e.r.f.a(this).iterator();

        while (iterator.hasNext()) {
            View child = iterator.next();
            child.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(height));
            ViewUtilsKt.setOrigin(child, 0, 0);
        }

    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != null) {
            // Before the first measure pass these are 0, so an early child is sized 0 by 0 until
            // layoutChildren runs.
            int width = this.getMeasuredWidth();
            int height = this.getMeasuredHeight();
            int widthSpec = ViewUtilsKt.exactSpec(width);
            int heightSpec = ViewUtilsKt.exactSpec(height);
            child.measure(widthSpec, heightSpec);
        }

        if (child != null) {
            ViewUtilsKt.setOrigin(child, 0, 0);
        }

    }

    public MeasuringLayout(Context context) {
        this(context, null, 2);
    }

    public MeasuringLayout(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs);
    }
}
