/*
 * Lays out a support button above a close button on a fixed background color. Both buttons use the
 * same screenSpace width spec and are exactly Dimens.buttonHeight tall. Support clicks go to
 * SupportClickAction. The close view is exposed through getCancel so that the owning view can
 * attach its own handler.
 */
package com.yandex.mobile.drive.state.preorder.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import common.layout.measure.spec.LayoutSpecs;
import app.Dimens;
import common.mobile.base.app.state.preorder.view.SupportClickAction;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class PreOrderFooter extends CommonLayout {
    public final FontText supportButton;
    public final FontText cancel;

    public PreOrderFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontText support = new FontText(context, null);
        support.setFont(FontType.REGULAR);
        support.setFontSize(16);
        support.setText(R.string.support);
        support.setTextColor(Color.BLACK);
        support.setBackgroundResource(R.drawable.ripple_solid_white);
        support.setGravity(Gravity.CENTER);
        supportButton = support;
        FontText close = new FontText(context, null);
        close.setFont(FontType.REGULAR);
        close.setFontSize(16);
        close.setText(R.string.close);
        close.setTextColor(Color.WHITE);
        close.setBackgroundResource(R.drawable.ripple_button_dark_blue);
        close.setGravity(Gravity.CENTER);
        cancel = close;
        setBackgroundColor(Color.parseColor("#EBEDF4"));
        addView(supportButton);
        addView(cancel);
        // A clickable view consumes touches on its background instead of passing them to views
        // behind it.
        setClickable(true);
        ViewUtilsKt.onClick(supportButton, SupportClickAction.INSTANCE);
    }

    @Override
    public void onContentMeasured(int widthSize, int heightSize) {
        // heightSize is ignored; the footer's height comes only from its buttons and fixed
        // margins.
        int x = LayoutSpecs.screenSpace(44, widthSize);
        int centerX = widthSize / 2;
        supportButton.measure(x, ViewUtilsKt.exactSpec(Dimens.buttonHeight));
        // The support button's top lands 31dp from the footer top.
        ViewUtilsKt.setCenterPosition(supportButton, centerX,
                supportButton.getMeasuredHeight() / 2 + (int) Dimens.dp(31));
        cancel.measure(x, ViewUtilsKt.exactSpec(Dimens.buttonHeight));
        // The close button's top lands 14dp below the support button's bottom.
        ViewUtilsKt.setCenterPosition(cancel, centerX,
                cancel.getMeasuredHeight() / 2 + (supportButton.getBottom() + (int) Dimens.dp(14)));
        // The footer ends 57dp below the close button, so its height is about 102dp plus twice
        // buttonHeight.
        setMeasuredDimension(widthSize, cancel.getBottom() + (int) Dimens.dp(57));
    }

    public final FontText getCancel() {
        return cancel;
    }
}
