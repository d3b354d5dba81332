/*
 * Keeps views of one layout inflated ahead of time so that acquire can hand them out without
 * inflating. prefetch queues asynchronous inflations, and PoolInflateCallback adds their results
 * while ready is true. acquire takes the most recently added view, or inflates one on the spot
 * when the pool is empty. When the parent detaches, the pool is emptied and ready turns false; on
 * the next attach the same number of views is prefetched again.
 */
package app.viewpool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class InflatedViewPool {
    public final ViewGroup parent;
    public final LayoutInflater layoutInflater;
    public final int layoutRes;
    public final androidx.asynclayoutinflater.view.AsyncLayoutInflater asyncInflater;
    /**
     * False between the parent's detach and the next prefetch; inflations that finish in that time
     * are dropped.
     */
    public boolean ready;
    public final ArrayList<View> inflatedViews;

    /**
     * Never returns null. The synchronous path uses parent only for layout params and does not
     * attach the view.
     */
    public final View acquire() {
        if (this.inflatedViews.isEmpty()) {
            LayoutInflater layoutInflater = this.layoutInflater;
            int layout = this.layoutRes;
            ViewGroup viewGroup = this.parent;
            View inflate = layoutInflater.inflate(layout, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(layout, parent, false)");
            return inflate;
        } else {
            ArrayList<View> arrayList = this.inflatedViews;
            // Takes from the end, so views come out in reverse order of arrival and no elements
            // shift.
            Object removed = arrayList.remove(kotlin.collections.CollectionsKt.getLastIndex(arrayList));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(removed, "inflatedViews.removeAt(i\u2026ws.size}\" }\n            }");
            return (View) removed;
        }
    }

    /**
     * Sets ready first so the callbacks of these inflations keep their views; a count of 0 queues
     * nothing.
     */
    public final void prefetch(int count) {
        this.ready = true;
        for (int i = 0; i < count; i++) {
            this.asyncInflater.inflate(this.layoutRes, this.parent, new PoolInflateCallback(this));
        }
    }

    public InflatedViewPool(Context context, ViewGroup viewGroup, int layoutRes) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (viewGroup == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        this.parent = viewGroup;
        this.layoutRes = layoutRes;
        this.parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // number of pooled views dropped on the last detach, inflated again on attach
            public int droppedCount;

            @Override
            public void onViewAttachedToWindow(View view) {
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "v");
                    throw null;
                }
                // droppedCount is kept after refilling, so each later attach prefetches the count
                // from the last detach.
                int count = droppedCount;
                if (count > 0) {
                    InflatedViewPool.this.prefetch(count);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "v");
                    throw null;
                }
                InflatedViewPool pool = InflatedViewPool.this;
                pool.ready = false;
                int size = pool.inflatedViews.size();
                // Pooled views are dropped rather than kept across a detach; only their count is
                // remembered.
                pool.inflatedViews.clear();
                droppedCount = size;
            }
        });
        this.layoutInflater = LayoutInflater.from(context);
        this.asyncInflater = new androidx.asynclayoutinflater.view.AsyncLayoutInflater(context);
        this.inflatedViews = new ArrayList<>(8);
        this.ready = true;
    }
}
