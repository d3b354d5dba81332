/*
 * Draws a fixed icon on the left with a centred blue title and an optional dimmed subtitle, over a
 * background drawable. With the subtitle visible, the title is pinned near the top and the
 * subtitle near the bottom; otherwise the title alone is centred vertically. setShowSubtitle
 * toggles the subtitle's visibility and immediately re-runs the layout at the current size.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class MoveToParking extends CommonLayout {
    public final AppCompatImageView iconView;
    public final FontText titleText;
    public final FontText subtitleText;
    /**
     * Tracks the value last given to setShowSubtitle; the constructor sets it without touching the
     * subtitle's visibility.
     */
    public boolean showSubtitle;

    public MoveToParking(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new AppCompatImageView(context, null, 0);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setImageResource(R.drawable.move_to_parking);
        addView(iconView);

        titleText = new FontText(context, null);
        titleText.setTextColor(ViewUtilsKt.getColor(context, R.color.blue));
        titleText.setFont(FontType.REGULAR);
        titleText.setFontSize(17);
        titleText.setGravity(Gravity.CENTER);
        addView(titleText);

        subtitleText = new FontText(context, null);
        subtitleText.setTextColor(Color.BLACK);
        subtitleText.setGravity(Gravity.CENTER);
        subtitleText.setFont(FontType.REGULAR);
        subtitleText.setFontSize(17);
        subtitleText.setAlpha(0.5f);
        addView(subtitleText);

        showSubtitle = true;

        setBackgroundResource(R.drawable.bg_accept_photo);
    }

    @Override
    public void onContentMeasured(int w, int h) {
        iconView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        // The icon keeps its natural size and is centred 36 dp from the left, halfway down.
        ViewUtilsKt.layoutCenter(iconView, (int)Dimens.dp(36), h / 2);

        titleText.measure(ViewUtilsKt.boundedSpec(w), ViewUtilsKt.unspecifiedSpec);
        if (ViewUtilsKt.isVisible(subtitleText)) {
            // The title centre sits 20 dp below the top and the subtitle centre 18 dp above the
            // bottom.
            ViewUtilsKt.layoutCenter(titleText, w / 2, (int)Dimens.dp(20));
            subtitleText.measure(ViewUtilsKt.boundedSpec(w), ViewUtilsKt.unspecifiedSpec);
            ViewUtilsKt.layoutCenter(subtitleText, w / 2, h - (int)Dimens.dp(18));
        } else {
            ViewUtilsKt.layoutCenter(titleText, w / 2, h / 2);
        }
    }

    public final boolean getShowSubtitle() {
        return showSubtitle;
    }

    public final FontText getSubtitle() {
        return subtitleText;
    }

    public final FontText getTitle() {
        return titleText;
    }

    public final void setShowSubtitle(boolean value) {
        // Repeating the current value does nothing, which avoids a needless relayout.
        if (value != this.showSubtitle) {
            this.showSubtitle = value;
            ViewUtilsKt.setVisible(subtitleText, this.showSubtitle);
            // Relays out at once with the current width and height instead of waiting for a new
            // measure pass.
            onContentMeasured(getWidth(), getHeight());
        }
    }
}
