/*
 * Draws an endless ripple animation of filled circles growing from the top-left corner over a
 * fixed background. run, once posted, adds a new ripple whenever 2 seconds have passed since the
 * last one, requests a redraw and reposts itself. onDraw sizes each circle by its age and drops
 * ripples older than 7 seconds. onWindowVisibilityChanged posts or removes run. It also moves
 * startTime forward by the time between pausedAt and the next show, so ripple ages resume where
 * they left off.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.drive.R;

import d.i.a.b.e.r.f;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;

public final class RipplePlus extends View implements Runnable {
    /**
     * Colour queue: the first entry goes to the next ripple and then moves to the end, so the
     * colours cycle plus_4, plus_3, plus_2, plus_1, plus_0, plus_1, plus_2, plus_3.
     */
    public final ArrayList<Integer> colors = new ArrayList<>();
    /**
     * Scratch list that lets onDraw collect expired ripples during the loop and remove them after
     * it.
     */
    public final ArrayList<Ripple> finished = new ArrayList<>();
    public boolean paused;
    public long pausedAt;
    public final ArrayList<Ripple> ripples = new ArrayList<>();
    public long startTime;

    /**
     * One expanding circle. Its startTime is measured on the view's shifted clock, in milliseconds
     * since the outer startTime.
     */
    public static final class Ripple {
        public final int color;
        public final Paint paint;
        public final long startTime;

        public Ripple(long startTime, int color) {
            this.startTime = startTime;
            this.color = color;
            Paint paint = new Paint();
            paint.setColor(this.color);
            this.paint = paint;
        }
    }

    public RipplePlus(Context context) {
        this(context, null, 2, null);
    }

    public RipplePlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.colors.add(Integer.valueOf(f.b(context, R.color.plus_4)));
        this.colors.add(Integer.valueOf(f.b(context, R.color.plus_3)));
        this.colors.add(Integer.valueOf(f.b(context, R.color.plus_2)));
        this.colors.add(Integer.valueOf(f.b(context, R.color.plus_1)));
        this.colors.add(Integer.valueOf(f.b(context, R.color.plus_0)));
        this.colors.add(Integer.valueOf(f.b(context, R.color.plus_1)));
        this.colors.add(Integer.valueOf(f.b(context, R.color.plus_2)));
        this.colors.add(Integer.valueOf(f.b(context, R.color.plus_3)));
        setBackgroundColor(f.b(context, R.color.plus_5));
    }

    public RipplePlus(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // Radius grows from 0 to the canvas diagonal over 5 seconds, enough to cover the whole
            // view from the corner. Example: on a 300×400 canvas the diagonal is 500, so a ripple
            // 2000 ms old has radius 200.
            float ceil = (float) Math.ceil(Math.sqrt(((double) (canvas.getWidth() * canvas.getWidth())) + ((double) (canvas.getHeight() * canvas.getHeight()))));
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
            for (Ripple ripple : this.ripples) {
                // Ripples are kept oldest first, so each newer, smaller circle is painted over the
                // older ones.
                canvas.drawCircle(0.0f, 0.0f, (((float) (elapsedRealtime - ripple.startTime)) * ceil) / ((float) 5000), ripple.paint);
                // A ripple lives 2 seconds past full size; with one added every 2 seconds, about
                // four are alive at once.
                if (elapsedRealtime - ripple.startTime > 7000) {
                    this.finished.add(ripple);
                }
            }
            this.ripples.removeAll(this.finished);
            this.finished.clear();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE && !this.paused) {
            // On the first show pausedAt is 0, so this sets startTime to the current time.
            this.startTime += SystemClock.elapsedRealtime() - this.pausedAt;
            // Removing any pending run first leaves exactly one queued.
            removeCallbacks(this);
            // paused is set when run is posted and cleared when it is removed, so the two branches
            // alternate.
            this.paused = true;
            post(this);
        } else if (this.paused) {
            removeCallbacks(this);
            // Records when run stopped, so the next show can shift startTime by the hidden time.
            this.pausedAt = SystemClock.elapsedRealtime();
            this.paused = false;
        }
    }

    // Adds a ripple every 2 seconds, rotating through the colours, and redraws about 60 times a second.
    @Override
    public void run() {
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        // The size check comes first, so last is never called on an empty list.
        if (this.ripples.size() == 0 || elapsedRealtime - CollectionsKt.last(this.ripples).startTime > 2000) {
            ArrayList<Ripple> arrayList = this.ripples;
            int intValue = this.colors.get(0).intValue();
            arrayList.add(new Ripple(elapsedRealtime, intValue));
            ArrayList<Integer> arrayList2 = this.colors;
            // Moves the used colour to the back of the queue.
            arrayList2.add(arrayList2.remove(0));
        }
        invalidate();
        // The cast truncates the delay to 16 ms.
        postDelayed(this, (long) 16.666666f);
    }
}
