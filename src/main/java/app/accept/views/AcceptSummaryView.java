/*
 * Builds a screen with a caption, two 60dp-high buttons and a small centred hint, all placed by
 * hand in measureContent. The buttons are a "more" text and an OrderOpenView for the fast option.
 * The caption sits at the top. The button block is pushed to the bottom of the given height, but
 * when space runs short it sits just under the caption instead.
 */
package app.accept.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.widget.OrderOpenView;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptSummaryView
extends NestedScrollLayout {
    public final AppCompatTextView captionView;
    public final OrderOpenView fastView;
    public final AppCompatTextView hintView;
    public final AppCompatTextView moreView;

    public AcceptSummaryView(Context context, AttributeSet attributeSet, int flags) {
        // Bit 2 of flags means the attribute set was not supplied, so null goes to the parent
        // instead; flags 0 keeps it and flags 2 drops it.
        super(context, (flags & 2) != 0 ? null : attributeSet);
        // A null context throws from checkNotNullParameter before any child is built.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        AppCompatTextView captionText = new AppCompatTextView(context);
        captionText.setText(R.string.accept_caption_0);
        captionText.setTextColor(d.i.a.b.e.r.f.b(context, R.color.blue));
        d.i.a.b.e.r.f.a(captionText, 30.0f);
        d.i.a.b.e.r.f.a(captionText, R.font.yandex_sans_light);
        // The caption aligns to the layout-direction start.
        captionText.setGravity(Gravity.START);
        this.captionView = captionText;
        AppCompatTextView hintText = new AppCompatTextView(context);
        hintText.setTextColor(Color.BLACK);
        d.i.a.b.e.r.f.a(hintText, 12.0f);
        d.i.a.b.e.r.f.a(hintText, R.font.yandex_sans_regular);
        hintText.setGravity(Gravity.CENTER);
        hintText.setAlpha(0.5f);
        this.hintView = hintText;
        AppCompatTextView moreText = new AppCompatTextView(context);
        moreText.setBackgroundResource(R.drawable.bg_accept_photo);
        moreText.setText(R.string.accept_more);
        moreText.setTextColor(Color.BLACK);
        moreText.setGravity(Gravity.CENTER);
        d.i.a.b.e.r.f.a(moreText, R.font.yandex_sans_regular);
        d.i.a.b.e.r.f.a(moreText, 17.0f);
        this.moreView = moreText;
        OrderOpenView orderOpenView = new OrderOpenView(context, null, 2);
        orderOpenView.openTitleView.setText(R.string.accept_fast);
        orderOpenView.openHintView.setText(R.string.accept_fast_hint);
        this.fastView = orderOpenView;
        // Children are added in this order, which is also their drawing order; their positions are
        // set separately in measureContent.
        this.addView(this.captionView);
        this.addView(this.moreView);
        this.addView(this.fastView);
        this.addView(this.hintView);
    }

    @Override
    public void measureContent(int width, int height) {
        TextView caption = this.captionView;
        float widthF = width;
        caption.measure(d.b.a.a.a.a(66, widthF), ViewUtilsKt.unspecifiedSpec);
        // The caption is placed here before its bottom is read further down, so this call must
        // stay ahead of the top calculation.
        ViewUtilsKt.setOrigin(this.captionView, (int) Dimens.dpToPx(33), Dimens.dp38);
        this.fastView.measure(d.b.a.a.a.a(44, widthF), ViewUtilsKt.exactSpec(Dimens.dp60));
        this.moreView.measure(d.b.a.a.a.a(44, widthF), ViewUtilsKt.exactSpec(Dimens.dp60));
        this.hintView.measure(d.b.a.a.a.a(44, widthF), ViewUtilsKt.unspecifiedSpec);
        int gap = (int) Dimens.dpToPx(20);
        // blockHeight counts the three child heights plus five gaps, while only three gaps
        // separate them on screen, so the block keeps spare space below the hint.
        int afterMore = this.moreView.getMeasuredHeight() + gap * 5;
        int afterFast = this.fastView.getMeasuredHeight() + afterMore;
        int blockHeight = this.hintView.getMeasuredHeight() + afterFast;
        // The buttons stick to the bottom unless they would overlap the caption
        int top = this.captionView.getBottom() + blockHeight > height ? this.captionView.getBottom() + gap : height - blockHeight;
        ViewUtilsKt.setOrigin(this.moreView, (int) Dimens.dpToPx(22), top);
        ViewUtilsKt.setOrigin(this.fastView, (int) Dimens.dpToPx(22), this.moreView.getBottom() + gap);
        ViewUtilsKt.setOrigin(this.hintView, (int) Dimens.dpToPx(22), this.fastView.getBottom() + gap);
        // When the block is bottom-anchored, the hint ends three gaps above height, so the
        // measured height comes out two gaps short of height; in the example above the hint ends
        // at 940 and the height is 960.
        this.setMeasuredDimension(width, this.hintView.getBottom() + gap);
    }
}
