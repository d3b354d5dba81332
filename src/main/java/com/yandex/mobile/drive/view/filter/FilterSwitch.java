/*
 * Draws a two-part toggle straight onto the canvas: a rounded outline, a filled half for the
 * selected tab, and both labels centred in their halves. onTouchEvent records the x of down and up
 * events, and the click handler reads that x to pick the tab by half. A changed tab is redrawn and
 * passed to onChanged. setSelection only redraws and notifies no one.
 */
package com.yandex.mobile.drive.view.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterSwitch
        extends View {
    /**
     * Eight radii as (x, y) pairs for the top-left, top-right, bottom-right and bottom-left
     * corners, as Path.addRoundRect reads them. Only the left corners are rounded, matching the
     * left-half fill.
     */
    public static final float[] CORNERS_LEFT = new float[] {
            Dimens.dp(4), Dimens.dp(4), 0F, 0F, 0F, 0F, Dimens.dp(4), Dimens.dp(4)
    };

    public static final float[] CORNERS_ALL = new float[] {
            Dimens.dp(4), Dimens.dp(4), Dimens.dp(4), Dimens.dp(4),
            Dimens.dp(4), Dimens.dp(4), Dimens.dp(4), Dimens.dp(4)
    };

    public static final float[] CORNERS_RIGHT = new float[] {
            0F, 0F, Dimens.dp(4), Dimens.dp(4), Dimens.dp(4), Dimens.dp(4), 0F, 0F
    };

    /**
     * Rounded up to whole pixels; onDraw insets every rectangle by this much so the stroke is not
     * clipped.
     */
    public static final float strokeWidth =
            (float) Math.ceil(Dimens.dp(1));

    public final String filtersLabel;
    public final String scannerLabel;
    public final Paint strokePaint;
    public final RectF rect;
    public final Path path;
    public final Rect textBounds;
    /**
     * x of the last down or up event; other actions reset it to null, so a click without a
     * recorded x changes nothing.
     */
    public Float touchX;
    public FilterMenu.Tab selection;

    static {
        // Shared static paints: the selected one is white (-1 as ARGB). The unselected one gets
        // its colour in the constructor because that needs a Context.
        TextPaint receiver = new TextPaint();
        receiver.setAntiAlias(true);
        FontType.REGULAR.applyTo(receiver);

        receiver.setColor(-1);
        receiver.setStyle(Paint.Style.FILL);
        receiver.setTextSize(Dimens.dp(14));
        selectedTextPaint = receiver;
        receiver = new TextPaint();
        receiver.setAntiAlias(true);
        FontType.REGULAR.applyTo(receiver);

        receiver.setStyle(Paint.Style.FILL);
        receiver.setTextSize(Dimens.dp(14));
        unselectedTextPaint = receiver;
    }

    public FilterSwitch(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
        this.filtersLabel = context.getString(R.string.switch_filters);
        this.scannerLabel = context.getString(R.string.switch_scanner);
        this.selection = FilterMenu.Tab.Scanner;
        this.onChanged = NoOpTabListener.INSTANCE;
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(ViewUtilsKt.color(context, R.color.blue));
        this.strokePaint.setStrokeWidth(strokeWidth);
        // The paint is static, so each new instance sets this colour for all instances.
        unselectedTextPaint.setColor(ViewUtilsKt.color(context, R.color.blue));

        ViewUtilsKt.onClick(
                this,
                new LayoutCallback(this)
        );

        this.path = new Path();
        this.rect = new RectF();
        this.textBounds = new Rect();
    }

    public static final Float getTouchX(
            final FilterSwitch receiver) {
        return receiver.touchX;
    }

    /**
     * Called only by LayoutCallback, and only when a tap changes the tab.
     */
    public Function1<? super FilterMenu.Tab, Unit> onChanged;
    public static final TextPaint selectedTextPaint;
    public static final TextPaint unselectedTextPaint;


    public final Function1<FilterMenu.Tab, Unit> getOnChanged() {
        return (Function1<FilterMenu.Tab, Unit>) this.onChanged;
    }

    public final FilterMenu.Tab getSelection() {
        return this.selection;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // Clears to transparent before the outline and the selected-half fill are drawn.
            canvas.drawColor(0);
            this.rect.top = this.rect.left = strokeWidth;
            this.rect.right = (float) canvas.getWidth() - strokeWidth;
            this.rect.bottom = (float) canvas.getHeight() - strokeWidth;
            this.path.reset();
            this.path.addRoundRect(
                    this.rect, CORNERS_ALL, Path.Direction.CW);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.path, this.strokePaint);
            this.path.reset();

            // The Filters fill covers the left half up to the centre; otherwise the fill covers
            // the right half, each with matching rounded corners.
            if (this.selection == FilterMenu.Tab.Filters) {
                this.rect.top = this.rect.left = strokeWidth;
                this.rect.bottom = (float) this.getHeight() - strokeWidth;
                this.rect.right = (float) canvas.getWidth() / 2.0F;
                this.path.addRoundRect(
                        this.rect, CORNERS_LEFT, Path.Direction.CW);
            } else {
                this.rect.left = (float) canvas.getWidth() / 2.0F;
                this.rect.top = strokeWidth;
                this.rect.bottom = (float) this.getHeight() - strokeWidth;
                this.rect.right = (float) canvas.getWidth() - strokeWidth;
                this.path.addRoundRect(
                        this.rect, CORNERS_RIGHT, Path.Direction.CW);
            }

            this.strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(this.path, this.strokePaint);
            TextPaint filterSelectPaint;
            TextPaint scannerSelectPaint;
            if (this.selection == FilterMenu.Tab.Filters) {
                filterSelectPaint = selectedTextPaint;
                scannerSelectPaint = unselectedTextPaint;
            } else {
                filterSelectPaint = unselectedTextPaint;
                scannerSelectPaint = selectedTextPaint;
            }

            filterSelectPaint
                    .getTextBounds(
                            this.filtersLabel, 0, this.filtersLabel.length(), this.textBounds);
            // Centres the text on the quarter mark: width 200 with bounds centre 20 gives x = 50 -
            // 20 = 30. exactCenterY is negative for glyphs above the baseline, so subtracting it
            // moves the text down onto the middle line, plus 1dp.
            float filterLabelX = (float) canvas.getWidth() / 4.0F -
                    (this.textBounds.exactCenterX());
            float labelY = (float) canvas.getHeight() / 2.0F -
                    (this.textBounds.exactCenterY());
            float filterLabelY = labelY + Dimens.dp(1);
            canvas.drawText(
                    this.filtersLabel, filterLabelX, filterLabelY, filterSelectPaint);
            scannerSelectPaint.getTextBounds(
                    this.scannerLabel, 0, this.scannerLabel.length(), this.textBounds);
            float scannerLabelX =
                    3.0F * (float) canvas.getWidth() / 4.0F -
                            (this.textBounds.exactCenterX());
            // Reuses the filters label's y, so both labels share one baseline.
            float scannerLabelY = filterLabelY;

            canvas.drawText(this.scannerLabel, scannerLabelX, scannerLabelY,
                    scannerSelectPaint);
        }

    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        if (event != null) {
            // Actions 0 and 1 are ACTION_DOWN and ACTION_UP. Any other action clears touchX and
            // returns false without calling super. On up, super's click runs LayoutCallback after
            // touchX has been stored.
            if (event.getAction() != 0 && event.getAction() != 1) {
                this.touchX = null;
            } else {
                this.touchX = event.getX();
                result = super.onTouchEvent(event);
            }
        }
        return result;
    }

    public final void setOnChanged(Function1<? super FilterMenu.Tab, Unit> onChanged) {
        this.onChanged = onChanged;
    }

    /**
     * Redraws the switch but does not call onChanged, so FilterMenu.selectTab can use it without a
     * callback loop.
     */
    public final void setSelection(
            FilterMenu.Tab value
    ) {
        this.selection = value;
        this.invalidate();
    }

    /** Until setOnChanged gives one, a change of tab tells no one. */
    public static final class NoOpTabListener extends kotlin.jvm.internal.Lambda<Unit> implements Function1<FilterMenu.Tab, Unit> {
        public static final NoOpTabListener INSTANCE = new NoOpTabListener();

        public NoOpTabListener() {
            super(1);
        }

        @Override
        public Unit invoke(FilterMenu.Tab tab) {
            return Unit.INSTANCE;
        }
    }

    /**
     * A tap picks the tab of the half it falls in (filters left, scanner right, by the touchX that
     * onTouchEvent kept); a new tab is shown and handed to onChanged.
     */
    public static final class LayoutCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        public final FilterSwitch view;

        public LayoutCallback(FilterSwitch view) {
            super(0);
            this.view = view;
        }

        @Override
        public Unit invoke() {
            Float touchX = getTouchX(this.view);
            if (touchX != null) {
                // Width 200 with a tap at x 120: 120 < 100 is false, so Scanner is chosen.
                FilterMenu.Tab tab = touchX < this.view.getWidth() / 2.0F ? FilterMenu.Tab.Filters : FilterMenu.Tab.Scanner;
                if (tab != this.view.getSelection()) {
                    this.view.setSelection(tab);
                    this.view.onChanged.invoke(tab);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
