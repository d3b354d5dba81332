/*
 * Draws an offer's price card directly on a canvas. The card has a title and two labelled rows,
 * riding and parking, each with a price and a per-minute suffix, and each label is joined to its
 * price by a line. setOffer converts both prices from cents and formats them into priceLine1 and
 * priceLine2. It calls invalidate only when either string changed, and onDraw then reads those
 * strings. Every text measurement in onDraw writes into the one shared Rect, so each value must be
 * used before the next getTextBounds call.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Objects;

import app.Dimens;
import app.ui.util.PriceFormat;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import d.i.a.b.e.r.f;

public final class OfferPriceView2 extends View {

    public Offer offer;

    public final TextPaint titlePaint;
    public final TextPaint bodyPaint;
    public final TextPaint pricePaint;
    public final Paint linePaint;

    /**
     * A scratch rectangle reused by all text measurements so that drawing allocates nothing; its
     * contents hold only the most recent measurement.
     */
    public final Rect textBounds;

    public final String nameText;
    public final String line1Text;
    public final String line2Text;
    /**
     * These start empty, so a draw before any setOffer still measures and draws valid strings.
     */
    public String priceLine1;
    public String priceLine2;
    public final String perMinuteText;

    // Bit 2 of the mask means attrs were omitted by the caller
    public OfferPriceView2(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs);
        TextPaint title = new TextPaint();
        title.setLinearText(true);
        title.setAntiAlias(true);
        f.a(title, context, R.font.yandex_sans_medium);
        title.setTextSize(Dimens.dpToPx(22));
        title.setColor(Color.BLACK);
        title.setStyle(Paint.Style.FILL);
        titlePaint = title;

        TextPaint body = new TextPaint();
        body.setLinearText(true);
        body.setAntiAlias(true);
        f.a(body, context, R.font.yandex_sans_regular);
        body.setTextSize(Dimens.dpToPx(14));
        body.setColor(Color.BLACK);
        body.setStyle(Paint.Style.FILL);
        bodyPaint = body;

        TextPaint price = new TextPaint();
        price.setLinearText(true);
        price.setAntiAlias(true);
        f.b(price, context, R.font.yandex_sans_light);
        price.setTextSize(Dimens.dpToPx(36));
        price.setColor(Color.BLACK);
        price.setStyle(Paint.Style.FILL);
        pricePaint = price;

        Paint line = new Paint();
        line.setStrokeWidth(Dimens.dpToPx(1));
        line.setColor(f.b(context, R.color.blue));
        line.setStyle(Paint.Style.FILL);
        linePaint = line;

        textBounds = new Rect();

        nameText = context.getString(R.string.offer_name);
        line1Text = context.getString(R.string.offer_line1);
        line2Text = context.getString(R.string.offer_line2);
        priceLine1 = "";
        priceLine2 = "";
        perMinuteText = context.getString(R.string.price_compact_per_minute);

        setBackgroundResource(R.drawable.bg_accept_photo);
    }

    public final Offer getOffer() {
        return offer;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }

        // These are the vertical centre lines of the two rows. Each text subtracts its bounds'
        // exactCenterY so that its visual centre, not its baseline, sits on the line.
        float price1Y = (float) Math.ceil(Dimens.dpToPx(80));
        float price2Y = (float) Math.ceil(Dimens.dpToPx(137));

        titlePaint.getTextBounds(nameText, 0, nameText.length(), textBounds);
        // Subtracting textBounds.left removes the glyph side bearing, so the visible title starts
        // exactly 26 dp from the left.
        canvas.drawText(
                nameText,
                Dimens.dpToPx(26) - textBounds.left,
                Dimens.dpToPx(34) - textBounds.exactCenterY(),
                titlePaint
        );

        bodyPaint.setAlpha(255);
        bodyPaint.getTextBounds(line1Text, 0, line1Text.length(), textBounds);
        canvas.drawText(
                line1Text,
                Dimens.dpToPx(27) - textBounds.left,
                price1Y - textBounds.exactCenterY(),
                bodyPaint
        );
        // The connecting line starts 39 dp after the label's right edge. It must be read now,
        // because the next getTextBounds overwrites the bounds.
        float line1StartX = textBounds.right + Dimens.dpToPx(39);

        bodyPaint.getTextBounds(line2Text, 0, line2Text.length(), textBounds);
        canvas.drawText(
                line2Text,
                Dimens.dpToPx(27) - textBounds.left,
                price2Y - textBounds.exactCenterY(),
                bodyPaint
        );
        float line2StartX = textBounds.right + Dimens.dpToPx(39);

        // The suffix is drawn at half opacity. Alpha is set back to 255 at the start of every draw
        // so the labels stay opaque.
        bodyPaint.setAlpha(128);
        bodyPaint.getTextBounds(perMinuteText, 0, perMinuteText.length(), textBounds);
        // Both rows share one suffix x, which keeps the suffix 30 dp from the right edge and puts
        // the prices in a column.
        float perMinuteX = getWidth() - textBounds.right - Dimens.dpToPx(30);
        canvas.drawText(perMinuteText, perMinuteX, price1Y - textBounds.exactCenterY(), bodyPaint);
        canvas.drawText(perMinuteText, perMinuteX, price2Y - textBounds.exactCenterY(), bodyPaint);

        pricePaint.getTextBounds(priceLine1, 0, priceLine1.length(), textBounds);
        // The price ends 12 dp before the suffix, and the line stops 12 dp before the price's x.
        // Example at 1 px per dp: with the suffix at 300 and price bounds right at 60, the price
        // is drawn at 228 and the line ends at 216.
        float price1X = perMinuteX - Dimens.dpToPx(12) - textBounds.right;
        canvas.drawText(priceLine1, price1X, price1Y - textBounds.exactCenterY(), pricePaint);
        float line1EndX = perMinuteX - Dimens.dpToPx(24) - textBounds.right;
        canvas.drawLine(line1StartX, price1Y, line1EndX, price1Y, linePaint);

        pricePaint.getTextBounds(priceLine2, 0, priceLine2.length(), textBounds);
        float price2X = perMinuteX - Dimens.dpToPx(12) - textBounds.right;
        canvas.drawText(priceLine2, price2X, price2Y - textBounds.exactCenterY(), pricePaint);
        float line2EndX = perMinuteX - Dimens.dpToPx(24) - textBounds.right;
        canvas.drawLine(line2StartX, price2Y, line2EndX, price2Y, linePaint);
    }

    public final void setOffer(Offer offer) {
        this.offer = offer;
        Offer current1 = this.offer;
        // Negative amounts are clamped to 0, and a null offer formats the same as a zero price.
        String price1 = PriceFormat.formatFloatPrice(
                Math.max(current1 != null ? PriceFormat.centsToFloat(current1.getRidingPrice()) : 0.0F, 0.0F));
        Offer current2 = this.offer;
        String price2 = PriceFormat.formatFloatPrice(
                Math.max(current2 != null ? PriceFormat.centsToFloat(current2.getParkingPrice()) : 0.0F, 0.0F));
        // The view redraws only when a formatted string differs, so repeated calls with equal
        // prices do no drawing work.
        if (!Objects.equals(price1, priceLine1) || !Objects.equals(price2, priceLine2)) {
            priceLine1 = price1;
            priceLine2 = price2;
            invalidate();
        }
    }
}
