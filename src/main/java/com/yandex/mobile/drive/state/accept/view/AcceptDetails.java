/*
 * A horizontally scrolling strip of five fixed AcceptDetailsItem chips, each with a string label
 * and an event id. The constructor builds the chips and adds them as children. It gives each one
 * an AcceptDetailsItemCheckedListener bound to this view through one shared weak reference.
 * onContentMeasured lays the chips out in a row, and getScrollRange tells the HorScroll base how
 * far that row can move.
 */
package com.yandex.mobile.drive.state.accept.view;

import android.content.Context;
import android.util.AttributeSet;

import app.Dimens;
import common.mobile.drive.app.state.accept.view.AcceptDetailsItemCheckedListener;
import common.mobile.drive.app.state.accept.view.DefaultSelectedListener;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.main.HorScroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public final class AcceptDetails extends HorScroll {

    /**
     * Starts as DefaultSelectedListener.INSTANCE, so it is null only if a caller sets null.
     */
    public Function1<? super Boolean, Unit> onSelected;

    public final AcceptDetailsItem[] items;

    @Override
    public int getScrollRange() {
        // Content width is the last chip's right edge plus a 21dp end margin, minus the visible
        // width. Example: right 1000px, 21dp = 63px and width 900px give 163. items always holds
        // five chips, so last() does not throw.
        return kotlin.collections.ArraysKt.last(this.items).getRight() + (int) Dimens.dp(21) - this.getMeasuredWidth();
    }

    @Override
    public void onContentMeasured(int width, int height) {
        int left = (int) Dimens.dp(21);
        AcceptDetailsItem[] allItems = this.items;

        for (int i = 0, count = allItems.length; i < count; i++) {
            AcceptDetailsItem item = allItems[i];
            item.measure(ViewUtilsKt.wrapSpec, ViewUtilsKt.wrapSpec);
            ViewUtilsKt.layoutAt(item, left, 0);
            // Each chip starts 8dp after the previous chip's right edge, so the row depends on
            // laying out in array order.
            left = item.getRight() + (int) Dimens.dp(8);
        }
    }

    public AcceptDetails(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Flag 2 drops the attribute set, which is already null, and keeps both the text and the
        // event id.
        this.items = new AcceptDetailsItem[]{new AcceptDetailsItem(context, null, context.getString(R.string.accept_item_0), "smoky", 2), new AcceptDetailsItem(context, null, context.getString(R.string.accept_item_1), "stink", 2), new AcceptDetailsItem(context, null, context.getString(R.string.accept_item_3), "garbage", 2),
            new AcceptDetailsItem(context, null, context.getString(R.string.accept_item_4), "filthy_window", 2), new AcceptDetailsItem(context, null, context.getString(R.string.accept_item_5), "bad_parking", 2)};
        this.onSelected = DefaultSelectedListener.INSTANCE;
        // One WeakReference is shared by all five chip listeners.
        WeakReference reference = new WeakReference(this);

        for (AcceptDetailsItem item : this.items) {
            this.addView(item);
            item.setOnChecked(new AcceptDetailsItemCheckedListener(this, reference));
        }
    }

    public final Function1<Boolean, Unit> getOnSelected() {
        return (Function1<Boolean, Unit>) this.onSelected;
    }

    public final void setOnSelected(Function1<? super Boolean, Unit> onSelected) {
        this.onSelected = onSelected;
    }
}
