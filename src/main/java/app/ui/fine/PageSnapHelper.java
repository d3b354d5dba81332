package app.ui.fine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Page snap helper over q; one OrientationHelper is built lazily for each axis.
 */
public final class PageSnapHelper
extends q {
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
    public View a( RecyclerView.LayoutManager layoutManager) {
        return layoutManager instanceof LinearLayoutManager ? (layoutManager.a() ? findCenterView(layoutManager, getHorizontalHelper(layoutManager)) : findCenterView(layoutManager, getVerticalHelper(layoutManager))) : super.a(layoutManager);
    }
    
    @Override
    public int[] a(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Each axis gets helper.d(target) minus helper.f(); an axis for which a() or b() is false
        // gets 0.
        int[] out = new int[2];
        int position;
        OrientationHelper helper;
        if (layoutManager.a()) {
            helper = getHorizontalHelper(layoutManager);
            position = helper.d(targetView);
            out[0] = position - helper.f();
        } else {
            out[0] = 0;
        }
        
        if (layoutManager.b()) {
            helper = getVerticalHelper(layoutManager);
            position = helper.d(targetView);
            out[1] = position - helper.f();
        } else {
            out[1] = 0;
        }
        
        return out;
    }
    
    /**
     * Returns null when R() is -1 or when S() equals j() minus 1; managers that are not linear
     * defer to q.
     */
    public final View findCenterView( RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        boolean atRight = false;
        View nearestChild = null;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            
            int position = manager.R();
            
            if (manager.S() == layoutManager.j() - 1) {
                atRight = true;
            }
            
            nearestChild = null;
            if (position != -1 && !atRight) {
                View child = layoutManager.d(position);
                
                int childStart = helper.a(child);
                
                
                // The child at R() is kept only if helper.a is positive and at least half of
                // helper.b; with b 300, an a of 200 keeps it, while an a of 100 moves to position
                // + 1.
                if (childStart >= helper.b(child) / 2 && childStart > 0) {
                    nearestChild = child;
                } else if (((LinearLayoutManager) layoutManager).S() != layoutManager.j() - 1) {
                    nearestChild = layoutManager.d(position + 1);
                }
            }
            
            return nearestChild;
        } else {
            return super.a(layoutManager);
        }
    }
    
}
