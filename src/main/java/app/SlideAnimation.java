/*
 * Supplies interchangeable strategies for bringing a view into or out of a RelativeLayout and
 * reporting completion through onEnd. Each nested strategy is a stateless singleton reached
 * through INSTANCE. Each method first rejects a null view, container or onEnd, then posts work on
 * the container's queue instead of acting immediately. DelayedFadeAnimation only waits 250 ms
 * before running onEnd. The two slide strategies post an action that animates the view's
 * translation for 250 ms and passes onEnd to ViewTranslateTask.
 */
package app;

import android.view.View;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public interface SlideAnimation {
    void slideIn(View view, RelativeLayout container, Function0<Unit> onEnd);

    void slideOut(View view, RelativeLayout container, Function0<Unit> onEnd);

    /**
     * These defaults forward the call unchanged, so an implementer only writes slideIn and
     * slideOut.
     */
    default void animateIn(View view, RelativeLayout container, Function0<Unit> onEnd) {
        slideIn(view, container, onEnd);
    }

    default void animateOut(View view, RelativeLayout container, Function0<Unit> onEnd) {
        slideOut(view, container, onEnd);
    }

    /**
     * Changes no property of the view in either direction. It only posts onEnd to run after 250
     * ms, the same length as the slide strategies' animations.
     */
    public final class DelayedFadeAnimation implements SlideAnimation {
        public static final DelayedFadeAnimation INSTANCE = new DelayedFadeAnimation();

        @Override
        public void slideIn(View view, RelativeLayout relativeLayout, Function0<Unit> onEnd) {
            if (view == null) {
                // checkNotNullParameter given null throws, naming the parameter, so the throw null
                // after it is not reached. The same pattern guards every parameter below.
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            if (relativeLayout == null) {
                Intrinsics.checkNotNullParameter(null, "container");
                throw null;
            }
            if (onEnd != null) {
                relativeLayout.postDelayed(new CallbackRunnable(onEnd), 250L);
            } else {
                Intrinsics.checkNotNullParameter(null, "onEnd");
                throw null;
            }
        }

        @Override
        public void slideOut(View view, RelativeLayout relativeLayout, Function0<Unit> onEnd) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            if (relativeLayout == null) {
                Intrinsics.checkNotNullParameter(null, "container");
                throw null;
            }
            if (onEnd != null) {
                relativeLayout.postDelayed(new CallbackRunnable(onEnd), 250L);
            } else {
                Intrinsics.checkNotNullParameter(null, "onEnd");
                throw null;
            }
        }
    }

    public final class HorizontalSlideAnimation implements SlideAnimation {
        public static final HorizontalSlideAnimation INSTANCE = new HorizontalSlideAnimation();

        @Override
        public void slideIn(View view, RelativeLayout relativeLayout, Function0<Unit> onEnd) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            if (relativeLayout == null) {
                Intrinsics.checkNotNullParameter(null, "container");
                throw null;
            }
            if (onEnd != null) {
                // Places the view one container width to the right before the slide. For example,
                // a container measured at 1080 px gives translationX 1080, which is then animated
                // back to 0. An unmeasured container gives 0, so the view starts where it is.
                view.setTranslationX((float) relativeLayout.getMeasuredWidth());
                // post runs the action later on the container's queue, not inside this call.
                relativeLayout.post(new HorizontalSlideInAction(view, onEnd));
            } else {
                Intrinsics.checkNotNullParameter(null, "onEnd");
                throw null;
            }
        }

        @Override
        public void slideOut(View view, RelativeLayout relativeLayout, Function0<Unit> onEnd) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            if (relativeLayout == null) {
                Intrinsics.checkNotNullParameter(null, "container");
                throw null;
            }
            if (onEnd != null) {
                // No start offset is set here. The view moves from its current translation to its
                // own measured width, which is read when the posted action runs.
                relativeLayout.post(new HorizontalSlideOutAction(view, onEnd));
            } else {
                Intrinsics.checkNotNullParameter(null, "onEnd");
                throw null;
            }
        }
    }

    /**
     * Uses the same scheme on the Y axis: views enter from one container height below and leave
     * downward by their own height.
     */
    public final class VerticalSlideAnimation implements SlideAnimation {
        public static final VerticalSlideAnimation INSTANCE = new VerticalSlideAnimation();

        @Override
        public void slideIn(View view, RelativeLayout relativeLayout, Function0<Unit> onEnd) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            if (relativeLayout == null) {
                Intrinsics.checkNotNullParameter(null, "container");
                throw null;
            }
            if (onEnd != null) {
                // Example: a container measured at 600 px starts the view at translationY 600, and
                // VerticalSlideInAction animates it to 0.
                view.setTranslationY((float) relativeLayout.getMeasuredHeight());
                relativeLayout.post(new VerticalSlideInAction(view, onEnd));
            } else {
                Intrinsics.checkNotNullParameter(null, "onEnd");
                throw null;
            }
        }

        @Override
        public void slideOut(View view, RelativeLayout relativeLayout, Function0<Unit> onEnd) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            if (relativeLayout == null) {
                Intrinsics.checkNotNullParameter(null, "container");
                throw null;
            }
            if (onEnd != null) {
                relativeLayout.post(new VerticalSlideOutAction(view, onEnd));
            } else {
                Intrinsics.checkNotNullParameter(null, "onEnd");
                throw null;
            }
        }
    }
}
