/*
 * A clickable card with a ripple background, a title centred near its top and a half-transparent
 * hint centred near its bottom. onContentMeasured measures both at their natural size and places
 * them within the given content size.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.util.AttributeSet;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class OrderOpen extends CommonLayout {


    public final FontText titleText;
    public final FontText hintText;

    public OrderOpen(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontText text = new FontText(context, null);
        text.setTextColor(ViewUtilsKt.getColor(context, android.R.color.white));
        text.setText(R.string.ordered_open);
        text.setFont(FontType.REGULAR);
        text.setFontSize(17);
        this.titleText = text;

        FontText text2 = new FontText(context, null);
        text2.setTextColor(ViewUtilsKt.getColor(context, android.R.color.white));
        text2.setText(R.string.ordered_open_hint);
        text2.setFont(FontType.REGULAR);
        text2.setFontSize(14);
        text2.setAlpha(0.5f);
        this.hintText = text2;
        setBackgroundResource(R.drawable.ripple_order_open);
        setClickable(true);
        setFocusable(true);
        addView(titleText);
        addView(hintText);
    }

    @Override
    public void onContentMeasured(int width, int height) {
        titleText.measure(ViewUtilsKt.WRAP_SPEC, ViewUtilsKt.WRAP_SPEC);
        int centerX = width / 2;
        // Both texts share the horizontal centre; their vertical centres sit 20dp from the top and
        // 20dp from the bottom, so in a content height of 100dp they land at 20dp and 80dp.
        ViewUtilsKt.centerView(titleText, centerX, (int) Dimens.dp(20));
        hintText.measure(ViewUtilsKt.WRAP_SPEC, ViewUtilsKt.WRAP_SPEC);
        ViewUtilsKt.centerView(hintText, centerX, height - (int) Dimens.dp(20));
    }

}
