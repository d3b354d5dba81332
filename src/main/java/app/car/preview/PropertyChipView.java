/*
 * Shows one car property as a compact chip: a 24 dp icon and a label in one row over the bg_tag
 * background. setProperty decides which of the two is visible, and measureAndPlace sizes the chip
 * to what is visible, with its height taken from the icon's bottom.
 */
package app.car.preview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.CarProperty;


import kotlin.text.StringsKt;

/**
 * Тег с характеристикой машины.
 */
public final class PropertyChipView extends NestedScrollLayout {

    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    public CarProperty property;

    // Бит 2 в defaults означает, что вместо attrs берётся null.
    public PropertyChipView(Context context, AttributeSet attrs, int defaults) {
        super(context, (defaults & 2) != 0 ? null : attrs);

        label = new AppCompatTextView(context);
        ViewUtilsKt.applyFont(label, R.font.yandex_sans_regular);
        ViewUtilsKt.applyTextSize(label, 13.2f);
        label.setGravity(Gravity.CENTER_VERTICAL);

        icon = new AppCompatImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);

        addView(icon);
        addView(label);

        setBackgroundResource(R.drawable.bg_tag);
    }

    @Override
    public void measureAndPlace(int widthSize, int heightSize) {
        // The icon is measured even when hidden, and its bottom gives the chip's height in both
        // branches.
        int iconSpec = ViewUtilsKt.exactFloatSpec(Dimens.dpToPx(24));

        icon.measure(iconSpec, iconSpec);

        if (ViewUtilsKt.isViewVisible(label)) {
            ViewUtilsKt.setOrigin(icon, (int) Dimens.dpToPx(8), 0);

            // Marking the label for layout makes measure run again even though its specs repeat,
            // so changed text gets a new width.
            label.requestLayout();
            label.measure(
                ViewUtilsKt.unspecifiedSpec,
                iconSpec
            );
            // Example with both visible: the icon spans 8 to 32 dp and the label starts at 34 dp;
            // a 50 dp label ends at 84 dp, giving a 94 dp chip. With the icon hidden the label
            // starts at 10 dp.
            ViewUtilsKt.setOrigin(label, ViewUtilsKt.isViewVisible(icon) ? icon.getRight() + (int) Dimens.dpToPx(2) : (int) Dimens.dpToPx(10), 0);

            setMeasuredDimension(
                label.getRight() + (int) Dimens.dpToPx(10),
                icon.getBottom()
            );
        } else {
            // Without a label the chip shrinks to the bare 24 by 24 dp icon at the origin.
            ViewUtilsKt.setOrigin(icon, 0, 0);
            setMeasuredDimension(
                icon.getRight(),
                icon.getBottom()
            );
        }
    }

    public CarProperty getProperty() {
        return property;
    }

    public void setProperty(CarProperty property) {
        this.property = property;

        // A null property hides both parts; the label needs a non-empty name and the icon a
        // non-blank icon name.
        ViewUtilsKt.setVisible(label, property != null && !android.text.TextUtils.isEmpty(property.name));
        label.setText(property == null ? null : property.name);
        // Important properties get one fixed highlight color, all others black.
        final int color = property != null && property.important ?
            Color.parseColor("#0400E2") : Color.BLACK;
        label.setTextColor(color);

        ViewUtilsKt.applyImage(icon, property == null ? null : property.icon);
        final String iconName = property == null ? null : property.icon;
        ViewUtilsKt.setVisible(icon, iconName != null && !StringsKt.isBlank(iconName));
    }
}
