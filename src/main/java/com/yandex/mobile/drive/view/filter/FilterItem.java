/*
 * One row of the highlight filter list: a circular icon, a text label, and a border whose drawable
 * shows whether the row is checked. The constructor inflates the layout, binds the three child
 * views and clips the icon to an oval through RoundOutlineProvider. setFilter loads the filter's
 * icon and text, and setChecked swaps the border drawable.
 */
package com.yandex.mobile.drive.view.filter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Filter;
import com.yandex.mobile.drive.view.FontText;

import kotlin.jvm.internal.Intrinsics;

/**
 * View элемента строки фильтрации подсветки
 */
public final class FilterItem extends ConstraintLayout {
    /**
     * Only setChecked updates the border; writing this field directly changes nothing on screen.
     */
    public boolean checked;
    public Filter filter;

    public final ImageView icon;
    public final FontText text;
    public final View border;

    public FilterItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context != null) {
            // Inflated through the application context, so the child views take that context's
            // theme rather than the theme of the hosting screen.
            LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.view_filter_item, this);
            View viewById = this.findViewById(R.id.filter_item_icon);
            // Throws here in the constructor if the inflated layout lacks this id; the same check
            // applies to the text and border below.
            Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.filter_item_icon)");
            this.icon = (ImageView) viewById;
            View textView = this.findViewById(R.id.filter_item_text);
            Intrinsics.checkNotNullExpressionValue(textView, "findViewById(R.id.filter_item_text)");
            this.text = (FontText)textView;
            View border = this.findViewById(R.id.filter_item_border);
            Intrinsics.checkNotNullExpressionValue(border, "findViewById(R.id.filter_item_border)");
            this.border = border;
            this.setClipChildren(false);
            this.setClipToPadding(false);
            ((View)this.icon).setOutlineProvider(new RoundOutlineProvider());
            ((View)this.icon).setClipToOutline(true);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public final boolean getChecked() {
        return this.checked;
    }

    public final Filter getFilter() {
        return this.filter;
    }

    /**
     * true selects bg_filter_border and false selects bg_filter_border_not_selected, with the
     * value stored first.
     */
    public final void setChecked(boolean checked) {
        this.checked = checked;
        int borderRes = checked ? R.drawable.bg_filter_border : R.drawable.bg_filter_border_not_selected;
        this.border.setBackgroundResource(borderRes);
    }

    /**
     * A null filter clears the label and passes null to loadImage in place of an icon.
     */
    public final void setFilter(Filter filter) {
        this.filter = filter;
        ViewUtilsKt.loadImage(this.icon, filter != null ? filter.icon : null);
        this.text.setText(filter != null ? filter.text : null);
    }

    /** Clips the filter's picture to a circle (an oval in its bounds). */
    public static final class RoundOutlineProvider extends android.view.ViewOutlineProvider {
        @Override
        public void getOutline(View view, android.graphics.Outline outline) {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    }
}
