/*
 * Draws one trip entry: a title from the session start time, a subtitle with the car model name,
 * and a right-aligned price, with an optional horizontally scrolling row of fines below.
 * setSession derives the three strings, passes the fines to the FinesView, and sets this view's
 * height to 73dp, or 113dp when fines exist. onDraw paints the text directly on the canvas.
 * onLayout pins the fines scroller to the bottom edge. The text paints and sizes are static, so
 * every instance shares them.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Fine;
import com.yandex.mobile.drive.model.entity.Session;

public final class TripView extends ViewGroup {

    /**
     * These paints are shared by all instances. Each constructor sets the title and subtitle
     * colours on them, so the colours come from the context of the most recently built view.
     */
    private static final TextPaint titlePaint;
    private static final TextPaint subtitlePaint;
    private static final TextPaint pricePaint;
    private static final float margin;
    private static final float topOffset;
    private static final float bottomOffset;
    private static final float priceMargin;
    /**
     * Height in pixels without fines (73dp); fineRowHeight (40dp) is added when the session has
     * fines.
     */
    private static final int baseHeight;
    private static final int fineRowHeight;

    private HorizontalScrollView finesScroll;
    private FinesView fines;

    private Session session;

    /**
     * Reused for every text measurement in onDraw.
     */
    private final Rect textBounds = new Rect();

    /**
     * These fields are kept non-null so onDraw can measure them before any session is set.
     */
    private String title = "";
    private String subtitle = "";
    private String price = "";

    static {
        titlePaint = new TextPaint();
        FontType.BOLD.applyTo(titlePaint);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextSize(Dimens.dpToPx(16));
        titlePaint.setAntiAlias(true);
        titlePaint.setLinearText(true);

        subtitlePaint = new TextPaint();
        FontType.REGULAR.applyTo(subtitlePaint);
        subtitlePaint.setStyle(Paint.Style.FILL);
        subtitlePaint.setTextSize(Dimens.dpToPx(16));
        subtitlePaint.setAntiAlias(true);
        subtitlePaint.setLinearText(true);

        pricePaint = new TextPaint();
        FontType.BOLD.applyTo(pricePaint);
        pricePaint.setStyle(Paint.Style.FILL);
        pricePaint.setTextSize(Dimens.dpToPx(22));
        pricePaint.setAntiAlias(true);
        pricePaint.setLinearText(true);

        margin = Dimens.dpToPx(24);
        topOffset = Dimens.dpToPx(17);
        bottomOffset = Dimens.dpToPx(22);
        priceMargin = Dimens.dpToPx(30);

        fineRowHeight = (int) Dimens.dpToPx(40);
        baseHeight = (int) Dimens.dpToPx(73);
    }

    public TripView(final Context context) {
        this(context, null);
    }

    public TripView(final Context context,
                    @Nullable final AttributeSet attrs) {
        super(context, attrs);

        finesScroll = new HorizontalScrollView(context);

        fines = new FinesView(context, null);

        // A ViewGroup skips its own drawing by default; without this line onDraw would never run
        // and no text would appear.
        setWillNotDraw(false);

        titlePaint.setColor(ViewUtilsKt.color(context, R.color.blue));
        subtitlePaint.setColor(ViewUtilsKt.color(context, R.color.black));

        // The fines view uses wrap-content width inside a horizontal scroller, so a wide row of
        // fines can be scrolled sideways.
        finesScroll.addView(fines,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            fineRowHeight);

        finesScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        finesScroll.setVerticalFadingEdgeEnabled(false);
        finesScroll.setVerticalScrollBarEnabled(false);
        finesScroll.setFadingEdgeLength(0);

        addView(finesScroll,
                LayoutParams.MATCH_PARENT,
                fineRowHeight);
    }

    @Nullable
    public Session getSession() {
        return session;
    }

    public void setSession(@Nullable final Session session) {
        this.session = session;

        // A null session or null start time leaves an empty title.
        final String title = session == null
                        ? null
                        : session.formatStartTime(getContext());

        this.title = title != null ? title : "";

        // Each link in the chain is checked for null; any missing link gives an empty subtitle.
        final String subtitle = session == null || session.car == null || session.car.getModel() == null
                                        ? ""
                                        : session.car.getModel().getName();

        this.subtitle = subtitle != null ? subtitle : "";

        // A negative rounded total is clamped to 0 before formatting. The result is the amount, a
        // thin space (U+2009) and the ruble sign (U+20BD).
        price = String.format("%s\u2009\u20bd",
                              ViewUtilsKt.formatPrice(Math.max(session == null ? 0.0 : ViewUtilsKt.roundPrice(session.getTotalPrice()),
                                                             0.0)));

        // A null session or null fines array gives the fines view an empty array rather than null.
        fines.setFines(session == null || session.getFines() == null
                        ? new Fine[0]
                        : session.getFines());

        final int fineHeight;
        // Example: two fines give a height of 73dp + 40dp = 113dp and a visible scroller; zero or
        // null fines give 73dp.
        if (session != null
                && session.getFines() != null
                && session.getFines().length > 0) {
            finesScroll.setVisibility(VISIBLE);
            fineHeight = baseHeight + fineRowHeight;
        } else {
            finesScroll.setVisibility(INVISIBLE);
            fineHeight = baseHeight;
        }

        final ViewGroup.LayoutParams params = getLayoutParams();

        // The layout params are null until the view has them from a parent or a caller, so a
        // session set earlier does not change the height.
        if (params != null) {
            params.height = fineHeight;
            setLayoutParams(params);
        }

        invalidate();
    }

    @Override
    public void onDraw(@Nullable final Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        titlePaint.getTextBounds(title, 0, title.length(), textBounds);
        // textBounds.top is negative (above the baseline), so subtracting it places the top of the
        // glyphs at topOffset, 17dp from the top.
        canvas.drawText(title, margin, topOffset - textBounds.top, titlePaint);

        subtitlePaint.getTextBounds(subtitle, 0, subtitle.length(), textBounds);
        // Subtracting exactCenterY centres the subtitle vertically on 73dp - 22dp = 51dp, which is
        // measured from baseHeight and so does not change when the fines row is added.
        canvas.drawText(subtitle, margin, baseHeight - bottomOffset - textBounds.exactCenterY(), subtitlePaint);

        pricePaint.getTextBounds(price, 0, price.length(), textBounds);
        // The price ends 30dp from the right edge and shares the title's top line.
        canvas.drawText(price, getWidth() - textBounds.width() - priceMargin, topOffset - textBounds.top, pricePaint);
    }

    @Override
    public void onLayout(final boolean changed,
                         final int l,
                         final int t,
                         final int r,
                         final int b) {
        // The scroller uses its measured width, and its bottom edge is aligned with this view's
        // bottom edge.
        finesScroll.layout(0,
                           getMeasuredHeight() - finesScroll.getMeasuredHeight(),
                           finesScroll.getMeasuredWidth(),
                           getMeasuredHeight());
    }

    @Override
    public void onMeasure(final int widthMeasureSpec,
                          final int heightMeasureSpec) {
        // super.onMeasure sizes this view from the specs alone; measureChildren then measures the
        // scroller with the same specs so onLayout has its measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }
}
