/*
 * Badge view that shows an icon and a coloured label on a drawable background. The constructor
 * builds and adds both children, and layoutViews places them on each pass after measuring each
 * child with no size limit.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

public final class FuelingBadgeView extends NestedScrollLayout {
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;

    @Override
    public void layoutViews(int mWidth, int mHeight) {
        // The icon's centre sits 34dp from the left edge at half the height, while the label is
        // centred in the whole box; for a 300 by 60 box the label centre is (150, 30).
        int unspec = ViewUtilsKt.unspecifiedSpec;
        this.iconView.measure(unspec, unspec);
        ViewUtilsKt.setCenter(this.iconView, (int) Dimens.dpToPx(34), mHeight / 2);

        unspec = ViewUtilsKt.unspecifiedSpec;
        this.labelView.measure(unspec, unspec);
        ViewUtilsKt.setCenter(this.labelView, mWidth / 2, mHeight / 2);
    }

    public FuelingBadgeView(Context context, AttributeSet attributeSet, int i) {
        // When bit 2 of i is set, the attribute set is dropped and null is passed to the parent.
        super(context, (i & 2) != 0 ? null : attributeSet);

        AppCompatImageView iconView = new AppCompatImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setImageResource(R.drawable.icon_fueling);
        this.iconView = iconView;

        AppCompatTextView labelView = new AppCompatTextView(context);
        labelView.setText(R.string.fueling);
        labelView.setTextColor(ViewUtilsKt.getColor(context, R.color.orange));
        ViewUtilsKt.setFont(labelView, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(labelView, 17.0f);
        this.labelView = labelView;

        setBackgroundResource(R.drawable.bg_accept_photo);
        addView(this.iconView);
        addView(this.labelView);
    }
}
