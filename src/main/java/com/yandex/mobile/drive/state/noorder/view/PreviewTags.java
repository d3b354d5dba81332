/*
 * Shows a row of 24dp tag icons, one per car property. When properties are present, bind reuses,
 * hides or adds AppCompatImageView children so that each property has one, tints them and loads
 * their icons. onContentMeasured places the children that pass TagChildFilter and are
 * AppCompatImageView instances from left to right with a 1.96dp gap.
 */
package com.yandex.mobile.drive.state.noorder.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import c.h.a.b.d.b.a.c_2;
import app.Dimens;
import core.mobile.base.app.screen.noorder.callbacks.TagChildFilter;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.view.main.CommonLayout;

import java.util.Iterator;
import java.util.List;

public final class PreviewTags extends CommonLayout {
    public PreviewTags(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // Bit 2 of defaults drops the given attributes.
    public PreviewTags(final Context context, final AttributeSet attrs, final int defaults) {
        super(context, (defaults & 2) != 0 ? null : attrs);
    }

    @Override
    public void onContentMeasured(final int width, final int height) {
        final float size = Dimens.dp(24);
        final float margin = Dimens.dp(1.96);
        float left = 0f;

        final Iterator iterator = c_2.a(
            c_2.a(ViewUtilsKt.children(this), TagChildFilter.INSTANCE),
            AppCompatImageView.class).iterator();
        while (iterator.hasNext()) {
            final ImageView tagView = (AppCompatImageView) iterator.next();
            tagView.measure(
                ViewUtilsKt.exactly(size),
                ViewUtilsKt.exactly(size));
            ViewUtilsKt.layoutAt(tagView, (int)left, 0);
            // Example at density 1: three tags end at 24, 49 and 74, because each next left edge
            // is truncated from the previous right edge + 1.96.
            left = tagView.getRight() + margin;
        }

        // Removes the gap added after the last tag, so three tags give (int)(75.96 - 1.96) = 74.
        setMeasuredDimension((int)(left - margin), (int)size);
    }

    public final void bind(final int color, final List<CarProperty> props) {
        if (props == null) throw new NullPointerException("properties");
        // An empty list hides the view and leaves the existing children untouched.
        ViewUtilsKt.setVisible(this, !props.isEmpty());

        if (ViewUtilsKt.isVisible(this)) {
            // Reuse existing icons, hide the surplus and add missing ones.
            for (int n = Math.max(props.size(), getChildCount()), i = 0; i < n; i++) {
                // A child that is not an AppCompatImageView is left unchanged.
                if (i < getChildCount() && i < props.size()) {
                    final ImageView tagView = getChildAt(
                        i) instanceof AppCompatImageView ?
                        (AppCompatImageView)getChildAt(i) :
                        null;

                    if (tagView != null) {
                        ViewUtilsKt.setVisible(tagView, true);
                        tagView.setColorFilter(color);
                        ViewUtilsKt.loadIcon(tagView, props.get(i).icon);

                    }
                } else if (i < getChildCount()) {
                    // Surplus children stay in the layout, hidden, ready for a longer list later.
                    ViewUtilsKt.setVisible(getChildAt(i), false);
                } else {
                    final AppCompatImageView tagView = new AppCompatImageView(getContext());
                    // CENTER does not scale, so the icon keeps its own size inside the 24dp square
                    // instead of being stretched.
                    tagView.setScaleType(ImageView.ScaleType.CENTER);
                    tagView.setColorFilter(color);
                    ViewUtilsKt.loadIcon(tagView, props.get(i).icon);
                    addView(tagView);
                }
            }
        }
    }
}
