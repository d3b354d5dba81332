/*
 * HorizontalSlideAnimation.slideOut posts this action. run slides the view right over 250 ms, to a
 * translationX equal to the view's own measured width, and gives onEnd to a ViewTranslateTask that
 * runs when the animation ends.
 */
package app;

import android.view.View;

import kotlin.jvm.functions.Function0;

import unnamed.ViewTranslateTask;

public final class HorizontalSlideOutAction implements Runnable {
    public final View view;
    public final Function0 onEnd;

    public HorizontalSlideOutAction(View view, Function0 onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public final void run() {
        View view = this.view;
        // The width is read when the action runs, not when it is posted.
        float measuredWidth = (float) view.getMeasuredWidth();
        Function0 onEnd = this.onEnd;
        view.animate().translationX(measuredWidth).withEndAction(new ViewTranslateTask(0, measuredWidth, view, onEnd)).setDuration(250L).start();
    }
}
