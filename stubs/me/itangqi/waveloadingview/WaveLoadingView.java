// Stand-in for the open-source wave loading view (me.itangqi.waveloadingview), which Maven Central
// does not serve. The fueling screen (app.fuel.station.FuelingScreen) shows it while a pump runs:
// a circle filled with water up to the progress, whose wave moves while the animation runs.
package me.itangqi.waveloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class WaveLoadingView extends View {
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final ValueAnimator shift = ValueAnimator.ofFloat(0f, 1f);
    /** Water level, 0 (empty) to 1 (full). */
    private float waterLevelRatio = 0.5f;
    private float waveShift;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads its wlv_ layout attributes (wave and border colors, shape,
     * titles), this stub passes attrs only to View and always draws the same blue circle with no
     * title text.
     */
    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        waterPaint.setColor(Color.argb(160, 0, 122, 255));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.argb(200, 0, 122, 255));
        shift.setInterpolator(new LinearInterpolator());
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.addUpdateListener(animation -> {
            waveShift = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /** How long one wave takes to pass, in ms. */
    public void setAnimDuration(long duration) {
        shift.setDuration(duration);
    }

    public void setWaterLevelRatio(float ratio) {
        waterLevelRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    /** The water level in percent (0 to 100). */
    public void setProgressValue(int progress) {
        setWaterLevelRatio(progress / 100f);
    }

    public void startAnimation() {
        if (!shift.isStarted()) {
            shift.start();
        }
    }

    public void pauseAnimation() {
        shift.pause();
    }

    public void resumeAnimation() {
        if (shift.isPaused()) {
            shift.resume();
        } else {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        shift.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0f) {
            return;
        }
        canvas.save();
        Path clip = new Path();
        clip.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        float level = h * (1f - waterLevelRatio);
        float amplitude = h * 0.04f;
        wave.reset();
        wave.moveTo(0f, h);
        for (int x = 0; x <= (int) w; x += 4) {
            double phase = 2 * Math.PI * (x / w + waveShift);
            wave.lineTo(x, level + (float) (amplitude * Math.sin(phase)));
        }
        wave.lineTo(w, h);
        wave.close();
        canvas.drawPath(wave, waterPaint);
        canvas.restore();
        canvas.drawCircle(w / 2f, h / 2f, radius - 1f, borderPaint);
    }
}
