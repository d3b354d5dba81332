/*
 * Draws an offer card: a title and a bulleted list of text lines painted directly on the canvas,
 * followed by a details button. measureContent copies the offer's name and lines into the title
 * and one StaticLayout per line, sums their heights to place the button, and sets the view's
 * height. onDraw then paints those stored layouts using the same 63 dp start and 16 dp spacing, so
 * the two methods must change together. setOfferIfChanged lets a caller learn whether a new offer
 * needs a fresh layout, and button taps go to OfferDetailsCallback, which holds only a weak
 * reference to this view.
 */
package app.ui.widget;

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

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OfferDetailsView extends NestedScrollLayout {
    public Offer offer;

    /**
     * Starts as the no-op action; the setter rejects null.
     */
    public Function1<? super Offer, Unit> onDetails;

    public final TextPaint titlePaint;

    public final TextPaint detailsPaint;

    /**
     * Draws the bullet dots at alpha 102 out of 255, about 40 percent opacity.
     */
    public final Paint circlePaint;

    /**
     * Reused by onDraw to measure the title bounds on each draw.
     */
    public final Rect textBounds;

    /**
     * Copied from the offer during measureContent; onDraw draws this copy, not the offer.
     */
    public String title;

    /**
     * One layout per offer line, rebuilt on every measureContent and compared by
     * setOfferIfChanged.
     */
    public ArrayList<StaticLayout> lineLayouts;

    public final AppCompatTextView detailsButton;

    public OfferDetailsView(Context context, AttributeSet attributeSet, int mask) {
        // When bit 2 of mask is set the attribute set is replaced by null.
        super(context, (mask & 2) != 0 ? null : attributeSet);
        if (context != null) {
            WeakReference weakReferenceThis = new WeakReference(this);
            TextPaint titlePaint2 = new TextPaint();
            titlePaint2.setLinearText(true);
            titlePaint2.setAntiAlias(true);
            d.i.a.b.e.r.f.a(titlePaint2, context, R.font.yandex_sans_medium);
            titlePaint2.setTextSize(Dimens.dpToPx(22));
            titlePaint2.setColor(Color.BLACK);
            titlePaint2.setStyle(Paint.Style.FILL);
            this.titlePaint = titlePaint2;
            TextPaint detailsPaint2 = new TextPaint();
            detailsPaint2.setLinearText(true);
            detailsPaint2.setAntiAlias(true);
            d.i.a.b.e.r.f.a(detailsPaint2, context, R.font.yandex_sans_regular);
            detailsPaint2.setTextSize(Dimens.dpToPx(14));
            detailsPaint2.setColor(Color.BLACK);
            detailsPaint2.setStyle(Paint.Style.FILL);
            this.detailsPaint = detailsPaint2;
            Paint circlePaint2 = new Paint();
            circlePaint2.setAntiAlias(true);
            circlePaint2.setTextSize(Dimens.dpToPx(14));
            circlePaint2.setColor(Color.BLACK);
            circlePaint2.setStyle(Paint.Style.FILL);
            circlePaint2.setAlpha(102);
            this.circlePaint = circlePaint2;
            this.textBounds = new Rect();
            this.title = "";
            this.lineLayouts = new ArrayList<>();
            AppCompatTextView button = new AppCompatTextView(context);
            d.i.a.b.e.r.f.a(button, R.font.yandex_sans_medium);
            d.i.a.b.e.r.f.a(button, 16.0f);
            button.setBackgroundResource(R.drawable.bg_dark_details);
            button.setTextColor(Color.WHITE);
            button.setText(R.string.details);
            button.setGravity(Gravity.CENTER);
            this.detailsButton = button;
            this.onDetails = NoOpOfferAction.INSTANCE;
            setBackgroundResource(R.drawable.bg_accept_photo);
            addView(this.detailsButton);
            ViewUtilsKt.tapDelayed(this.detailsButton, new OfferDetailsCallback(weakReferenceThis));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public final Offer getOffer() {
        return this.offer;
    }

    public final void setOffer(Offer offer) {
        this.offer = offer;
    }

    public final Function1<Offer, Unit> getOnDetails() {
        // Unchecked cast from the wildcard type of the field.
        return (Function1<Offer, Unit>) this.onDetails;
    }

    public final void setOnDetails(Function1<? super Offer, Unit> onDetails) {
        if (onDetails != null) {
            this.onDetails = onDetails;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "<set-?>");
        throw null;
    }

    @Override
    public void measureContent(int width, int height) {
        Offer current = this.offer;
        String name = current != null ? current.name : null;
        if (name == null) {
            name = "";
        }
        this.title = name;
        this.lineLayouts.clear();
        // Starts below the title area at 63 dp, where onDraw begins the lines.
        float contentHeight = Dimens.dpToPx(63) + 0.0f;
        Offer current2 = this.offer;
        if (current2 != null) {
            String[] lines = current2.lines;
            if (lines != null) {
                for (String line : lines) {
                    // Each line wraps to the view width minus 65 dp, with single line spacing and
                    // no extra font padding.
                    StaticLayout layout = new StaticLayout(line, this.detailsPaint, width - ((int) Dimens.dpToPx(65)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    this.lineLayouts.add(layout);
                    contentHeight += ((float) layout.getHeight()) + Dimens.dpToPx(16);
                }
            }
        }
        this.detailsButton.measure(d.b.a.a.a.a(56, width), ViewUtilsKt.exactSpec(Dimens.dpToPx(46)));
        ViewUtilsKt.setOrigin(this.detailsButton, (int) Dimens.dpToPx(28), (int) (contentHeight + Dimens.dpToPx(6)));
        // The height ends 23 dp below the button, so the button must be placed first.
        setMeasuredDimension(width, this.detailsButton.getBottom() + ((int) Dimens.dpToPx(23)));
    }

    /** Stores the offer and tells whether its title or lines differ from what is laid out. */
    public final boolean setOfferIfChanged(Offer offer) {
        // The offer is stored even when false is returned, so the next measureContent uses it.
        this.offer = offer;
        String[] lines = offer != null ? offer.lines : null;
        // Differing line counts mean a change, such as two laid-out lines against three new ones;
        // a null offer or null lines count as zero lines.
        boolean changed = this.lineLayouts.size() != (lines != null ? lines.length : 0);
        if (!changed && lines != null) {
            int index = 0;
            for (String line : lines) {
                // Lines are compared by index with the text held by each existing layout.
                if (!Intrinsics.areEqual(this.lineLayouts.get(index).getText(), line)) {
                    changed = true;
                }
                index++;
            }
        }
        if (!changed) {
            String name = offer != null ? offer.name : null;
            if (name == null) {
                name = "";
            }
            // With the lines unchanged, only a different title, with null treated as empty, counts
            // as a change.
            if (Intrinsics.areEqual(this.title, name)) {
                return false;
            }
        }
        // While the measured width is still 0, a detected change still returns false.
        if (getMeasuredWidth() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            TextPaint paint = this.titlePaint;
            String str = this.title;
            paint.getTextBounds(str, 0, str.length(), this.textBounds);
            // Offsets by the text bounds so the glyphs' left edge sits at 26 dp and their vertical
            // center at 34 dp.
            canvas.drawText(this.title, Dimens.dpToPx(26) - ((float) this.textBounds.left), Dimens.dpToPx(34) - this.textBounds.exactCenterY(), this.titlePaint);
            float dpToPx = Dimens.dpToPx(38);
            float y = Dimens.dpToPx(63);
            Iterator<StaticLayout> it = this.lineLayouts.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                StaticLayout layout = it.next();
                canvas.save();
                // save and restore keep each translation local to one line, so the running y is
                // applied from the untranslated origin.
                canvas.translate(dpToPx, y);
                layout.draw(canvas);
                // The bullet sits 20 raw pixels left of the text and 9 dp down, with a 2 dp
                // radius.
                canvas.drawCircle(-20.0f, Dimens.dpToPx(9), Dimens.dpToPx(2), this.circlePaint);
                canvas.restore();
                // Same step as in measureContent, so the drawn lines end where the button was
                // placed.
                y += ((float) layout.getHeight()) + Dimens.dpToPx(16);
            }
        }
    }
}
