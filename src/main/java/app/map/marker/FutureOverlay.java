/*
 * Badge with a fixed id that draws the vec_future drawable centered on the given point. It reports
 * a 26 × 22 dp size for layout, while draw sizes the drawable by its own intrinsic size instead.
 */
package app.map.marker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.Dimens;
import app.drive.common.DrawableIds;
import app.drive.common.DriveSdkConfig;
import kotlin.jvm.internal.Intrinsics;

public final class FutureOverlay implements PinOverlay {
    public final String overlayId;
    public final int width;
    public final int height;

    @Override // app.map.marker.PinOverlay
    public String getId() {
        return this.overlayId;
    }

    @Override // app.map.marker.PinOverlay
    public int getWidth() {
        return this.width;
    }

    @Override // app.map.marker.PinOverlay
    public int getHeight() {
        return this.height;
    }

    public FutureOverlay() {
        this.overlayId = "future";
        this.width = (int) Dimens.dpToPx(26);
        this.height = (int) Dimens.dpToPx(22);
    }

    @Override // app.map.marker.PinOverlay
    public void draw(Canvas canvas, float centerX, float centerY) {
        Drawable drawable;
        if (canvas != null) {
            // The drawable is fetched from the app context on every draw; when it is null, nothing
            // is drawn.
            drawable = DriveSdkConfig.companion.getContext().getDrawable(DrawableIds.vec_future);
            if (drawable != null) {
                // Left and top are half the intrinsic size away from the center, truncated to int,
                // so the drawable keeps its natural size.
                int left = (int) (centerX - (((float) drawable.getIntrinsicWidth()) / 2.0f));
                int top = (int) (centerY - (((float) drawable.getIntrinsicHeight()) / 2.0f));
                drawable.setBounds(left, top, drawable.getIntrinsicWidth() + left, drawable.getIntrinsicHeight() + top);
                drawable.draw(canvas);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "canvas");
        throw null;
    }
}
