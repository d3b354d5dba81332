package app.viewpool;

/**
 * Links each asynchronous inflation back to the pool it was requested for.
 */
public final class PoolInflateCallback implements androidx.asynclayoutinflater.view.AsyncLayoutInflater.OnInflateFinishedListener {
    public final InflatedViewPool pool;

    public PoolInflateCallback(InflatedViewPool inflatedViewPool) {
        this.pool = inflatedViewPool;
    }

    /** The view joins the pool, unless the pool was dropped (its parent detached) meanwhile. */
    @Override
    public void onInflateFinished(android.view.View view, int resid, android.view.ViewGroup parent) {
        if (pool.ready) {
            pool.inflatedViews.add(view);
        }
    }
}
