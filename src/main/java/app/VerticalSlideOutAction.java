/*
 * VerticalSlideAnimation.slideOut posts this action. run slides the view down over 250 ms, to a
 * translationY equal to the view's own measured height, and gives onEnd to a ViewTranslateTask
 * that runs when the animation ends.
 */
package app;

import android.view.View;

import kotlin.jvm.functions.Function0;

import unnamed.ViewTranslateTask;

public final class VerticalSlideOutAction implements Runnable {
    public final View view;
    public final Function0 onEnd;

    public VerticalSlideOutAction(View view, Function0 onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public final void run() {
        View view = this.view;
        // The height is read when the action runs, not when it is posted.
        float measuredHeight = (float) view.getMeasuredHeight();
        Function0 onEnd = this.onEnd;
        view.animate().translationY(measuredHeight).withEndAction(new ViewTranslateTask(1, measuredHeight, view, onEnd)).setDuration(250L).start();
    }
}
