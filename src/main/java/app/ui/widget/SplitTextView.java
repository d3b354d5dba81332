/*
 * Lays out two labels side by side across a given width. The right label takes its natural width
 * against the right edge, and the left label gets exactly the space to its left. setTexts updates
 * whichever label changed and re-runs the layout at the current measured width only if some text
 * changed.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import d.i.a.b.e.r.f;

public final class SplitTextView extends NestedScrollLayout {

    public final AppCompatTextView leftView;
    public final AppCompatTextView rightView;

    // Bit 2 of the mask means attrs were omitted by the caller
    public SplitTextView(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs);
        AppCompatTextView left = new AppCompatTextView(context);
        left.setTextColor(Color.WHITE);
        f.a(left, R.font.yandex_sans_regular);
        left.setGravity(Gravity.START);
        f.a(left, 17.0F);
        leftView = left;

        AppCompatTextView right = new AppCompatTextView(context);
        right.setTextColor(Color.WHITE);
        f.a(right, R.font.yandex_sans_regular);
        right.setGravity(Gravity.END);
        f.a(right, 17.0F);
        rightView = right;

        addView(leftView);
        addView(rightView);
    }

    @Override
    public void onMeasureLayout(int pw, int ph) {
        // The right label is measured first because its left edge sets the left label's width.
        // Example: in a 300 px width, a 90 px right label sits at 210, so the left label is given
        // exactly 210 px.
        rightView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(rightView, pw - rightView.getMeasuredWidth(), 0);

        leftView.measure(ViewUtilsKt.exactSpec(rightView.getLeft()), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(leftView, 0, 0);

        // The height comes from the left label only; a taller right label does not add to it.
        setMeasuredDimension(pw, leftView.getBottom());
    }

    public final void setTexts(String leftText, String rightText) {
        boolean left = !Objects.equals(leftView.getText(), leftText);
        boolean right = !Objects.equals(rightView.getText(), rightText);
        if (left) {
            leftView.setText(leftText);
        }
        if (right) {
            rightView.setText(rightText);
        }
        if (left || right) {
            // The layout is recomputed directly from the last measured width, with height 0
            // because onMeasureLayout here ignores that argument.
            onMeasureLayout(getMeasuredWidth(), 0);
        }
    }
}
