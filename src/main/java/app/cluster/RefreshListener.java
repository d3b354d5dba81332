/*
 * Swipe-to-refresh listener that reloads the sheet's cars through ClusterSheet.triggerLoadCars on
 * every pull.
 */
package app.cluster;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClusterSheet sheet;

    public RefreshListener(ClusterSheet clusterSheet) {
        this.sheet = clusterSheet;
    }

    @Override
    public final void onRefresh() {
        ClusterSheet.triggerLoadCars(this.sheet);
    }
}
