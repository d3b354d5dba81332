/*
 * Draws an offer card straight onto the canvas: a title, then two rows, each with a label, a blue
 * line, a price and a unit label aligned to the right edge. setOffer turns the current Offer into
 * two formatted price strings and requests a redraw only when either string changes. onDraw reads
 * those strings and the fixed labels loaded in the constructor. Every measurement goes through the
 * one shared textBounds rectangle, so the order of the drawing steps matters.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;

import kotlin.jvm.internal.Intrinsics;

public final class OrderOffer extends View {

    public final TextPaint titlePaint;
    public final TextPaint textPaint;
    public final TextPaint pricePaint;
    public final Paint linePaint;
    public final Rect textBounds;

    public final String nameText;
    public final String line1Text;
    public final String line2Text;
    /**
     * Both price strings start empty so onDraw can measure them before any offer is set; the first
     * holds the riding price and the second the parking price.
     */
    public String priceText;
    public String secondPriceText;
    public final String unitLabel;

    public Offer offer;

    public OrderOffer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextPaint titlePaint = new TextPaint();
        titlePaint.setLinearText(true);
        titlePaint.setAntiAlias(true);
        FontType.MEDIUM.applyToPaint(titlePaint, context);
        titlePaint.setTextSize(Dimens.dp(22));
        titlePaint.setColor(Color.BLACK);
        titlePaint.setStyle(Style.FILL);
        this.titlePaint = titlePaint;

        TextPaint textPaint = new TextPaint();
        textPaint.setLinearText(true);
        textPaint.setAntiAlias(true);
        FontType.REGULAR.applyToPaint(textPaint, context);
        textPaint.setTextSize(Dimens.dp(14));
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Style.FILL);
        this.textPaint = textPaint;

        TextPaint pricePaint = new TextPaint();
        pricePaint.setLinearText(true);
        pricePaint.setAntiAlias(true);
        FontType.LIGHT_ITALIC.applyToPaint(pricePaint, context);
        pricePaint.setTextSize(Dimens.dp(36));
        pricePaint.setColor(Color.BLACK);
        pricePaint.setStyle(Style.FILL);
        this.pricePaint = pricePaint;


        Paint linePaint = new Paint();
        linePaint.setStrokeWidth(Dimens.dp(1));
        linePaint.setColor(ViewUtilsKt.getColor(context,R.color.blue));

        linePaint.setStyle(Style.FILL);
        this.linePaint = linePaint;
        this.textBounds=new Rect();


        nameText=context.getString(R.string.offer_name);
        line1Text = context.getString(R.string.offer_line1);
        line2Text = context.getString(R.string.offer_line2);
        priceText="";
        secondPriceText="";
        unitLabel = "₽/мин";
        setBackgroundResource(R.drawable.bg_accept_photo);
    }


    public final Offer getOffer() {
        return this.offer;
    }

    public final void setOffer(Offer value) {
        this.offer = value;
        Offer priceOffer = this.offer;
        // A null offer gives 0, and negative amounts are clamped to 0, so formatPrice never
        // receives a negative value.
        String price = ViewUtilsKt.formatPrice(Math.max(priceOffer != null ? ViewUtilsKt.safeFloat(priceOffer.getRidingPrice()) : 0.0f, 0.0f));
        Offer secondPriceOffer = this.offer;
        String secondPrice = ViewUtilsKt.formatPrice(Math.max(secondPriceOffer != null ? ViewUtilsKt.safeFloat(secondPriceOffer.getParkingPrice()) : 0.0f, 0.0f));
        // Comparing formatted strings rather than raw numbers means a new Offer with the same
        // displayed prices causes no redraw.
        if (!Intrinsics.areEqual(price, this.priceText) || !Intrinsics.areEqual(secondPrice, this.secondPriceText)) {
            this.priceText = price;
            this.secondPriceText = secondPrice;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(canvas!=null) {
            // Row centres are rounded up to whole pixels at 80dp and 137dp; each drawText
            // subtracts exactCenterY so the text's vertical centre, not its baseline, lands on
            // that y.
            float line1Y = (float) Math.ceil((double) Dimens.dp(80));
            float lineYC = (float) Math.ceil((double) Dimens.dp(137));
            this.titlePaint.getTextBounds(this.nameText, 0, this.nameText.length(), this.textBounds);
            canvas.drawText(this.nameText, Dimens.dp(26) - ((float) this.textBounds.left), Dimens.dp(34) - this.textBounds.exactCenterY(), this.titlePaint);
            // Alpha is reset to opaque on every draw because the same paint is left at half alpha
            // (128) for the unit labels further down.
            this.textPaint.setAlpha(0xff);
            this.textPaint.getTextBounds(this.line1Text, 0, this.line1Text.length(), this.textBounds);
            canvas.drawText(this.line1Text, Dimens.dp(27) - ((float) this.textBounds.left), line1Y - this.textBounds.exactCenterY(), this.textPaint);
            // lineX1 must be read now, before the next getTextBounds call overwrites textBounds;
            // the line starts 12dp plus the bounds' left offset past the label's right edge (39dp
            // plus right, against a text start of 27dp minus left).
            float lineX1 = Dimens.dp(39) + ((float) this.textBounds.right);
            this.textPaint.getTextBounds(this.line2Text, 0, this.line2Text.length(), this.textBounds);
            canvas.drawText(this.line2Text, Dimens.dp(27) - ((float) this.textBounds.left), lineYC - this.textBounds.exactCenterY(), this.textPaint);
            float lineX2 = Dimens.dp(39) + ((float) this.textBounds.right);
            this.textPaint.setAlpha(128);
            this.textPaint.getTextBounds(this.unitLabel, 0, this.unitLabel.length(), this.textBounds);
            // textX puts the unit label's right edge 30dp from the view's right edge, and both
            // rows share it, so the two labels line up in one column.
            float textX = (((float) getWidth()) - ((float) this.textBounds.right)) - Dimens.dp(30);
            canvas.drawText(this.unitLabel, textX, line1Y - this.textBounds.exactCenterY(), this.textPaint);
            canvas.drawText(this.unitLabel, textX, lineYC - this.textBounds.exactCenterY(), this.textPaint);
            this.pricePaint.getTextBounds(this.priceText, 0, this.priceText.length(), this.textBounds);
            // The price ends 12dp left of the unit label, and the next drawLine reuses the price
            // bounds just measured to stop 24dp left of the label, leaving a 12dp gap; with textX
            // 300px, 1px per dp and a price right bound of 50, the price ends at 288 and the line
            // stops at 226.
            canvas.drawText(this.priceText, (textX - Dimens.dp(12)) - ((float) this.textBounds.right), line1Y - this.textBounds.exactCenterY(), this.pricePaint);
            canvas.drawLine(lineX1, line1Y, (textX - Dimens.dp(24)) - ((float) this.textBounds.right), line1Y, this.linePaint);
            this.pricePaint.getTextBounds(this.secondPriceText, 0, this.secondPriceText.length(), this.textBounds);
            canvas.drawText(this.secondPriceText, (textX - Dimens.dp(12)) - ((float) this.textBounds.right), lineYC - this.textBounds.exactCenterY(), this.pricePaint);
            canvas.drawLine(lineX2, lineYC, (textX - Dimens.dp(24)) - ((float) this.textBounds.right), lineYC, this.linePaint);
        }
    }

}
