package app.trips.mapimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.core.ui.HandlerScheduler;

import c0.a.d1;

import g1.v.w;

import java.io.File;
import java.util.concurrent.CancellationException;

/**
 * Loads and saves map images through Glide. Per-view conversion state lives in the ImageView's tag
 * under the view's own id.
 */
public final class GlideImageConverter {
    public final d.d.a.q.p.b.c bitmapEncoder;
    public final d.d.a.q.p.b.f bitmapTransition;
    public final d.d.a.q.n.b0.d_2 bitmapPool;
    public final d.d.a.q.i encodeOptions;
    public final d.d.a.q.p.d.c drawableTransition;
    public final d.d.a.l requestManager;
    public final File cacheDir;
    public final HandlerScheduler pendingJobs;

    /**
     * Per-view conversion state. The job starts out null and is assigned once the conversion
     * launches.
     */
    public static final class ConversionMeta {
        public final d.d.a.u.j.d_2 glideTarget;
        public d1 job;
        public final ConversionStarter mapDrawObservable;
        public final n1.w.b.a<n1.o> secondStage;

        public final d.d.a.u.j.d_2 component2() {
            return this.glideTarget;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ConversionMeta) {
                    ConversionMeta conversionMeta = (ConversionMeta) obj;
                    // Equality and hashCode include the mutable job, so assigning a job changes
                    // the hash of an existing instance.
                    if (n1.w.c.k.a((Object) this.file, (Object) conversionMeta.file) && n1.w.c.k.a((Object) this.glideTarget, (Object) conversionMeta.glideTarget) && n1.w.c.k.a((Object) this.secondStage, (Object) conversionMeta.secondStage) && n1.w.c.k.a((Object) this.mapDrawObservable, (Object) conversionMeta.mapDrawObservable) && n1.w.c.k.a((Object) this.job, (Object) conversionMeta.job)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            File file = this.file;
            int i = 0;
            int hashCode = (file != null ? file.hashCode() : 0) * 31;
            d.d.a.u.j.d_2 target = this.glideTarget;
            hashCode = (hashCode + (target != null ? target.hashCode() : 0)) * 31;
            n1.w.b.a<n1.o> stage = this.secondStage;
            hashCode = (hashCode + (stage != null ? stage.hashCode() : 0)) * 31;
            ConversionStarter conversionStarter = this.mapDrawObservable;
            hashCode = (hashCode + (conversionStarter != null ? conversionStarter.hashCode() : 0)) * 31;
            d1 job = this.job;
            if (job != null) {
                i = job.hashCode();
            }
            return hashCode + i;
        }

        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("ConversionMeta(file=");
            stringBuilder.append(this.file);
            stringBuilder.append(", glideTarget=");
            stringBuilder.append(this.glideTarget);
            stringBuilder.append(", secondStage=");
            stringBuilder.append(this.secondStage);
            stringBuilder.append(", mapDrawObservable=");
            stringBuilder.append(this.mapDrawObservable);
            stringBuilder.append(", job=");
            stringBuilder.append(this.job);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }

        // bit 0x10 of mask drops the given job
        public ConversionMeta(File file, d.d.a.u.j.d_2 glideTarget, n1.w.b.a secondStage, ConversionStarter conversionStarter, d1 job, int mask) {
            if ((mask & 16) != 0) {
                job = null;
            }
            if (file == null) {
                n1.w.c.k.a("file");
                throw null;
            }
            if (glideTarget == null) {
                n1.w.c.k.a("glideTarget");
                throw null;
            }
            if (secondStage == null) {
                n1.w.c.k.a("secondStage");
                throw null;
            }
            if (conversionStarter == null) {
                n1.w.c.k.a("mapDrawObservable");
                throw null;
            }
            this.file = file;
            this.glideTarget = glideTarget;
            this.secondStage = secondStage;
            this.mapDrawObservable = conversionStarter;
            this.job = job;
        }

        public final File file;
    }

    public GlideImageConverter(Context context, File file) {
        if (context == null) {
            n1.w.c.k.a("context");
            throw null;
        }
        if (file == null) {
            n1.w.c.k.a("cacheDir");
            throw null;
        }
        this.cacheDir = file;
        this.pendingJobs = new HandlerScheduler(null, false, 3);
        d.d.a.l manager = d.d.a.c.c(context);
        n1.w.c.k.a(manager, "Glide.with(context)");
        this.requestManager = manager;
        d.d.a.q.p.d.c crossFade = d.d.a.q.p.d.c.b();
        n1.w.c.k.a(crossFade, "DrawableTransitionOptions.withCrossFade()");
        this.drawableTransition = crossFade;
        d.d.a.q.p.b.f bitmapOptions = new d.d.a.q.p.b.f();
        d.d.a.u.k.c fadeFactory = new d.d.a.u.k.c(300, false);
        d.d.a.u.k.b transitionFactory = new d.d.a.u.k.b(fadeFactory);
        w.a(transitionFactory, "Argument must not be null");
        bitmapOptions.a = transitionFactory;
        n1.w.c.k.a(bitmapOptions, "BitmapTransitionOptions.withCrossFade()");
        this.bitmapTransition = bitmapOptions;
        this.bitmapEncoder = new d.d.a.q.p.b.c(new d.d.a.q.n.b0.i(65536));
        d.d.a.c glide = d.d.a.c.b(context);
        n1.w.c.k.a(glide, "Glide.get(context)");
        d.d.a.q.n.b0.d_2 pool = glide.a_4;
        n1.w.c.k.a(pool, "Glide.get(context).bitmapPool");
        this.bitmapPool = pool;
        d.d.a.q.i options = new d.d.a.q.i();
        d.d.a.q.h<Bitmap.CompressFormat> compressFormatOption = d.d.a.q.p.b.c.c_3;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;
        // Images encoded with these options are written as WebP.
        options.b.put(compressFormatOption, format);
        n1.w.c.k.a(options, "Options().set(BitmapEnco\u2026tmap.CompressFormat.WEBP)");
        this.encodeOptions = options;
        // An existing directory is fine here, and the result of mkdirs is not checked.
        this.cacheDir.mkdirs();
    }

    /**
     * PREFER_RGB_565 drops alpha to 2 bytes per pixel. For example, a 1000x500 bitmap takes about
     * 1 MB instead of 2 MB.
     */
    public final d.d.a.k<Bitmap> buildBitmapRequest(d.d.a.l manager, File file) {
        d.d.a.k request = manager.c();
        request.F = file;
        request.Q = true;
        d.d.a.q.b decodeFormat = d.d.a.q.b.PREFER_RGB_565;
        w.a(decodeFormat, "Argument must not be null");
        d.d.a.k configured = (d.d.a.k) request.a(d.d.a.q.p.b.m.f_2, decodeFormat).a(d.d.a.q.p.f.i.a, decodeFormat);
        configured.a(this.bitmapTransition);
        n1.w.c.k.a(configured, "asBitmap()\n            .\u2026(bitmapTransitionOptions)");
        return configured;
    }

    /**
     * Stops only the starter and drops the meta. It neither cancels the job nor clears the Glide
     * target.
     */
    public final void cancelConversion(ImageView imageView) {
        ConversionMeta conversionMeta = getConversionMeta(imageView);
        if (conversionMeta != null) {
            ConversionStarter conversionStarter = conversionMeta.mapDrawObservable;
            if (conversionStarter != null) {
                conversionStarter.start(null);
            }
        }
        setConversionMeta(imageView, null);
    }

    // the conversion state is kept in the view's tag under the view's own id
    public final void setConversionMeta(ImageView imageView, ConversionMeta conversionMeta) {
        int id = imageView.getId();
        boolean validId = true;
        if (id < 0) {
            validId = false;
        }
        if (validId) {
            imageView.setTag(imageView.getId(), conversionMeta);
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    public final ConversionMeta getConversionMeta(ImageView imageView) {
        int id = imageView.getId();
        boolean validId = true;
        if (id < 0) {
            validId = false;
        }
        if (validId) {
            return (ConversionMeta) imageView.getTag(imageView.getId());
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    /**
     * Steps run in order: the view's Glide request, the coroutine job, the target, the queued
     * second stage, then the starter. Only then is the tag cleared.
     */
    public final void clearView(ImageView imageView) {
        if (imageView == null) {
            n1.w.c.k.a("imageView");
            throw null;
        }
        this.requestManager.a(imageView);
        ConversionMeta conversionMeta = getConversionMeta(imageView);
        if (conversionMeta != null) {
            d1 job = conversionMeta.job;
            if (job != null) {
                // Cancels without a cause.
                n1.r.k.a(job, (CancellationException) null, 1, (Object) null);
            }
            this.requestManager.a(conversionMeta.glideTarget);
            this.pendingJobs.cancel(conversionMeta.secondStage);
        }
        ConversionMeta conversionMeta2 = getConversionMeta(imageView);
        if (conversionMeta2 != null) {
            ConversionStarter conversionStarter = conversionMeta2.mapDrawObservable;
            if (conversionStarter != null) {
                conversionStarter.start(null);
            }
        }
        setConversionMeta(imageView, null);
        getConversionMeta(imageView);
    }
}
