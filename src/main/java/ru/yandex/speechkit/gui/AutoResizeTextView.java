package ru.yandex.speechkit.gui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

@SuppressLint("Instantiatable")
class AutoResizeTextView extends TextView {

    /**
     * Set by onSizeChanged and onTextChanged and cleared at the end of resizeText. onLayout
     * resizes only when the bounds changed or this flag is set.
     */
    public boolean dirty = false;

    /**
     * A value of 0 or less means no upper cap. restoreOriginalTextSize sets it to
     * originalTextSize.
     */
    public float maxTextSize = 0;
    public float minTextSize = 20;

    public float lineSpacingMultiplier = 0.9f;
    public float lineSpacingAdd = 0.0f;

    // Cut the text from the start and add an ellipsis when it does not fit at the min size.
    public boolean addEllipsis = true;

    /**
     * Every setTextSize call refreshes this. resizeText applies the fitted size without changing
     * it. resizeText does nothing while it is 0.
     */
    public float originalTextSize;

    public interface OnTextResizeListener {
        void onTextResized(TextView textView, float oldSize, float newSize);
    }

    public OnTextResizeListener listener;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        originalTextSize = getTextSize();
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        originalTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        originalTextSize = getTextSize();
    }

    /**
     * Measures with a copy of the paint, so the view's own paint keeps its size. The height
     * includes font padding.
     */
    public final int measureTextHeight(CharSequence text, TextPaint textPaint, int targetWidth, float textSize) {
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(textSize);

        StaticLayout newLayout = new StaticLayout(text, paint, targetWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineSpacingAdd, true);
        return newLayout.getHeight();
    }

    /**
     * Restore the original text size.
     */
    public void restoreOriginalTextSize() {
        if (originalTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            maxTextSize = originalTextSize;
        }
    }

    /**
     * Resize text to fit the bounds of the view.
     * Use only when a text width and a text height is known.
     */
    public void resizeToViewBounds() {
        int targetHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        int targetWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        resizeText(targetWidth, targetHeight);
    }   // resizeToViewBounds

    @SuppressLint("SetTextI18n")
    public void resizeText(int targetWidth, int targetHeight) {
        CharSequence text = getText();

        // Do not resize if the view does not have dimensions or there is no text.
        if (text == null || text.length() == 0 || targetHeight <= 0 || targetWidth <= 0 || originalTextSize == 0.0f) {
            return;
        }

        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this);
        }

        // Get the text view's paint object
        TextPaint textPaint = getPaint();

        // Remember the current text size.
        float originalTextSize = textPaint.getTextSize();

        // Start from the original text size, limited by the max text size.
        float targetTextSize = maxTextSize > 0
                ? Math.min(this.originalTextSize, maxTextSize)
                : this.originalTextSize;

        // Get the required text height.
        int textHeight = measureTextHeight(text, textPaint, targetWidth, targetTextSize);

        // Until we either fit within our text view or we had reached our min text size, incrementally try smaller sizes
        while (textHeight > targetHeight && targetTextSize > minTextSize) {
            // Steps down 2 px at a time and clamps at minTextSize, so the loop ends exactly on the
            // minimum. For example, 27 goes to 25, 23, 21 and then 20.
            targetTextSize = Math.max(targetTextSize - 2, minTextSize);
            textHeight = measureTextHeight(text, textPaint, targetWidth, targetTextSize);
        }

        // The text still does not fit at the min text size.
        if (addEllipsis && targetTextSize == minTextSize && textHeight > targetHeight) {
            // Re-measure and use StaticLayout to get the line count
            TextPaint paint = new TextPaint(textPaint);
            // This layout is built with includepad false, unlike measureTextHeight.
            StaticLayout layout = new StaticLayout(text, paint, targetWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingAdd, false);
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                // getLineForVertical gives the line that contains targetHeight, so minus one is
                // the last line that fits fully. A result of -1 means not even the first line
                // fits, so the text is cleared.
                int lastLine = layout.getLineForVertical(targetHeight) - 1;
                if (lastLine < 0) {
                    setText("");
                } else {
                    // Add ellipsis from the left border of the view.
                    String strLine = text.toString();
                    // Drops one leading character per pass and re-measures at the final size until
                    // the text fits the height.
                    while (textHeight > targetHeight) {
                        strLine = strLine.substring(1, strLine.length());
                        textHeight = measureTextHeight(strLine, getPaint(), targetWidth, targetTextSize);
                    }   // while

                    // Replaces the first three remaining characters with "...", so the length
                    // stays the same. This setText goes through the override below, which fires
                    // onTextChanged and another resizeToViewBounds before it returns.
                    setText("...".concat((String) strLine.subSequence(3, strLine.length())));
                }   // if
            }   // if
        }   // if

        // Apply the new text size and the stored line spacing.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
        // The arguments are in (add, mult) order, matching the override below.
        setLineSpacing(lineSpacingAdd, lineSpacingMultiplier);

        if (listener != null) {
            // oldSize is the paint size from before this pass. The local variable hides the field
            // of the same name.
            listener.onTextResized(this, originalTextSize, targetTextSize);
        }   // if

        dirty = false;
    }

    // Set the max text size in pixel values.
    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;

        requestLayout();
        invalidate();
    }

    // Set the min text size in pixel values.
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;

        requestLayout();
        invalidate();
    }

    public void setOnTextResizeListener(OnTextResizeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Subtracts the compound padding, so drawables beside the text also reduce the area
        // available for fitting.
        if (changed || dirty) {
            resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                    bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop());
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only marks the view for a resize. The work happens in the next onLayout.
        if (w != oldw || h != oldh) {
            dirty = true;
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Restores the original size so that new text is fitted from the full size, not from a
        // size shrunk for earlier text.
        dirty = true;

        // Do not reduce text size after the text is changed.
        restoreOriginalTextSize();
    }   // onTextChanged

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingAdd = add;
    }   // setLineSpacing

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        super.setText(text, type);

        // Resize text to fit the bounds of the view.
        resizeToViewBounds();
    }   // setText
}
