/*
 * RecyclerView scroll listener that runs its action when the list enters the dragging state, that
 * is when the user starts moving it by touch.
 */
package app.ui.util;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final Function0<Unit> action;

    public ScrollStateListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Settling and idle changes are ignored, so each new drag fires the action once.
        if (recyclerView == null) {
            Intrinsics.checkNotNullParameter(null, "recyclerView");
            throw null;
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // 1 is the dragging scroll state
            this.action.invoke();
        }
    }
}
