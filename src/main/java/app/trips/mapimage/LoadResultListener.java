package app.trips.mapimage;

import app.trip.list.map.LoadCallback;

import d.d.a.q.n.r;

/**
 * Forwards Glide results to the source. Returning false lets Glide still deliver the resource or
 * error to the target.
 */
public final class LoadResultListener implements d.d.a.u.e {
    public final ImageLoadSource source;

    public LoadResultListener(ImageLoadSource imageLoadSource) {
        this.source = imageLoadSource;
    }

    @Override
    public final boolean a(Object resource, Object model, d.d.a.u.j.j target, d.d.a.q.a dataSource, boolean isFirstResource) {
        if (model == null) {
            n1.w.c.k.a("model");
            throw null;
        }
        if (target == null) {
            n1.w.c.k.a("target");
            throw null;
        }
        if (dataSource == null) {
            n1.w.c.k.a("dataSource");
            throw null;
        }
        ((LoadCallback) this.source).onLoaded();
        return false;
    }

    @Override
    public final boolean a(r exception, Object model, d.d.a.u.j.j target, boolean isFirstResource) {
        if (model == null) {
            n1.w.c.k.a("model");
            throw null;
        }
        if (target == null) {
            n1.w.c.k.a("target");
            throw null;
        }
        ((LoadCallback) this.source).onLoadFailed();
        return false;
    }
}
