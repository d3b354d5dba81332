/*
 * VerticalSlideAnimation.slideIn posts this action after pushing the view down by the container's
 * height. run animates translationY back to 0 over 250 ms and gives onEnd to a ViewTranslateTask,
 * which runs at the animation's end.
 */
package app;

import android.view.View;

import kotlin.jvm.functions.Function0;

import unnamed.ViewTranslateTask;

public final class VerticalSlideInAction implements Runnable {
    public final View view;
    public final Function0 onEnd;

    public VerticalSlideInAction(View view, Function0 onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public final void run() {
        float translation = 0.0f;
        View view = this.view;
        Function0 onEnd = this.onEnd;
        view.animate().translationY(translation).withEndAction(new ViewTranslateTask(1, translation, view, onEnd)).setDuration(250L).start();
    }
}
