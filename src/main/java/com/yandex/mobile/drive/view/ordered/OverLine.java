/*
 * Shows two white texts on one line: a right text sized to its content and a left text that takes
 * the remaining width. setTexts updates either text and lays the line out again only when
 * something changed.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.jvm.internal.Intrinsics;

public final class OverLine extends CommonLayout {


    public final FontText leftText;
    public final FontText rightText;


    public OverLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontText text = new FontText(context, null);
        text.setTextColor(Color.WHITE);
        text.setFont(FontType.REGULAR);
        text.setGravity(Gravity.START);
        text.setFontSize(17);
        this.leftText = text;

        FontText text2 = new FontText(context, null);
        text2.setTextColor(Color.WHITE);
        text2.setFont(FontType.REGULAR);
        text2.setGravity(Gravity.END);
        text2.setFontSize(17);
        this.rightText = text2;
        addView(leftText);
        addView(rightText);

    }

    @Override
    public void onContentMeasured(int width, int height) {
        // The right text is measured and placed first because the left text's exact width is taken
        // from its left edge; for a 360px width and a 100px right text, the right text starts at
        // 260 and the left text gets exactly 260px.
        rightText.measure(ViewUtilsKt.WRAP_SPEC, ViewUtilsKt.WRAP_SPEC);
        ViewUtilsKt.positionView(rightText, width - rightText.getMeasuredWidth(), 0);
        leftText.measure(ViewUtilsKt.exactSpec(rightText.getLeft()), ViewUtilsKt.WRAP_SPEC);
        ViewUtilsKt.positionView(leftText, 0, 0);
        // The line's height follows the left text alone, so a taller right text is not counted.
        setMeasuredDimension(width, leftText.getBottom());
    }

    public final void setTexts(String leftText, String rightText) {
        boolean needsLayout = false;
        if (!Intrinsics.areEqual(this.leftText.getText(), leftText)) {
            this.leftText.setText(leftText);
            needsLayout = true;
        }
        if (!Intrinsics.areEqual(this.rightText.getText(), rightText)) {
            this.rightText.setText(rightText);
            needsLayout = true;
        }
        if (needsLayout) {
            // Height 0 is passed because this layout never reads its height argument; the current
            // measured width is reused.
            onContentMeasured(getMeasuredWidth(), 0);
        }
    }


}
