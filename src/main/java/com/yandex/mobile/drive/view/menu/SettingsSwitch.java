/*
 * Settings row with a title, an optional faded subtitle and a switch on the trailing edge. The
 * switch has clickable set to false; setChecked and isChecked write and read its state.
 * onContentMeasured places the switch first because the title's width is derived from the switch's
 * left edge.
 */
package com.yandex.mobile.drive.view.menu;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.appcompat.widget.SwitchCompat;
import android.util.AttributeSet;

import app.drive.common.StyleableIds;
import app.Dimens;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class SettingsSwitch extends CommonLayout {
    public final int horizontalPadding = (int) getResources().getDimension(R.dimen.settings_padding_horizontal);
    public final int verticalPadding = (int) getResources().getDimension(R.dimen.settings_padding_vertical);
    public final SwitchCompat switchView;
    public final FontText titleText;
    public final FontText subtitleText;
    public final boolean canBeEmpty = true;

    public final boolean isChecked() {
        return this.switchView.isChecked();
    }

    public final void setChecked(boolean value) {
        this.switchView.setChecked(value);
    }

    @Override
    public void onContentMeasured(int w, int h) {
        ViewUtilsKt.measure(this.switchView);
        // The switch's right edge is 23dp in from the view's edge, and its top is at 17.5dp.
        ViewUtilsKt.layoutAt(this.switchView, (w - ((int) Dimens.dp(23))) - this.switchView.getMeasuredWidth(), (int) Dimens.dp(17.5d));
        // The title gets exactly the space from horizontalPadding to 23dp before the switch. For
        // example, switch left 900, 23dp = 46 and padding 40 give 814.
        this.titleText.measure(ViewUtilsKt.exactly((this.switchView.getLeft() - Dimens.dp(23)) - this.horizontalPadding), ViewUtilsKt.UNSPECIFIED_SPEC);
        ViewUtilsKt.layoutAt(this.titleText, this.horizontalPadding, this.verticalPadding);
        // Height comes from the text alone: the lowest text bottom plus verticalPadding. The
        // switch's position does not affect it.
        int bot = this.verticalPadding;
        int textBottom;
        if (ViewUtilsKt.isVisible(this.subtitleText)) {
            // The subtitle may use the full width minus both paddings, because it sits below the
            // title line.
            this.subtitleText.measure(ViewUtilsKt.atMost(w - (this.horizontalPadding * 2)), ViewUtilsKt.UNSPECIFIED_SPEC);
            ViewUtilsKt.layoutAt(this.subtitleText, this.horizontalPadding, this.titleText.getBottom() + this.verticalPadding);
            textBottom = this.subtitleText.getBottom();
        } else {
            textBottom = this.titleText.getBottom();
        }
        setMeasuredDimension(w, textBottom + bot);
    }

    @Override
    public boolean getCanBeEmpty() {
        return canBeEmpty;
    }

    public SettingsSwitch(Context context) {
        this(context, null);
    }

    public SettingsSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Not clickable, so touching the switch does not toggle it.
        SwitchCompat switchCompat = new SwitchCompat(context);
        switchCompat.setClickable(false);
        this.switchView = switchCompat;
        FontText fontText = new FontText(context, null);
        fontText.setFont(FontType.MEDIUM);
        fontText.setFontSize(16);
        fontText.setTextColor(ViewUtilsKt.color(context, R.color.settings_main));
        this.titleText = fontText;
        FontText fontText2 = new FontText(context, null);
        fontText2.setFont(FontType.REGULAR);
        fontText2.setFontSize(13);
        fontText2.setTextColor(ViewUtilsKt.color(context, R.color.settings_main));
        // Half alpha dims the subtitle next to the title.
        fontText2.setAlpha(0.5f);
        this.subtitleText = fontText2;
        addView(this.switchView);
        addView(this.titleText);
        addView(this.subtitleText);
        setBackgroundResource(R.drawable.ripple_white);
        if (attributeSet != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.Settings, 0, 0);
            try {
                this.titleText.setText(array.getString(0));
                // Index 1 is the optional subtitle. When it is absent, the subtitle is hidden and
                // so leaves the measured height.
                String desc = array.getString(1);
                this.subtitleText.setText(desc != null ? desc : "");
                ViewUtilsKt.setVisible(this.subtitleText, desc != null);
            } finally {
                array.recycle();
            }
        }
    }
}
