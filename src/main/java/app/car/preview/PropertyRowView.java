/*
 * Renders one car property as a full-width row: a divider line along the top, then an icon, a
 * title and an arrow centered vertically in the space below it. setProperty fills the title, color
 * and icon and, when the property has a non-blank description, shows the arrow and makes the row
 * tappable through a DescriptionCallback that forwards the description to onDescription.
 * measureAndPlace takes its height from the caller, which in PropertyChipGroup is divider height
 * plus content height.
 */
package app.car.preview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.CarProperty;


import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Строка с характеристикой машины.
 */
public final class PropertyRowView extends NestedScrollLayout {

    public final Function1<String, Unit> onDescription;
    /**
     * startMargin insets the icon from the left edge and the arrow from the right;
     * horizontalPadding insets only the divider, on both sides.
     */
    public final int startMargin;
    public final int dividerHeight;
    public final int horizontalPadding;

    public final View divider;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatImageView arrow;

    public CarProperty property;

    // Биты defaults отмечают аргументы, вместо которых берутся значения по умолчанию.
    public PropertyRowView(Context context, Function1<? super String, Unit> onDescription,
                           int startMargin,
                           int dividerHeight,
                           int horizontalPadding,
                           AttributeSet attrs,
                           int defaults) {
        // Bit 0x20 drops attrs; bits 2, 4, 8 and 0x10 replace onDescription, startMargin,
        // dividerHeight and horizontalPadding with NoopDescriptionHandler.INSTANCE, 0, 0 and 0.
        super(context, (defaults & 0x20) != 0 ? null : attrs);

        if ((defaults & 2) != 0) {
            onDescription = NoopDescriptionHandler.INSTANCE;
        }
        if ((defaults & 4) != 0) {
            startMargin = 0;
        }
        if ((defaults & 8) != 0) {
            dividerHeight = 0;
        }
        if ((defaults & 0x10) != 0) {
            horizontalPadding = 0;
        }

        this.onDescription = (Function1<String, Unit>) onDescription;
        this.startMargin = startMargin;
        this.dividerHeight = dividerHeight;
        this.horizontalPadding = horizontalPadding;

        divider = new View(context);
        divider.setBackgroundColor(android.graphics.Color.parseColor("#DFDFDF"));

        icon = new AppCompatImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER);

        title = new AppCompatTextView(context);
        ViewUtilsKt.applyFont(title, R.font.yandex_sans_regular);
        ViewUtilsKt.applyTextSize(title, 16f);

        arrow = new AppCompatImageView(context);
        arrow.setImageResource(R.drawable.vec_arrow_right);

        addView(divider);
        addView(icon);
        addView(title);
        addView(arrow);
    }

    @Override
    public void measureAndPlace(int widthSize, int heightSize) {
        // Example: widthSize 1080 and horizontalPadding 48 give a 984 px divider centered at 540,
        // spanning 48 to 1032, at the very top of the row.
        divider.measure(
            ViewUtilsKt.exactSpec(widthSize - horizontalPadding * 2),
            ViewUtilsKt.exactSpec(dividerHeight)
        );
        ViewUtilsKt.setCenter(divider, widthSize / 2, divider.getMeasuredHeight() / 2);

        // Center of the area below the divider: with heightSize 102 and a 2 px divider, cy is 52,
        // the middle of 2 to 102; integer division rounds down.
        final int cy = (heightSize + divider.getMeasuredHeight()) / 2;

        float childSize = Dimens.dpToPx(24);

        icon.measure(
            ViewUtilsKt.exactFloatSpec(childSize),
            ViewUtilsKt.exactFloatSpec(childSize)
        );
        // Centering the 24 dp icon 12 dp past startMargin puts its left edge exactly at
        // startMargin; it is placed even when hidden, so the title keeps its offset.
        ViewUtilsKt.setCenter(icon, startMargin + (int) Dimens.dpToPx(12), cy);

        title.requestLayout();
        // Marking the title for layout first makes it measure again for new text even with
        // unchanged specs.
        ViewUtilsKt.measureWrap(title);

        // The center passed is the title's intended left edge plus half its measured width.
        ViewUtilsKt.setCenter(
            title,
            icon.getRight() + (int) Dimens.dpToPx(12) + title.getMeasuredWidth() / 2,
            cy
        );

        ViewUtilsKt.measureWrap(arrow);
        // The arrow's right edge ends startMargin from the right side, mirroring the icon.
        ViewUtilsKt.setCenter(arrow, widthSize - startMargin - arrow.getMeasuredWidth() / 2, cy);

        // The row takes exactly the given size, so the caller alone decides the height.
        setMeasuredDimension(widthSize, heightSize);
    }

    public CarProperty getProperty() {
        return property;
    }

    public void setProperty(CarProperty property) {
        this.property = property;

        title.setText(property == null ? null : property.name);
        final int color;
        // Important takes precedence over the property's action color; with neither, the title is
        // black.
        if (property != null && property.important) {
            color = Color.parseColor("#0400E2");
        } else {
            final Integer propertyColor = property == null ? null : property.getActionColorInt();
            color = propertyColor == null ? Color.BLACK : propertyColor;
        }
        title.setTextColor(color);

        ViewUtilsKt.applyImage(icon, property == null ? null : property.icon);
        final String iconName = property == null ? null : property.icon;
        ViewUtilsKt.setVisible(icon, iconName != null && !StringsKt.isBlank(iconName));

        // Null, empty and whitespace-only descriptions all count as missing.
        final String description =
            property == null || property.description == null || StringsKt.isBlank(property.description)
                ? null : property.description;
        if (description == null) {
            ViewUtilsKt.setVisible(arrow, false);
            // Passing null clears a tap handler left from a previous property, since
            // PropertyChipGroup reuses rows.
            ViewUtilsKt.onTap(this, (Function0<Unit>) null);
        } else {
            ViewUtilsKt.setVisible(arrow, true);
            // The weak reference keeps the callback from holding this row alive; the handler is
            // looked up through it only at tap time.
            final WeakReference<PropertyRowView> viewRef = new WeakReference<>(this);
            ViewUtilsKt.onTap(this,
                new DescriptionCallback(viewRef, description));
        }
    }
}
