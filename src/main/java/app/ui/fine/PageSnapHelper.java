package app.ui.fine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Page snap helper over PagerSnapHelper; one OrientationHelper is built lazily for each axis.
 */
public final class PageSnapHelper
extends PagerSnapHelper {
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;
    
    /**
     * Built from the first layout manager passed and reused afterwards, even if a later call
     * passes another one.
     */
    private OrientationHelper getHorizontalHelper( RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.horizontalHelper;
        if (helper == null) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
            this.horizontalHelper = helper;
            return helper;
        } else {
            return helper;
        }
    }
    
    private OrientationHelper getVerticalHelper( RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.verticalHelper;
        if (helper == null) {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
            this.verticalHelper = helper;
            return helper;
        } else {
            return helper;
        }
    }
    
    @Override
    public View findSnapView( RecyclerView.LayoutManager layoutManager) {
        return layoutManager instanceof LinearLayoutManager ? (layoutManager.canScrollHorizontally() ? findCenterView(layoutManager, getHorizontalHelper(layoutManager)) : findCenterView(layoutManager, getVerticalHelper(layoutManager))) : super.findSnapView(layoutManager);
    }
    
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Each axis gets the target's decorated start minus the start padding; an axis the manager
        // cannot scroll gets 0.
        int[] out = new int[2];
        int position;
        OrientationHelper helper;
        if (layoutManager.canScrollHorizontally()) {
            helper = getHorizontalHelper(layoutManager);
            position = helper.getDecoratedStart(targetView);
            out[0] = position - helper.getStartAfterPadding();
        } else {
            out[0] = 0;
        }
        
        if (layoutManager.canScrollVertically()) {
            helper = getVerticalHelper(layoutManager);
            position = helper.getDecoratedStart(targetView);
            out[1] = position - helper.getStartAfterPadding();
        } else {
            out[1] = 0;
        }
        
        return out;
    }
    
    /**
     * Returns null when no item is visible or when the last item is completely visible; managers
     * that are not linear defer to PagerSnapHelper.
     */
    public final View findCenterView( RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        boolean atRight = false;
        View nearestChild = null;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            
            int position = manager.findFirstVisibleItemPosition();
            
            if (manager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                atRight = true;
            }
            
            nearestChild = null;
            if (position != -1 && !atRight) {
                View child = layoutManager.findViewByPosition(position);
                
                int childStart = helper.getDecoratedEnd(child);
                
                
                // The first visible child is kept only if its decorated end is positive and at least
                // half of its measurement; with 300, an end of 200 keeps it, while 100 moves to
                // position + 1.
                if (childStart >= helper.getDecoratedMeasurement(child) / 2 && childStart > 0) {
                    nearestChild = child;
                } else if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() != layoutManager.getItemCount() - 1) {
                    nearestChild = layoutManager.findViewByPosition(position + 1);
                }
            }
            
            return nearestChild;
        } else {
            return super.findSnapView(layoutManager);
        }
    }
    
}
