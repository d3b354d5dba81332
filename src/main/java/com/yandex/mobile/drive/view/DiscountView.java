/*
 * A bottom sheet that lists offer discounts above a close button and slides up over a darkening
 * overlay. open and close animate progress towards 1 or 0. setProgress scrolls the view by
 * progress times its height, and the setScrollY override feeds that scroll back into
 * updateProgress, which tints the overlay and sets its clickability. setState also sets overlay
 * clickability from the state. setDiscounts swaps the adapter data and reruns the hand-written
 * layout, where the list height and the white strip follow the row count.
 */
package com.yandex.mobile.drive.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.Dimens;
import com.drive.client.app.adapter.DiscountAdapter;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import com.drive.client.app.ui.animation.SimpleAnimatorListener;
import com.drive.client.app.view.DiscountAlphaUpdate;
import com.drive.client.app.view.DiscountCloseClick;
import com.drive.client.app.view.DiscountCloseDefault;
import com.drive.client.app.view.DiscountCloseEnd;
import com.drive.client.app.view.DiscountCloseUpdate;
import com.drive.client.app.view.DiscountOpenEnd;
import com.drive.client.app.view.DiscountOpenUpdate;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.ranges.RangesKt;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

/**
 * Компонент выдвижных скидок
 */
public final class DiscountView
        extends CommonLayout
{

    /**
     * Closed and Opened are rest states. InTransition blocks new open and close calls until
     * another state is written through setState.
     */
    public enum DiscountState {

        Closed, Opened, InTransition
    }

    public final LinearLayoutManager layoutManager;

    public final DiscountAdapter adapter;

    public final View overlay;

    /**
     * White strip behind the list and the close button; onContentMeasured sizes it to reach from
     * just above the list down to the canvas bottom.
     */
    public final View dimView;

    public final RecyclerView recyclerView;

    public final FontText closeButton;

    public DiscountState state = DiscountState.Closed;

    public boolean visible = true;

    /**
     * Share of the measured height the view is scrolled by: 0 is closed, and 1 is a scroll by the
     * full height.
     */
    public float progress;

    public DiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.adapter = new DiscountAdapter();
        this.overlay = new View(context);
        View dimView = new View(context);
        dimView.setBackgroundColor(Color.WHITE);
        this.dimView = dimView;
        RecyclerView recyclerView = new RecyclerView(context, null, 0);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        this.recyclerView = recyclerView;
        FontText closeButton = new FontText(context, null);
        closeButton.setFont(FontType.REGULAR);
        closeButton.setFontSize(18);
        closeButton.setText(R.string.close);
        closeButton.setTextColor(Color.BLACK);
        closeButton.setBackgroundResource(R.drawable.ripple_button_view_discount);
        closeButton.setGravity(Gravity.CENTER);
        this.closeButton = closeButton;
        this.addView(this.overlay);
        this.addView(this.dimView);
        this.addView(this.recyclerView);
        this.addView(this.closeButton);
        ViewUtilsKt.onClick(this.closeButton, new DiscountCloseClick(this));
    }

    private final void setProgress(float value) {
        // coerceIn limits the value to 0..1 before it drives both the overlay and the scroll.
        this.updateProgress(RangesKt.coerceIn(value, 0.0F, 1.0F));
        this.setScrollY((int)((float)this.getMeasuredHeight() * this.progress));
    }

    private final float getProgress() {
        return this.progress;
    }

    private final void setState(DiscountState value) {
        this.state = value;
        // Any state other than Closed makes the overlay clickable. updateProgress writes the same
        // flag from progress, so whichever runs last decides.
        this.overlay.setClickable(value != DiscountState.Closed);
    }

    private final void updateProgress(float value) {
        this.progress = value;
        this.overlay.setClickable(this.progress >= 0.5F);
        // Black with alpha progress * 153: 0 when closed, 153 (60% opacity) when fully open, and
        // 76 at progress 0.5.
        this.overlay.setBackgroundColor(androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, (int)(this.progress *
                153)));
    }

    @Override
    public void onContentMeasured(int width, int contentHeight) {
        // The canvas is twice the content height. The sheet is stacked upwards from the bottom:
        // close button, then list, then the dim strip behind both.
        int height = contentHeight * 2;
        this.overlay.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactly(height));
        int centerX = width / 2;
        ViewUtilsKt.placeCentered(this.overlay, centerX, height / 2);
        int buttonWidthSpec = ViewUtilsKt.insetSpec(48, width);
        this.closeButton.measure(buttonWidthSpec, ViewUtilsKt.exactly(Dimens.toPx(55)));

        // The button's bottom sits 22 above the canvas bottom; its centre is that point minus half
        // its measured height of 55.
        ViewUtilsKt.placeCentered(this.closeButton, centerX, height - (int)Dimens.toPx(22) - this.closeButton.getMeasuredHeight() / 2);
        // The list may use at most the space from the top of the lower half down to 22 above the
        // button. It is then placed so its bottom ends 13 above the button.
        int listHeightSpec = View.MeasureSpec.makeMeasureSpec(this.closeButton.getTop() - contentHeight - (int)Dimens.toPx(22), View.MeasureSpec.AT_MOST);
        this.recyclerView.measure(ViewUtilsKt.exactly(width), listHeightSpec);
        ViewUtilsKt.placeCentered(this.recyclerView, centerX, this.closeButton.getTop() - (int)Dimens.toPx(13) - this.recyclerView.getMeasuredHeight() / 2);
        float listHeight = height - this.recyclerView.getTop();
        // The strip reaches from 9 above the list's top down to the canvas bottom, so it backs the
        // list and button together.
        this.dimView.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactly(Dimens.toPx(9) + listHeight));
        ViewUtilsKt.placeCentered(this.dimView, centerX, height - this.dimView.getMeasuredHeight() / 2);
    }

    // Closes with the default callback when bit 0 of the mask is set
    public static void closeDefault(DiscountView view, kotlin.jvm.functions.Function0 onDone, int mask) {
        // Mask 1 swaps in the default callback, as collapse and setVisible both do.
        view.close((mask & 1) != 0 ? DiscountCloseDefault.INSTANCE : onDone);
    }

    public final void close(kotlin.jvm.functions.Function0<Unit> onDone) {
        // Only a fully opened sheet closes; during opening the call is ignored.
        if (this.state == DiscountState.Opened) {
            this.setState(DiscountState.InTransition);

            // Duration shrinks with the distance left: progress 0.4 gives 140 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(this.progress, 0.0F).setDuration((long)(this.progress * 350.0F));
            ViewUtilsKt.onUpdate(animator, new DiscountCloseUpdate(this));
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new SimpleAnimatorListener(null, null, null, new DiscountCloseEnd(this, onDone), 7));
            animator.start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Below half alpha the sheet refuses all touches, so they reach the views behind it.
        if (this.getAlpha() < 0.5F) {
            return false;
        }

        // Touches are handled only when they hit one of the children
        Iterator<View> iterator = ViewUtilsKt.children(this).iterator();
        while (iterator.hasNext()) {
            View child = iterator.next();
            if (event != null && ViewUtilsKt.isInside(event, child)) {
                return super.dispatchTouchEvent(event);
            }
        }

        return false;
    }

    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            if (!this.visible) {
                // Hiding also closes the sheet with the default callback.
                closeDefault(this, null, 1);
            }

            ValueAnimator animator = ValueAnimator.ofFloat(this.getAlpha(), visible ? 1.0F : 0.0F);
            animator.addUpdateListener(new DiscountAlphaUpdate(this));
            animator.setDuration(250L);
            animator.start();
        }

    }

    public final boolean isOpen() {
        return this.state != DiscountState.Closed;
    }

    public final boolean collapse() {
        boolean collapsed;
        // Returns true whenever the sheet is not closed, including mid-animation, even though
        // close then does nothing.
        if (this.state != DiscountState.Closed) {
            closeDefault(this, null, 1);
            collapsed = true;
        } else {
            collapsed = false;
        }

        return collapsed;
    }

    public final void open() {
        if (this.state == DiscountState.Closed) {
            this.setState(DiscountState.InTransition);
            DiscountOpenEnd onDone = new DiscountOpenEnd(this);
            // The start is at least the share of the height that the dim strip covers. For
            // example, a 300-high strip on a 1000-high view with progress 0 gives start 0.3 and a
            // duration of 245 ms.
            float start = Math.max(this.progress, (float)this.dimView.getMeasuredHeight() / this.getMeasuredHeight());
            ValueAnimator animator = ValueAnimator.ofFloat(start, 1.0F).setDuration((long)((1.0F -
                    start) * 350.0F));
            ViewUtilsKt.onUpdate(animator, new DiscountOpenUpdate(this));
            animator.addListener(new SimpleAnimatorListener(null, null, null, onDone, 7));
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }

    }

    public final void setDiscounts(List<Offer.Discount> discounts) {
        // The list scrolls back to the first discount, then the data is swapped and the layout
        // rerun, because the list is measured AT_MOST and the strip follows its height.
        this.layoutManager.scrollToPositionWithOffset(0, 0);
        DiscountAdapter adapter = this.adapter;
        adapter.discounts = discounts;
        adapter.notifyDataSetChanged();
        this.onContentMeasured(this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public void setScrollY(int value) {
        super.setScrollY(value);
        this.updateProgress((float)value / this.getMeasuredHeight());
    }


    public static final void setState(DiscountView view, DiscountState state) {
        view.setState(state);
    }

    public static final void setProgress(DiscountView view, float value) {
        view.setProgress(value);
    }

}
