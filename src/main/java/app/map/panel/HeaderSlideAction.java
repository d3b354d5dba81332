/*
 * Two-argument callback that, for each slide update with a pixel offset and a fraction, restyles
 * the owning HeaderSlideView. It fades the background against a tint, blends one color into the
 * close button, panels and title, fades the hint and top fade view, forwards both values to
 * getOnSlide(), and finally sets the back arrow and header state.
 */
package app.map.panel;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HeaderSlideAction extends Lambda implements Function2 {
    public final HeaderSlideView owner;

    public HeaderSlideAction(HeaderSlideView owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object offsetArg, Object fractionArg) {
        int offset = ((Number)offsetArg).intValue();
        float fraction = ((Number)fractionArg).floatValue();
        HeaderSlideView owner = this.owner;
        View shadow = owner.shadowView;
        int scrollY = owner.sheet.getScrollY();
        // Only a non-positive scrollY shifts the shadow: scrollY -30 moves it down by 30, and
        // anything above 0 leaves it at 0.
        shadow.setTranslationY(-((float)(scrollY <= 0 ? scrollY : 0)));
        ViewStyle style = owner.getView();
        float tint;
        if (style != null && style.getHeadersNeverTinted()) {
            tint = 1.0F;
        } else {
            tint = fraction;
        }

        owner.background.setAlpha(1.0F - tint);
        int color = androidx.core.graphics.ColorUtils.blendARGB(-1, -16777216, tint);
        owner.closeButton.setColor(color);
        owner.valuePanel.applyTextColor(color);
        owner.headerPanel.applyTextColor(color);
        owner.titleView.setTextColor(color);
        owner.fadeView.setAlpha(owner.getTopFadeAlpha() * fraction);
        owner.updateAlphas();
        owner.getHint().setAlpha(fraction);
        owner.getOnSlide().invoke(offset, fraction);
        // Share of the way from getMin() to getVisibleOffset(): offset 50 over a span of 200 gives
        // 0.25, which becomes the arrow alpha, capped at 1.
        float progress = (float)offset / (owner.sheet.getVisibleOffset() - owner.sheet.getMin());
        float arrowAlpha = 0.0F;
        if (progress > 0) {
            // This method never moves the state out of Hide, so while Hide holds, the arrow stays
            // at alpha 0 even with positive progress.
            if (owner.state != HeaderSlideView.HeaderState.Hide) {
                owner.state = HeaderSlideView.HeaderState.Visible;
                arrowAlpha = kotlin.ranges.RangesKt.coerceAtMost(progress, 1.0F);
            }
        } else if (owner.state == HeaderSlideView.HeaderState.Visible) {
            owner.state = HeaderSlideView.HeaderState.Hide;
        }

        owner.backArrow.setAlpha(arrowAlpha);
        return Unit.INSTANCE;
    }
}
