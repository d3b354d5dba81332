/*
 * Fuel indicator made of a 24 dp icon with a text label to its right, both tinted with one color
 * by setFuel. measureAndPlace sizes the view to fit exactly that pair, so a longer label widens
 * the view on the next layout pass.
 */
package app.car.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;

import kotlin.jvm.internal.Intrinsics;

public final class FuelView extends NestedScrollLayout {
    public final AppCompatImageView fuelIcon;
    public final AppCompatTextView fuelText;

    public FuelView(Context context, AttributeSet attrs, int defStyle) {
        // a set bit 2 in defStyle leaves the attributes out
        super(context, (defStyle & 2) != 0 ? null : attrs);
        this.fuelIcon = new AppCompatImageView(context);
        // FIT_XY stretches the icon over the exact 24 dp square it is measured to.
        this.fuelIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        this.fuelText = new AppCompatTextView(context);
        d.i.a.b.e.r.f.a(this.fuelText, R.font.yandex_sans_medium);
        d.i.a.b.e.r.f.a(this.fuelText, 12.0F);
        this.fuelText.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(fuelIcon);
        this.addView(fuelText);
    }


    @Override
    public void measureAndPlace(int width, int height) {
        float iconSize = Dimens.dpToPx(24);
        fuelIcon.measure(ViewUtilsKt.exactSpecFloat(iconSize), ViewUtilsKt.exactSpecFloat(iconSize));

        ViewUtilsKt.setOrigin(this.fuelIcon, 0, 0);
        // The label's width is unconstrained while its height matches the icon, and
        // CENTER_VERTICAL keeps the text level with the middle of the icon.
        fuelText.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.exactSpecFloat(iconSize));
        ViewUtilsKt.setOrigin(fuelText, fuelIcon.getRight(), 0);
        // Example: a 24 px icon and a 40 px label give a view 64 px wide and 24 px tall.
        setMeasuredDimension(
                fuelText.getRight(),
                (int) iconSize);
    }

    public final void setFuel(int color, String fuelText, String fuelIcon) {
        if (fuelText == null) {
            Intrinsics.checkNotNullParameter(null, "fuelText");

        }

        if (fuelIcon == null) {
            Intrinsics.checkNotNullParameter(null, "fuelIcon");

        }
        // One color is applied to the icon and the text alike. Both arguments must be non-null, or
        // the Kotlin parameter checks above fail.
        d.i.a.b.e.r.f.a(this.fuelIcon, fuelIcon);
        this.fuelIcon.setColorFilter(color);
        this.fuelText.setTextColor(color);
        this.fuelText.setText((CharSequence) fuelText);
    }

}
