/*
 * Draws an offer card straight onto the canvas: the offer title, then a bulleted list of the
 * offer's lines, with a details button under them. onContentMeasured copies the name into
 * offerName and builds one StaticLayout per line. It stacks the layouts from Dimens.dp(63) with
 * Dimens.dp(16) gaps, places the button below them, and sets the view's own height from the
 * button. onDraw walks the same layouts with the same start and spacing, so the two methods must
 * change together. setOffer only stores the offer; needsRefresh stores it and reports whether the
 * drawn title or lines would differ. A tap on the button goes through DetailsClickListener to
 * detailsCallback, which does nothing until setOnDetails replaces it.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import app.ui.util.ViewUtilsKt;
import app.Dimens;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PackedOffer extends CommonLayout {
    /**
     * These paints are static, so every instance shares them. They are configured once in the
     * static block.
     */
    public static final TextPaint titlePaint;
    public static final TextPaint linePaint;
    public static final Paint bulletPaint;
    /**
     * Reused by each onDraw call to hold the title's measured bounds.
     */
    public final Rect textBounds;
    public String offerName;
    /**
     * Built only in onContentMeasured. needsRefresh compares offer lines against these layouts'
     * texts.
     */
    public ArrayList<StaticLayout> lineLayouts;
    public final FontText detailsButton;
    public Function1<? super Offer, Unit> detailsCallback;
    public Offer offer;
    
    static {
        titlePaint = new TextPaint();
        PackedOffer.titlePaint.setLinearText(true);
        PackedOffer.titlePaint.setAntiAlias(true);
        FontType.MEDIUM.applyTo(PackedOffer.titlePaint);
        PackedOffer.titlePaint.setTextSize(Dimens.dp(22));
        PackedOffer.titlePaint.setColor(Color.BLACK);
        PackedOffer.titlePaint.setStyle(Paint.Style.FILL);
        linePaint = new TextPaint();
        PackedOffer.linePaint.setLinearText(true);
        PackedOffer.linePaint.setAntiAlias(true);
        FontType.REGULAR.applyTo(PackedOffer.linePaint);
        PackedOffer.linePaint.setTextSize(Dimens.dp(14));
        PackedOffer.linePaint.setColor(Color.BLACK);
        PackedOffer.linePaint.setStyle(Paint.Style.FILL);
        (bulletPaint = new Paint()).setAntiAlias(true);
        PackedOffer.bulletPaint.setTextSize(Dimens.dp(14));
        PackedOffer.bulletPaint.setColor(Color.BLACK);
        PackedOffer.bulletPaint.setStyle(Paint.Style.FILL);
        // Bullets are black at alpha 102 of 255.
        PackedOffer.bulletPaint.setAlpha(102);
    }
    
    public PackedOffer(final Context context, final AttributeSet set) {
        super(context, set);
        this.textBounds = new Rect();
        this.offerName = "";
        this.lineLayouts = new ArrayList<StaticLayout>();
        final FontText detailsButton = new FontText(context, null);
        detailsButton.setFont(FontType.MEDIUM);
        detailsButton.setFontSize(16);
        detailsButton.setBackgroundResource(R.drawable.bg_dark_details);
        detailsButton.setTextColor(ViewUtilsKt.getColor(context, android.R.color.white));
        detailsButton.setText(R.string.details);
        detailsButton.setGravity(Gravity.CENTER);
        this.detailsButton = detailsButton;
        this.detailsCallback = DefaultDetailsHandler.INSTANCE;
        this.setBackgroundResource(R.drawable.bg_accept_photo);
        this.addView(this.detailsButton);
        // The listener holds only a weak reference, so it does not by itself keep the view
        // reachable.
        final WeakReference<PackedOffer> weakReference = new WeakReference<PackedOffer>(this);
        ViewUtilsKt.setClickListener(this.detailsButton, new DetailsClickListener(weakReference));
    }
    
    @Override
    public void onContentMeasured(final int width, final int height) {
        final Offer offer = this.offer;
        String name;
        if (offer != null) {
            name = offer.name;
        }
        else {
            name = null;
        }
        String offerName;
        if ((offerName = name) == null) {
            offerName = "";
        }
        this.offerName = offerName;
        // Layouts are rebuilt from scratch on every measure pass.
        this.lineLayouts.clear();
        float linesBottom = Dimens.dp(63);
        final Offer offer2 = this.offer;
        if (offer2 != null) {
            final String[] lines = offer2.lines;
            if (lines != null) {
                final String[] array = lines;
                for (int length = array.length, i = 0; i < length; ++i) {
                    final String text = array[i];
                    // Each line wraps at the view width minus Dimens.dp(65), with spacing
                    // multiplier 1.0, no extra spacing and no font padding.
                    final StaticLayout staticLayout = new StaticLayout(text, PackedOffer.linePaint, width - (int)Dimens.dp(65), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    this.lineLayouts.add(staticLayout);
                    // For two lines with heights 40 and 20, linesBottom = Dimens.dp(63) + 40 +
                    // Dimens.dp(16) + 20 + Dimens.dp(16).
                    linesBottom += staticLayout.getHeight() + Dimens.dp(16);
                }
            }
        }
        // The button's width comes from sizeSpec(56, width), and its height is exactly
        // Dimens.dp(46). It sits Dimens.dp(6) below the last line's gap.
        this.detailsButton.measure(ViewUtilsKt.sizeSpec(56, width), ViewUtilsKt.exactSpec(Dimens.dp(46)));
        ViewUtilsKt.layoutAt(this.detailsButton, (int)Dimens.dp(28), (int)(Dimens.dp(6) + linesBottom));
        // The view's height is taken from the button, not from the height argument.
        this.setMeasuredDimension(width, this.detailsButton.getBottom() + (int)Dimens.dp(23));
    }
    
    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            PackedOffer.titlePaint.getTextBounds(this.offerName, 0, this.offerName.length(), this.textBounds);
            // Subtracting the bounds' left edge starts the glyphs at Dimens.dp(26). Subtracting
            // exactCenterY puts the text's vertical center at Dimens.dp(34). With bounds top −16
            // and bottom 4, the center is −6, so the baseline lands at Dimens.dp(34) + 6.
            canvas.drawText(this.offerName, Dimens.dp(26) - this.textBounds.left, Dimens.dp(34) - this.textBounds.exactCenterY(), PackedOffer.titlePaint);
            float lineX = Dimens.dp(38);
            float lineY = Dimens.dp(63);
            for (final StaticLayout staticLayout : this.lineLayouts) {
                canvas.save();
                // After the translate, each layout draws at the origin. Its bullet sits 20 raw
                // pixels to its left at height Dimens.dp(9).
                canvas.translate(lineX, lineY);
                staticLayout.draw(canvas);
                canvas.drawCircle(-20.0f, Dimens.dp(9), Dimens.dp(2), PackedOffer.bulletPaint);
                canvas.restore();
                // Must use the same increment as linesBottom in onContentMeasured, or the text
                // will not match the measured height.
                lineY += staticLayout.getHeight() + Dimens.dp(16);
            }
        }
    }
    
    public final Offer getOffer() {
        return this.offer;
    }
    
    public final void setOffer(final Offer offer) {
        // Only stores the offer. offerName and the layouts change on the next measure pass.
        this.offer = offer;
    }
    
    public final Function1<Offer, Unit> getOnDetails() {
        return (Function1<Offer, Unit>)this.detailsCallback;
    }
    
    public final void setOnDetails(final Function1<? super Offer, Unit> detailsCallback) {
        this.detailsCallback = detailsCallback;
    }
    
    // Stores the offer and tells whether the shown content changed and needs a new layout
    public final boolean needsRefresh(final Offer offer) {
        this.offer = offer;
        // If the number of built layouts differs from the offer's line count, the content changed.
        final int size = this.lineLayouts.size();
        String[] lines;
        int lineCount;
        if (offer != null && (lines = offer.lines) != null) {
            lineCount = lines.length;
        }
        else {
            lineCount = 0;
        }
        boolean changed = size != lineCount;
        if (!changed && offer != null) {
            final String[] lines2 = offer.lines;
            if (lines2 != null) {
                // With equal counts, any line whose text differs from its layout's text marks a
                // change.
                for (int index = 0; index < lines2.length; ++index) {
                    final String text = lines2[index];
                    final StaticLayout staticLayout = this.lineLayouts.get(index);
                    if (!staticLayout.getText().equals(text)) {
                        changed = true;
                    }
                }
            }
        }
        // Even when the lines match, a different title, with null read as empty, counts as a
        // change.
        if (!changed) {
            final String offerName = this.offerName;
            String name;
            if (offer == null || (name = offer.name) == null) {
                name = "";
            }
            if (offerName.equals(name)) {
                return false;
            }
        }
        // Reports a change only once the view has a measured width. Before that it returns false.
        return this.getMeasuredWidth() > 0;
    }

    /** Until setOnDetails gives one, a tap on "details" does nothing. */
    public static final class DefaultDetailsHandler extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Offer, Unit> {
        public static final DefaultDetailsHandler INSTANCE = new DefaultDetailsHandler();

        public DefaultDetailsHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Offer offer) {
            return Unit.INSTANCE;
        }
    }

    /** A tap on "details" hands the shown offer to the view's details callback, while the view lives. */
    public static final class DetailsClickListener implements android.view.View.OnClickListener {
        public final WeakReference<PackedOffer> viewRef;

        public DetailsClickListener(WeakReference<PackedOffer> viewRef) {
            this.viewRef = viewRef;
        }

        @Override
        public void onClick(android.view.View view) {
            PackedOffer packedOffer = this.viewRef.get();
            // A tap does nothing if the view is gone or has no offer.
            if (packedOffer != null && packedOffer.offer != null) {
                packedOffer.detailsCallback.invoke(packedOffer.offer);
            }
        }
    }
}
