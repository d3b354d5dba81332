/*
 * Draws a horizontal row of labels, one for each fine that has a sum, each showing the formatted
 * amount inside a background drawable. setFines builds the label list and requests a new layout
 * and a redraw; onMeasure sizes the width to fit every label, and onDraw paints them left to right
 * using the same per-label width. The paint and dimensions are static and shared by every
 * instance, while each instance has its own background and a reused bounds rect.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Fine;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FinesView extends View {

    public final Drawable background;

    public final void setFines(Fine[] fines) {
        if (fines == null) {
            Intrinsics.checkNotNullParameter(null, "fines");
            throw null;
        }

        // A fine with a null sum adds no label, so the list can be shorter than the array; an
        // empty array gives an empty row.
        ArrayList<String> list = new ArrayList<>();
        for (Fine fine : fines) {
            String label = null;
            Float sum = fine.sum;
            if (sum != null) {
                float floatValue = sum.floatValue();
                String string = getContext().getString(R.string.fine_preview_format);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.fine_preview_format)");
                Object[] objArr = {ViewUtilsKt.formatAmount(floatValue)};
                // Puts the formatted amount into the resource pattern, giving one label per fine.
                label = ViewUtilsKt.format(objArr, objArr.length, string, "java.lang.String.format(format, *args)");
            }
            if (label != null) {
                list.add(label);
            }
        }
        this.labels = list;
        // requestLayout is needed because the measured width depends on the labels; invalidate
        // alone would redraw at the old size.
        requestLayout();
        invalidate();
    }

    /**
     * Starts empty so measuring and drawing work before setFines is called.
     */
    public List<String> labels = EmptyList.INSTANCE;
    /**
     * Scratch rect that getTextBounds refills for each label in both onMeasure and onDraw.
     */
    public final Rect textBounds;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            int offset = (int) startInset;
            for (String text : this.labels) {
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                Drawable drawable = background;
                if (drawable != null) {
                    int i = offset;
                    // The background covers the text width plus padding on both sides, and the
                    // full bgHeight from the top.
                    drawable.setBounds(i, 0, textBounds.width() + i + horizontalPadding * 2, bgHeight);
                }
                Drawable drawable2 = background;
                if (drawable2 != null) {
                    drawable2.draw(canvas);
                }
                // A baseline at bgHeight/2 minus exactCenterY centres the glyphs vertically;
                // exactCenterY is negative for text above the baseline, so the baseline moves down
                // by that amount.
                canvas.drawText(text, (float) (offset + horizontalPadding), bgHeight / 2.0F - textBounds.exactCenterY(), textPaint);
                // At density 1, a 40 px label moves the offset by 40 + 30 + 4 = 74 px.
                offset += textBounds.width() + spacing + horizontalPadding * 2;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int needWidth = 0;
        for (String label : this.labels) {
            textPaint.getTextBounds(label, 0, label.length(), textBounds);
            // Each label takes the same width onDraw advances by.
            needWidth += textBounds.width() + horizontalPadding * 2 + spacing;
        }
        // No spacing follows the last label, so one is removed; the check keeps an empty list at 0
        // instead of -spacing.
        if (needWidth > 0) {
            needWidth -= spacing;
        }
        // startInset is added on both sides, and the height from super is kept; at density 1,
        // labels of 40 and 60 px give 74 + 94 - 4 = 164, plus 48 = 212.
        setMeasuredDimension(needWidth + (int) startInset + (int) startInset, getMeasuredHeight());
    }

    public static final TextPaint textPaint;
    public static final int bgHeight;
    public static final int horizontalPadding;
    public static final int spacing;
    public static final float startInset;

    static {
        // Built once for the class without a typeface; each constructor then applies REGULAR to
        // this shared paint.
        TextPaint paint = new TextPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Dimens.dp(13));
        paint.setAntiAlias(true);
        paint.setLinearText(true);
        textPaint = paint;
        bgHeight = (int) Dimens.dp(24);
        horizontalPadding = (int) Dimens.dp(15);
        spacing = (int) Dimens.dp(4);
        startInset = Dimens.dp(24);
    }

    public FinesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // Loaded per instance, so views don't share drawable bounds while drawing.
        this.background = context.getDrawable(R.drawable.bg_fine_preview);
        this.textBounds = new Rect();
        // The shared paint gets its typeface here, where a context is at hand.
        FontType.REGULAR.applyToPaint(textPaint, context);
    }
}
