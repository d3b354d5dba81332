/*
 * Reports the adapter position of the item the SnapHelper regards as snapped. onScrolled sends it
 * to onScrolledListener on every scroll step, and onScrollStateChanged sends it to onIdleListener
 * once scrolling is idle. A null listener is skipped. onIdleListener has a setter;
 * onScrolledListener is set only through its public field.
 */
package app.internet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.SnapHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener of item snaps
 */

public final class SnapScrollListener extends RecyclerView.OnScrollListener {

	/**
	 * Receives a position, or -1, each time scrolling becomes idle. Null means no one is notified.
	 */
	public Function1<? super Integer, Unit> onIdleListener;
	/**
	 * Receives a position, or -1, on every onScrolled call, which can be many times per gesture.
	 */
	public Function1<? super Integer, Unit> onScrolledListener;
	public final SnapHelper snapHelper;

	public SnapScrollListener(SnapHelper snapHelper) {
		if (snapHelper == null) {
			Intrinsics.checkNotNullParameter(null, "helper");
			throw null;
		}
		this.snapHelper = snapHelper;
	}

	/**
	 * Gives -1 (RecyclerView.NO_POSITION) when there is no layout manager or snapHelper yields no
	 * view. Otherwise it gives snappedPosition's value for that view.
	 */
	public final int findSnapPosition(RecyclerView recyclerView) {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		int position = -1;
		if (layoutManager != null) {
			// This check always passes, because layoutManager has just been tested for null.
			Intrinsics.checkExpressionValueIsNotNull(layoutManager, "recyclerView.layoutManag\u2026 RecyclerView.NO_POSITION");
			View snappedView = snapHelper.findSnapView(layoutManager);
			// Boxing lets a null snap view carry through as null, so position stays -1 in that
			// case.
			Integer snappedPosition = snappedView != null ? layoutManager.getPosition(snappedView) : null;
			if (snappedPosition != null) {
				position = snappedPosition;
			}
		}
		return position;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (recyclerView == null) {
			Intrinsics.checkNotNullParameter(null, "recyclerView");
			throw null;
		}
		// The idle listener fires only once scrolling settles.
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			Function1<? super Integer, Unit> it = onIdleListener;
			if (it != null) {
				it.invoke(findSnapPosition(recyclerView));
			}
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (recyclerView == null) {
			Intrinsics.checkNotNullParameter(null, "recyclerView");
			throw null;
		}
		// findSnapView runs on each scroll delta whenever this listener is set, so the listener
		// should stay cheap.
		Function1<? super Integer, Unit> it = onScrolledListener;
		if (it != null) {
			it.invoke(findSnapPosition(recyclerView));
		}
	}

	public final void setOnIdleListener(Function1<? super Integer, Unit> listener) {
		onIdleListener = listener;
	}
}
