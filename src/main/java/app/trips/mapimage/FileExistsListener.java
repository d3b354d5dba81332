package app.trips.mapimage;

import app.trip.list.map.LoadCallback;

import d.d.a.q.n.r;

import java.io.File;

/**
 * Reports success the same way as LoadResultListener. On failure, however, onLoadFailed is called
 * only when the file already exists.
 */
public final class FileExistsListener implements d.d.a.u.e {
    public final ImageLoadSource source;
    public final File file;

    public FileExistsListener(ImageLoadSource imageLoadSource, File file) {
        this.source = imageLoadSource;
        this.file = file;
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
        // A missing file is not reported here and returns false, so Glide still gets the error.
        if (this.file.exists()) {
            ((LoadCallback) this.source).onLoadFailed();
        }
        return false;
    }
}
