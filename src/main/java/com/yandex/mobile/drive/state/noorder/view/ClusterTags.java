/*
 * Lays out CarProperty values as PropertyChipView children in wrapping rows. setProperties reuses,
 * hides or appends chips, so the child list never shrinks. measureContent places only the chips
 * that ChildTagFilter passes, so hidden chips leave no gap.
 */
package com.yandex.mobile.drive.state.noorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.car.preview.PropertyChipView;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.model.entity.CarProperty;

import d.i.a.b.e.r.f;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import java.util.Iterator;
import java.util.List;

public final class ClusterTags extends NestedScrollLayout {
    /**
     * Bit 2 of mask replaces attributeSet with null, and the one-argument constructor passes mask
     * 2.
     */
    public ClusterTags(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override
    public boolean getCanBeEmpty() {
        return true;
    }

    public ClusterTags(Context context) {
        this(context, null, 2, null);
    }

    public ClusterTags(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    // Places the visible chips left to right, wrapping to a new row when a chip does not fit.
    @Override
    public void measureContent(int width, int height) {
        int x = 0;
        int y = 0;
        int bottom = 0;
        // A chip stays on the current row only when its width plus x is strictly below width.
        // Example with width 300 px, chips 100, 120 and 90 px wide and gap g = dpToPx(6): chip 2
        // starts at 100+g. Chip 3 would end at 310+2g, so it drops dpToPx(30) and starts at x 0.
        for (Iterator iterator = SequencesKt.filterIsInstance(SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence(f.a(this)), ChildTagFilter.INSTANCE), PropertyChipView.class).iterator(); iterator.hasNext();) {
            PropertyChipView propertyChipView = (PropertyChipView) iterator.next();
            propertyChipView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(24)));
            if (propertyChipView.getMeasuredWidth() + x < width) {
                ViewUtilsKt.setOrigin(propertyChipView, x, y);
            } else {
                // Only y grows here, so a chip at least as wide as the layout moves down a row
                // even when it is the first chip.
                y += (int) Dimens.dpToPx(30);
                ViewUtilsKt.setOrigin(propertyChipView, 0, y);
            }
            x = propertyChipView.getRight() + (int) Dimens.dpToPx(6);
            bottom = propertyChipView.getBottom();
        }
        // With no visible chips, bottom stays 0 and the measured height is 0.
        setMeasuredDimension(width, bottom);
    }

    public final void setProperties(List<CarProperty> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "properties");
            throw null;
        }
        // An empty list hides the view and leaves its children as they are.
        ViewUtilsKt.setVisible(this, true ^ list.isEmpty());
        if (ViewUtilsKt.isViewVisible(this)) {
            // max is fixed before any chip is appended. Example: 3 children and 5 properties
            // rebind chips 0 to 2 and append chips 3 and 4. 3 children and 1 property rebind chip
            // 0 and hide chips 1 and 2, which stay attached for later reuse.
            int max = Math.max(list.size(), getChildCount());
            for (int i = 0; i < max; i++) {
                if (i >= getChildCount() || i >= list.size()) {
                    if (i < getChildCount()) {
                        View childAt = getChildAt(i);
                        Intrinsics.checkExpressionValueIsNotNull(childAt, "getChildAt(i)");
                        ViewUtilsKt.setVisible(childAt, false);
                    } else {
                        Context context = getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "context");
                        PropertyChipView propertyChipView = new PropertyChipView(context, null, 2);
                        propertyChipView.setProperty(list.get(i));
                        addView(propertyChipView);
                    }
                } else {
                    View child = getChildAt(i);
                    // A child that is not a PropertyChipView is left alone, and its property is
                    // not shown.
                    if (!(child instanceof PropertyChipView)) {
                        child = null;
                    }
                    PropertyChipView chip = (PropertyChipView) child;
                    if (chip != null) {
                        ViewUtilsKt.setVisible(chip, true);
                        chip.setProperty(list.get(i));
                    }
                }
            }
        }
    }
}
