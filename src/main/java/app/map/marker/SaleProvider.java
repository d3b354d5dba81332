/*
 * Supplies a fixed "sale" overlay for pins through PinOverlay: it reports a constant id and a
 * 27x22dp size and draws the sale vector centered on the given point. The drawable is fetched from
 * the application on each draw call.
 */
package app.map.marker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.Dimens;
import app.drive.common.DrawableIds;
import app.drive.common.DriveSdkConfig;

public final class SaleProvider implements PinOverlay {
    public final String key;
    public final int width;
    public final int height;

    public SaleProvider() {
        this.key = "sale";
        this.width = (int) Dimens.dpToPx(27);
        this.height = (int) Dimens.dpToPx(22);
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public void draw(Canvas canvas, float x, float y) {
        Drawable drawable = DriveSdkConfig.Companion.getApplication().getDrawable(DrawableIds.vec_sale);
        if (drawable != null) {
            // Centering uses the drawable's intrinsic size rather than the width and height
            // fields, and integer halving drops odd pixels: an intrinsic width of 55 at x 100
            // gives left 73.
            int left = (int) (x - ((float) (drawable.getIntrinsicWidth() / 2)));
            int top = (int) (y - ((float) (drawable.getIntrinsicHeight() / 2)));
            drawable.setBounds(left, top, drawable.getIntrinsicWidth() + left, drawable.getIntrinsicHeight() + top);
            drawable.draw(canvas);
        }
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public String getId() {
        return this.key;
    }
}
