package app.viewpool;

/**
 * Links each asynchronous inflation back to the pool it was requested for.
 */
public final class PoolInflateCallback implements androidx.asynclayoutinflater.view.AsyncLayoutInflater.OnInflateFinishedListener {
    public final InflatedViewPool pool;

    public PoolInflateCallback(InflatedViewPool inflatedViewPool) {
        this.pool = inflatedViewPool;
    }
}
