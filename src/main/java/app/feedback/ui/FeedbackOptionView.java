/*
 * A tappable option row with a fixed-size icon on the left and a wrapping label beside it. bind
 * fills both from a SettingList feedback. measureContent measures and places the two children
 * itself, and narrows the row to the label's widest line. The tapped flag swaps between two
 * background drawables.
 */
package app.feedback.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.welledex.model.SettingList;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class FeedbackOptionView extends NestedScrollLayout {
    public boolean tapped;
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    public final boolean canBeEmpty;

    public FeedbackOptionView(Context context, AttributeSet attrs, int mask) {
        // Mask bit 2 drops attrs, following the default-argument convention.
        super(context, (mask & 2) != 0 ? null : attrs);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        AppCompatImageView view = new AppCompatImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon = view;
        // The label uses the regular font at 16 with black text.
        label = (AppCompatTextView) ViewUtilsKt.textView(context, R.font.yandex_sans_regular, 16.0F, Color.BLACK);
        // Always true. getCanBeEmpty reports it to NestedScrollLayout.
        canBeEmpty = true;
        setBackgroundResource(R.drawable.bg_feedback_option);
        addView(icon);
        addView(label);
    }

    public final FeedbackOptionView bind(SettingList.Options.Feedback feedback) {
        if (feedback == null) {
            Intrinsics.checkNotNullParameter(null, "feedback");
            throw null;
        }
        ViewUtilsKt.loadImage(icon, feedback.icon);
        TextView label = this.label;
        String text = feedback.text;
        // A null text shows an empty label. bind returns this so calls can be chained.
        label.setText(text == null ? "" : text);
        return this;
    }

    @Override
    public void measureContent(int widthSpec, int heightSpec) {
        //measure icon
        icon.measure(ViewUtilsKt.toExact(Dimens.dpToPx(20)), ViewUtilsKt.toExact(Dimens.dpToPx(22)));
        //measure label
        float width = widthSpec - Dimens.dpToPx(48) - icon.getMeasuredWidth();
        // The label wraps within the room left beside
        // the icon and may grow to any height. The 48dp covers 20dp left inset, 8dp gap and 20dp
        // right inset.
        label.measure(View.MeasureSpec.makeMeasureSpec((int) width, View.MeasureSpec.AT_MOST), ViewUtilsKt.unspecifiedSpec);
        //calculate max width
        Layout layout = label.getLayout();
        // Holds the widest laid-out line. It stays 0 when the label has no layout or no lines.
        int maxWidth = 0;
        if (layout != null) {
            Iterable lines = RangesKt.until(0, layout.getLineCount());
            Collection<Float> lineWidths = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lines, 10));
            Iterator iterator = lines.iterator();
            while (iterator.hasNext()) {
                lineWidths.add(layout.getLineWidth(((IntIterator) iterator).nextInt()));
            }
            // Null only when there are no lines.
            Float max = kotlin.collections.CollectionsKt.maxOrNull(lineWidths);
            if (max != null) {
                // The width is truncated toward zero. For example, lines of 100.6 and 80.2 give
                // 100.
                maxWidth = (int) max.floatValue();
            }
        }
        //calculate total height
        int height = label.getMeasuredHeight() + (int) Dimens.dpToPx(18);
        //set position
        ViewUtilsKt.setOrigin(icon, (int) Dimens.dpToPx(20), (height - icon.getMeasuredHeight()) / 2);
        // The label starts 8 dp past the icon's right edge and 9 dp from the top. With the icon
        // first placed at 20 dp, the order of the two setOrigin calls matters. The 18 dp added to
        // height is 9 dp above plus 9 dp below. Example at one pixel per dp: a label measuring 40
        // gives height 58, and the 22-tall icon is centered at top (58 - 22) / 2 = 18.
        ViewUtilsKt.setOrigin(label, icon.getRight() + (int) Dimens.dpToPx(8), (int) Dimens.dpToPx(9));
        //calculate total width
        setMeasuredDimension(label.getLeft() + maxWidth + (int) Dimens.dpToPx(20), height);
    }

    @Override
    public boolean getCanBeEmpty() {
        return canBeEmpty;
    }

    public final boolean getTapped() {
        return tapped;
    }

    /**
     * Keep the flag and the background in step by changing tapped only through this setter.
     */
    public final void setTapped(boolean tapped) {
        this.tapped = tapped;
        // The flag picks between the tapped and normal option backgrounds.
        setBackgroundResource(tapped ? R.drawable.bg_feedback_option_tapped : R.drawable.bg_feedback_option);
    }
}
