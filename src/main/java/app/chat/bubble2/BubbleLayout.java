/*
 * A RelativeLayout that paints its own rounded-rectangle background with fillPaint behind its
 * children. It uses eight corner radii, which start at 10dp and which callers edit in place. When
 * leftTail is set, the shape begins tailWidth in from the left edge.
 */
package app.chat.bubble2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.Dimens;

public final class BubbleLayout
  extends RelativeLayout
{
  public boolean leftTail;
  /**
   * Holds x,y radius pairs for top-left, top-right, bottom-right and bottom-left, the order
   * Path.addRoundRect reads them in.
   */
  public final float[] cornerRadii;
  public final Paint fillPaint;
  public final Path bubblePath;
  public final float tailWidth;

  // Bit 2 of defaultsMask drops the attributes.
  public BubbleLayout(Context context, AttributeSet attrs, int defaultsMask)
  {
    super(context, (defaultsMask & 2) != 0 ? null : attrs);
    float[] radii = new float[8];
    for (int i = 0; i < 8; i++) {
      radii[i] = Dimens.dpToPx(10);
    }
    cornerRadii = radii;
    fillPaint = new Paint();
    bubblePath = new Path();
    tailWidth = Dimens.dpToPx(56);
    // A ViewGroup skips onDraw unless this flag is cleared, so without it the bubble shape would
    // never be painted.
    setWillNotDraw(false);
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    if (canvas != null)
    {
      bubblePath.reset();
      bubblePath.addRoundRect(leftTail ? tailWidth : 0.0F, 0.0F, getWidth(), getHeight(), cornerRadii, Path.Direction.CW);
      canvas.drawPath(bubblePath, fillPaint);
      if (!leftTail) {
        // After this clip, later drawing on the same canvas is limited to the bubble shape; a
        // left-tail bubble is not clipped.
        canvas.clipPath(bubblePath);
      }
    }
    super.onDraw(canvas);
  }
}
