/*
 * Row of tinted property icons. setProperties brings the image views in line with a CarProperty
 * list by reusing, hiding or adding views, and measureAndPlace lays them out left to right.
 */
package app.car.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.model.entity.CarProperty;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;

public final class CarPropertiesView extends NestedScrollLayout {


    public CarPropertiesView(Context context, AttributeSet attrs, int defStyle) {
        // a set bit 2 in defStyle leaves the attributes out
        super(context, (defStyle & 2) != 0 ? null : attrs);
    }


    @Override
    public void measureAndPlace(int width, int height) {
        float iconSize = Dimens.dpToPx(24);
        float spacing = Dimens.dpToPx(1.96D);
        // Only visible AppCompatImageView instances take part, which is how icons hidden by
        // setProperties drop out of the row without leaving gaps.
        Sequence icons = kotlin.sequences.SequencesKt.filterIsInstance(kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence(d.i.a.b.e.r.f.a(this)), VisibleViewFilter.INSTANCE), AppCompatImageView.class);
        float position = 0.0F;

        Iterator iconIterator = icons.iterator();
        while (iconIterator.hasNext()) {
            ImageView icon = (AppCompatImageView) iconIterator.next();
            icon.measure(ViewUtilsKt.exactSpecFloat(iconSize), ViewUtilsKt.exactSpecFloat(iconSize));

            // Origins are truncated to int. With 24 px icons and 1.96 px spacing, the left edges
            // are 0, 25 and 50, and the last right edge is 74.
            ViewUtilsKt.setOrigin(icon, (int) position, 0);
            position = icon.getRight() + spacing;
        }

        // The width is the last right edge: position overshoots it by one spacing, so 75.96 - 1.96
        // gives 74 in the three-icon example. The height is one icon.
        setMeasuredDimension((int) (position - spacing), (int) iconSize);
    }

    public final void setProperties(int color, List<CarProperty> properties) {
        if (properties == null) {
            Intrinsics.checkNotNullParameter(null, "properties");
        }

        ViewUtilsKt.setVisible(this, !properties.isEmpty());
        if (ViewUtilsKt.isViewVisible(this)) {
            // The loop covers the longer of the two lists. With 2 children and 4 properties,
            // indices 0-1 are reused and 2-3 are created. With 5 children and 3 properties,
            // indices 3-4 are hidden.
            int count = Math.max(properties.size(), this.getChildCount());
            for (int i = 0; i < count; i++) {
                if (i < this.getChildCount() && i < properties.size()) {
                    View child = this.getChildAt(i);

                    // A child that is not an AppCompatImageView is left untouched and keeps its
                    // old state.
                    AppCompatImageView icon = child instanceof AppCompatImageView ? (AppCompatImageView) child : null;
                    if (icon != null) {
                        ViewUtilsKt.setVisible(icon, true);
                        icon.setColorFilter(color);
                        d.i.a.b.e.r.f.a((ImageView) icon, properties.get(i).icon);
                    }
                } else if (i < this.getChildCount()) {
                    ViewUtilsKt.setVisible(this.getChildAt(i), false);
                } else {
                    ImageView icon = new AppCompatImageView(this.getContext());
                    icon.setScaleType(ImageView.ScaleType.CENTER);
                    icon.setColorFilter(color);
                    d.i.a.b.e.r.f.a(icon, properties.get(i).icon);
                    this.addView(icon);
                }
            }
        }

    }

}
