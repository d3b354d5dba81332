/*
 * Badge drawn centered on a given point, with a size and an id.
 */
package app.map.marker;

import android.graphics.Canvas;

public interface PinOverlay {
    int getHeight();
    void draw(Canvas canvas, float centerX, float centerY);
    int getWidth();
    String getId();
}
