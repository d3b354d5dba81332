/*
 * Draws one filled circle whose centre sits at the middle of the view's bottom edge, so only its
 * upper half falls inside the bounds. The fill colour comes from a resource, and setRadius redraws
 * at once.
 */
package ru.yandex.speechkit.gui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ru.yandex.speechkit.SpeechkitColors;

@SuppressLint("Instantiatable")
class CircleView extends View {

    public final Paint paint = new Paint();
    public float radius;

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(SpeechkitColors.circleFill));
    }

    public float getRadius() {
        return this.radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A zero radius is replaced on the first draw by a third of the height, e.g. 90 px for a
        // 270 px view, and then kept.
        if (radius == 0) {
            radius = (getHeight() / 3);
        }

        canvas.drawCircle(getWidth() / 2, getHeight(), radius, paint);
    }
}
