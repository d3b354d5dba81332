/*
 * Snap helper for CarouselLayoutManager that picks the target item from the manager's fractional
 * scroll position and the sign of the fling. findTargetSnapPosition stores the fling velocity in
 * lastPosition; findSnapView later reuses it so the settled snap keeps the fling's direction.
 */
package app.offers.snap;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.layoutmanager.CarouselLayoutManager;

import androidx.recyclerview.widget.SnapHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class CarouselSnapHelper extends SnapHelper {
	/**
	 * Returns -1 for other managers or an empty list. Otherwise a zero sign adds 0.5 and
	 * truncates, which rounds to the nearest item. A positive sign adds 0.9: a fraction of 2.3
	 * gives 3.2, so item 3. A negative sign adds 0.1: 2.3 gives 2.4, so item 2. The result is
	 * clamped to [0, items-1].
	 */
	public final int findCenterPosition(final int velocityX, final RecyclerView.LayoutManager manager) {
		int result = -1;
		
		if (manager instanceof CarouselLayoutManager) {
			final CarouselLayoutManager layoutManager = (CarouselLayoutManager) manager;
			final int items = layoutManager.getItemCount();
			
			if (items > 0) {
				final float fraction = layoutManager.getScrollFraction();
				final float sign = (int) Math.signum(velocityX);
				final int mid = (int) (fraction + (1f - sign) / 2 + sign * 0.9f);
				result = RangesKt.coerceIn(mid, 0, items - 1);
			}
		}
		
		return result;
	}
	
	@Override
	public int findTargetSnapPosition(
		final RecyclerView.LayoutManager layoutManager,
		int velocityX,
		final int velocityY
	) {
		if (layoutManager == null) {
			Intrinsics.checkNotNullParameter(null, "layoutManager");
			throw null;
		}
		
		final int result = findCenterPosition(velocityX, layoutManager);
		// lastPosition holds the fling velocity, not a position. findSnapView reads it.
		lastPosition = velocityX;
		
		return result;
	}
	
	public int lastPosition = 0;
	
	@Override
	public View findSnapView(RecyclerView.LayoutManager layoutManager) {
		if (layoutManager == null) {
			Intrinsics.checkNotNullParameter(null, "layoutManager");
			throw null;
		}
		
		View result = null;
		
		final int beginPosition = findCenterPosition(0, layoutManager);
		// If biasing by the stored velocity lands on the same item as plain rounding, the velocity
		// is cleared. Later calls then snap to the nearest item.
		final int endPosition = findCenterPosition(lastPosition, layoutManager);
		
		if (beginPosition == endPosition) {
			lastPosition = 0;
		}
		
		if (endPosition != -1) {
			result = layoutManager.findViewByPosition(endPosition);
		}
		
		return result;
	}
	
	@Override
	public int[] calculateDistanceToFinalSnap(
		final RecyclerView.LayoutManager layoutManager,
		final View targetView
	) {
		if (layoutManager == null) {
			Intrinsics.checkNotNullParameter(null, "layoutManager");
			throw null;
		}
		
		if (targetView == null) {
			Intrinsics.checkNotNullParameter(null, "targetView");
			throw null;
		}
		
		int[] out = null;
		
		// For a manager that is not a ScrollVectorProvider, this returns null. Otherwise the
		// horizontal distance is the x part of the manager's scroll vector for the target, and the
		// vertical distance is always 0.
		if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
			final RecyclerView.SmoothScroller.ScrollVectorProvider carouselSmoothScroller =
				(RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
			final int position = layoutManager.getPosition(targetView);
			final PointF targetDelta = carouselSmoothScroller.computeScrollVectorForPosition(position);
			out = new int[] {
				targetDelta != null ? (int) targetDelta.x : 0,
				0
			};
		}
		
		return out;
	}
}
