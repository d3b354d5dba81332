/*
 * A CommonLayout whose only content is a 1 dp line in the separator colour, spanning the width
 * inside the padding. Its height is the line plus top and bottom padding, and getCanBeEmpty
 * returns true.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.jvm.internal.Intrinsics;

public final class Separator extends CommonLayout {
 public final boolean emptyAllowed;
 public Separator(Context context, AttributeSet attributeSet) {
     super(context, attributeSet);

     if (context == null) {
         Intrinsics.checkNotNullParameter(null, "context");
         throw null;
     }

     View view = new View(context);
     view.setBackgroundColor(ViewUtilsKt.getColor(context, R.color.gray_separator));
     this.divider = view;
     this.emptyAllowed = true;
     this.addView(this.divider);
 }

    public final View divider;
    @Override
    public void onContentMeasured(int widthMeasured, int heightMeasured) {
        // The width is the measured width minus horizontal padding; the height is exactly 1 dp.
        this.divider.measure(ViewUtilsKt.exactSpec(widthMeasured - this.getPaddingLeft() - this.getPaddingRight()), ViewUtilsKt.exactSpecPx(Dimens.dp(1)));
        ViewUtilsKt.layoutAt(this.divider, this.getPaddingLeft(), this.getPaddingTop());
        // After layoutAt at the top padding, getBottom is top padding plus 1 dp, so 8 dp above and
        // below gives 17 dp in all.
        this.setMeasuredDimension(widthMeasured, this.divider.getBottom() + this.getPaddingBottom());
    }

    @Override
    public boolean getCanBeEmpty() {return this.emptyAllowed;}
}
