/*
 * Settings row showing a small upper-case title above a value, with a right arrow on the trailing
 * side. The title comes from the XML attribute read in the constructor and the value from
 * setValue. onContentMeasured stacks the two texts, then centers the arrow vertically on the final
 * height.
 */
package com.yandex.mobile.drive.view.menu;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import app.drive.common.StyleableIds;
import app.Dimens;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import kotlin.text.StringsKt;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.text.StringsKt;

public final class SettingsRow extends CommonLayout {
    /**
     * Both paddings are read once from dimension resources and cut to whole pixels.
     */
    public final int horizontalPadding = (int) this.getResources().getDimension(R.dimen.settings_padding_horizontal);
    public final int verticalPadding = (int) this.getResources().getDimension(R.dimen.settings_padding_vertical);
    public final AppCompatImageView arrowView;
    public final FontText titleText;
    public final FontText valueText;
    public final boolean canBeEmpty = true;

    /**
     * Null becomes an empty value, and surrounding whitespace is trimmed, so "  Card " shows as
     * "Card".
     */
    public final void setValue(String value) {
        valueText.setText(StringsKt.trim((CharSequence) (value != null ? value : "")).toString());
    }

    public final void setValue(int resource) {
        valueText.setText(resource);
    }

    @Override
    public void onContentMeasured(int w, int h) {
        ViewUtilsKt.measure(arrowView);
        // The text width leaves room for three paddings and the arrow. For example, w = 1000,
        // padding 40 and arrow 48 give at most 832.
        int textRight = ViewUtilsKt.atMost(w - horizontalPadding * 3 - arrowView.getMeasuredWidth());

        titleText.measure(textRight, ViewUtilsKt.UNSPECIFIED_SPEC);
        ViewUtilsKt.layoutAt(titleText, horizontalPadding, verticalPadding);

        valueText.measure(textRight, ViewUtilsKt.UNSPECIFIED_SPEC);
        // The value sits 10dp below the title's bottom, so the title must be placed first.
        ViewUtilsKt.layoutAt(valueText, horizontalPadding, titleText.getBottom() + (int) Dimens.dp(10));
        // Height is set before the arrow is placed because the arrow's y is derived from
        // getMeasuredHeight.
        setMeasuredDimension(w, valueText.getBottom() + verticalPadding);
        ViewUtilsKt.layoutAt(arrowView, w - horizontalPadding - arrowView.getMeasuredWidth(), (this.getMeasuredHeight() - arrowView.getMeasuredHeight()) / 2);
    }

    @Override
    public boolean getCanBeEmpty() {
        return canBeEmpty;
    }

    public SettingsRow(Context context) {
        this(context, null);
    }

    public SettingsRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.arrowView = new AppCompatImageView(getContext(), null, 0);
        this.titleText = new FontText(getContext(), null);
        this.valueText = new FontText(getContext(), null);
        arrowView.setImageResource(R.drawable.vec_right);
        titleText.setFont(FontType.MEDIUM);
        titleText.setFontSize(12);
        titleText.setTextColor(ViewUtilsKt.color(context, R.color.text_secondary));
        titleText.setAllCaps(true);
        valueText.setFont(FontType.REGULAR);
        valueText.setFontSize(16);
        valueText.setTextColor(ViewUtilsKt.color(context, R.color.settings_main));
        addView(arrowView);
        addView(titleText);
        addView(valueText);

        setBackgroundResource(R.drawable.ripple_white);
        // Built from code there are no attributes, and the title stays empty.
        if(attributeSet != null){
            // Index 0 of StyleableIds.Settings becomes the title. The TypedArray is recycled in
            // finally even if setText throws.
            TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.Settings, 0, 0);
            try {
                this.titleText.setText(array.getString(0));
            } finally {
                array.recycle();
            }
        }
    }
}
