/*
 * Draws the map marker for a fine as a 46 dp square bitmap holding a filled disc and a 1 dp
 * outline, both centred, with a radius of half the width less 2 dp. getId returns a fixed key, so
 * all instances share one image id.
 */
package app.ui.fine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.yandex.runtime.image.ImageProvider;

import app.Dimens;

public final class FineMarkerImage
extends ImageProvider {
    
    @Override
    public String getId() {
        return "fine";
    }
    
    // Filled translucent circle with a solid outline
    @Override
    public Bitmap getImage() {
        float width = Dimens.dpToPx(46);
        float height = Dimens.dpToPx(46);
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // drawColor(0) clears the bitmap to fully transparent, so only the circles show.
        canvas.drawColor(0);
        float cx = width / (float) 2;
        float cy = height / (float) 2;
        // For 46 dp the centre is at 23 dp and the radius is 21 dp, which leaves 2 dp around the
        // circle so the 1 dp stroke stays inside the bitmap.
        float radius = cx - Dimens.dpToPx(2);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#63FD3D3D"));
        paint.setStyle(Paint.Style.FILL);
        
        canvas.drawCircle(cx, cy, radius, paint);
        radius = cx - Dimens.dpToPx(2);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FD3D3D"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Dimens.dpToPx(1));

        canvas.drawCircle(cx, cy, radius, paint);
        return bitmap;
    }
}
