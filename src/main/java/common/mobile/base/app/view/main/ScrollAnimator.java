package common.mobile.base.app.view.main;

import android.widget.OverScroller;

import com.yandex.mobile.drive.view.main.VertScroll;

import common.mobile.base.app.ui.gesture.FlingRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One frame of VertScroll's fling: scrolls to the scroller's next position and runs again, or ends the fling (stopFling) once the scroller stopped. */
public final class ScrollAnimator implements Function1<FlingRunnable, Unit> {
    public final VertScroll scroll;

    public ScrollAnimator(VertScroll scroll) {
        this.scroll = scroll;
    }

    @Override
    public Unit invoke(FlingRunnable runnable) {
        OverScroller scroller = scroll.scroller;
        if (scroller.computeScrollOffset()) {
            scroll.setScrollY(scroller.getCurrY());
            scroll.post(runnable);
        } else {
            scroll.stopFling();
        }
        return Unit.INSTANCE;
    }
}
