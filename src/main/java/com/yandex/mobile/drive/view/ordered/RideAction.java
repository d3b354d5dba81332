/*
 * Shows an action tile with an icon at a fixed left position and a centered title, plus an
 * optional subtitle. Callers set the texts and image through the public fields. Layout reads the
 * subtitle at measure time: with no subtitle text the title is centered vertically, and otherwise
 * the title is centered Dimens.dp(20) from the top and the subtitle Dimens.dp(20) from the bottom.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class RideAction extends CommonLayout
{
    public final FontText titleText;
    public final FontText subtitleText;
    public final AppCompatImageView iconView;
    
    public RideAction(final Context context, final AttributeSet set) {
        super(context, set);
        final FontText titleText = new FontText(context, null);
        titleText.setTextColor(Color.BLACK);
        titleText.setFont(FontType.REGULAR);
        titleText.setFontSize(17);
        this.titleText = titleText;
        final FontText subtitleText = new FontText(context, null);
        subtitleText.setTextColor(Color.BLACK);
        subtitleText.setFont(FontType.REGULAR);
        subtitleText.setFontSize(14);
        // The subtitle draws at half alpha under the title.
        subtitleText.setAlpha(0.5f);
        this.subtitleText = subtitleText;
        this.iconView = new AppCompatImageView(context, null, 0);
        this.setBackgroundResource(R.drawable.bg_accept_photo);
        this.addView(this.titleText);
        this.addView(this.iconView);
        this.addView(this.subtitleText);
    }
    
    @Override
    public void onContentMeasured(final int width, final int height) {
        this.iconView.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
        // The icon is centered at x = Dimens.dp(40) and at the vertical middle, whatever the texts
        // are.
        final int iconCenterX = (int)Dimens.dp(40);
        final int centerY = height / 2;
        ViewUtilsKt.layoutCentered(this.iconView, iconCenterX, centerY);
        final CharSequence text = this.subtitleText.getText();
        int length;
        if (text != null) {
            length = text.length();
        }
        else {
            length = 0;
        }
        // Null text and empty text both count as having no subtitle.
        if (length > 0) {
            this.titleText.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
            final int centerX = width / 2;
            ViewUtilsKt.layoutCentered(this.titleText, centerX, (int)Dimens.dp(20));
            this.subtitleText.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
            ViewUtilsKt.layoutCentered(this.subtitleText, centerX, height - (int)Dimens.dp(20));
        }
        else {
            this.titleText.measure(ViewUtilsKt.wrapContentSpec, ViewUtilsKt.wrapContentSpec);
            ViewUtilsKt.layoutCentered(this.titleText, width / 2, centerY);
        }
    }
}
