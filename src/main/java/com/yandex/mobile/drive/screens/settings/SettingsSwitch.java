/*
 * A settings row with a title, an optional dimmed subtitle and a switch at the right edge. Title
 * and subtitle can come from the layout's Settings attributes, and isChecked and setChecked read
 * and write the switch's state. The switch itself is made non-clickable, so a tap on it does not
 * flip it by itself; callers set the state through setChecked.
 */
package com.yandex.mobile.drive.screens.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.drive.common.StyleableIds;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsSwitch extends NestedScrollLayout {

    public final int horizontalPadding = (int) getResources().getDimension(R.dimen.settings_padding_horizontal);
    public final int verticalPadding = (int) getResources().getDimension(R.dimen.settings_padding_vertical);
    public final boolean canBeEmpty = true;
    public final SwitchCompat toggle;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    public SettingsSwitch(Context context) {
        this(context, null, 2, null);
    }

    public SettingsSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        toggle = new SwitchCompat(context);
        title = new AppCompatTextView(context);
        subtitle = new AppCompatTextView(context);
        toggle.setClickable(false);
        ViewUtilsKt.font(title, R.font.yandex_sans_medium);
        ViewUtilsKt.textSize(title, 16f);
        title.setTextColor(ViewUtilsKt.color(context, R.color.settings_main));
        ViewUtilsKt.font(subtitle, R.font.yandex_sans_regular);
        ViewUtilsKt.textSize(subtitle, 13f);
        subtitle.setTextColor(ViewUtilsKt.color(context, R.color.settings_main));
        subtitle.setAlpha(0.5f);
        addView(toggle);
        addView(title);
        addView(subtitle);
        setBackgroundResource(R.drawable.ripple_white);
        if (attrs != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.Settings, 0, 0);
            try {
                this.title.setText(attributes.getString(0));
                String subtitleText = attributes.getString(1);
                this.subtitle.setText(subtitleText != null ? subtitleText : "");
                // A subtitle missing from the attributes hides the view. Without any attrs this
                // block is skipped, and the subtitle stays visible with no text, so it is still
                // laid out below the title.
                ViewUtilsKt.setVisible(this.subtitle, subtitleText != null);
            } finally {
                attributes.recycle();
            }
        }
    }

    public SettingsSwitch(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override // app.map.panel.NestedScrollLayout
    public void measureAndLayout(int width, int height) {
        ViewUtilsKt.measureWrap(this.toggle);
        // The switch sits 23dp from the right edge and 17.5dp from the top, independent of the
        // padding values.
        ViewUtilsKt.setOrigin(this.toggle, width - (int) Dimens.dpToPx(23) - this.toggle.getMeasuredWidth(), (int) Dimens.dpToPx(17.5));
        // The title is narrowed to stop 23dp short of the switch. For example, at width 360 with a
        // 50px switch and 23dp equal to 23px, the switch's left is 287 and the title gets 287 - 23
        // - padding.
        this.title.measure(ViewUtilsKt.exactSpecFloat(this.toggle.getLeft() - Dimens.dpToPx(23) - this.horizontalPadding), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(this.title, this.horizontalPadding, this.verticalPadding);
        int bottom = this.title.getBottom();
        if (ViewUtilsKt.isVisible(this.subtitle)) {
            // Unlike the title, the subtitle spans the full width between paddings, so it can
            // extend under the switch's column.
            this.subtitle.measure(ViewUtilsKt.exactSpec(width - this.horizontalPadding * 2), ViewUtilsKt.unspecifiedSpec);
            ViewUtilsKt.setOrigin(this.subtitle, this.horizontalPadding, this.title.getBottom() + this.verticalPadding);
            bottom = this.subtitle.getBottom();
        }
        // Row height is the lowest text bottom plus one vertical padding, matching the top padding
        // above the title.
        setMeasuredDimension(width, bottom + this.verticalPadding);
    }

    public final boolean isChecked() {
        return this.toggle.isChecked();
    }

    @Override // app.map.panel.NestedScrollLayout
    public boolean getCanBeEmpty() {
        return this.canBeEmpty;
    }

    public final void setChecked(boolean checked) {
        this.toggle.setChecked(checked);
    }
}
