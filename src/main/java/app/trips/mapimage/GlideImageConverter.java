/*
 * Loads saved map images into ImageViews with Glide and, when a file is missing, asks a
 * ConversionStarter to create it. load clears the view's previous work, stores a ConversionMeta in
 * the view's tag and starts a bitmap request into SavedImageTarget. On a missing file the target
 * posts ConversionFailureReporter on pendingJobs, which hands a FileConversionRequest to the
 * starter. clearView undoes all of this through the same tag: the launched job, the Glide target,
 * the queued second stage and the starter's listeners. Every tag access requires the view to have
 * a non-negative id.
 */
package app.trips.mapimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.core.ui.HandlerScheduler;

import kotlinx.coroutines.Job;

import com.bumptech.glide.util.Preconditions;

import java.io.File;
import java.util.concurrent.CancellationException;

public final class GlideImageConverter {
    public final com.bumptech.glide.load.resource.bitmap.BitmapEncoder bitmapEncoder;
    public final com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions bitmapTransition;
    public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    public final com.bumptech.glide.load.Options encodeOptions;
    public final com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions drawableTransition;
    public final com.bumptech.glide.RequestManager requestManager;
    public final File cacheDir;
    /**
     * Queue for posted second stages; clearView cancels a view's queued stage here.
     */
    public final HandlerScheduler pendingJobs;

    /**
     * Per-view load state kept in the view's tag: the file, the first Glide target, the queued
     * second stage, the starter and, once launched, the conversion job.
     */
    public static final class ConversionMeta {
        public final com.bumptech.glide.request.target.CustomTarget glideTarget;
        /**
         * The only mutable field: it is null until launchConversion stores the coroutine job.
         */
        public kotlinx.coroutines.Job job;
        public final ConversionStarter mapDrawObservable;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> secondStage;

        public final com.bumptech.glide.request.target.CustomTarget component2() {
            return this.glideTarget;
        }

        /**
         * Compares all five fields. Because job is mutable, two metas can stop being equal once a
         * job is stored.
         */
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ConversionMeta) {
                    ConversionMeta conversionMeta = (ConversionMeta) obj;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.file, conversionMeta.file) && kotlin.jvm.internal.Intrinsics.areEqual(this.glideTarget, conversionMeta.glideTarget) && kotlin.jvm.internal.Intrinsics.areEqual(this.secondStage, conversionMeta.secondStage) && kotlin.jvm.internal.Intrinsics.areEqual(this.mapDrawObservable, conversionMeta.mapDrawObservable) && kotlin.jvm.internal.Intrinsics.areEqual(this.job, conversionMeta.job)) {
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
            // Folds the fields in order with factor 31. Only job can be null, so with no job the
            // result is (((f*31+t)*31+s)*31+m)*31 for the four hashes.
            int hashCode = (file != null ? file.hashCode() : 0) * 31;
            com.bumptech.glide.request.target.CustomTarget target = this.glideTarget;
            hashCode = (hashCode + (target != null ? target.hashCode() : 0)) * 31;
            kotlin.jvm.functions.Function0<kotlin.Unit> stage = this.secondStage;
            hashCode = (hashCode + (stage != null ? stage.hashCode() : 0)) * 31;
            ConversionStarter conversionStarter = this.mapDrawObservable;
            hashCode = (hashCode + (conversionStarter != null ? conversionStarter.hashCode() : 0)) * 31;
            kotlinx.coroutines.Job job = this.job;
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
        public ConversionMeta(File file, com.bumptech.glide.request.target.CustomTarget glideTarget, kotlin.jvm.functions.Function0 secondStage, ConversionStarter conversionStarter, kotlinx.coroutines.Job job, int mask) {
            // load passes mask 16, so job starts as null whatever value is passed.
            if ((mask & 16) != 0) {
                job = null;
            }
            // file, glideTarget, secondStage and the starter must be non-null; job alone may be
            // null.
            if (file == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "file");
                throw null;
            }
            if (glideTarget == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "glideTarget");
                throw null;
            }
            if (secondStage == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "secondStage");
                throw null;
            }
            if (conversionStarter == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "mapDrawObservable");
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

    /**
     * Requires a non-null context and cache directory. The RequestManager comes from
     * Glide.with(context), so its requests follow that context's lifecycle.
     */
    public GlideImageConverter(Context context, File file) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (file == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "cacheDir");
            throw null;
        }
        this.cacheDir = file;
        this.pendingJobs = new HandlerScheduler(null, false, 3);
        com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manager, "Glide.with(context)");
        this.requestManager = manager;
        com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions crossFade = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(crossFade, "DrawableTransitionOptions.withCrossFade()");
        this.drawableTransition = crossFade;
        com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions bitmapOptions = com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapOptions, "BitmapTransitionOptions.withCrossFade()");
        this.bitmapTransition = bitmapOptions;
        this.bitmapEncoder = new com.bumptech.glide.load.resource.bitmap.BitmapEncoder(new com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool(65536));
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(glide, "Glide.get(context)");
        // The bitmap pool is Glide's shared one, not a private pool.
        com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool = glide.getBitmapPool();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pool, "Glide.get(context).bitmapPool");
        this.bitmapPool = pool;
        // Encoding options that make BitmapEncoder write WEBP.
        com.bumptech.glide.load.Options options = new com.bumptech.glide.load.Options();
        com.bumptech.glide.load.Option<Bitmap.CompressFormat> compressFormatOption = com.bumptech.glide.load.resource.bitmap.BitmapEncoder.COMPRESSION_FORMAT;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;
        options.set(compressFormatOption, format);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(options, "Options().set(BitmapEnco\u2026tmap.CompressFormat.WEBP)");
        this.encodeOptions = options;
        // Creates the cache directory and its parents if they are missing.
        this.cacheDir.mkdirs();
    }

    /**
     * Builds a bitmap request for file on the given manager, decoded as RGB_565 where possible and
     * shown with a cross-fade.
     */
    public final com.bumptech.glide.RequestBuilder<Bitmap> buildBitmapRequest(com.bumptech.glide.RequestManager manager, File file) {
        com.bumptech.glide.RequestBuilder request = manager.asBitmap();
        request = request.load(file);
        // PREFER_RGB_565 lets Glide decode at two bytes per pixel instead of four where the image
        // has no alpha.
        com.bumptech.glide.load.DecodeFormat decodeFormat = com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565;
        Preconditions.checkNotNull(decodeFormat, "Argument must not be null");
        com.bumptech.glide.RequestBuilder configured = (com.bumptech.glide.RequestBuilder) request.format(decodeFormat);
        configured = configured.transition(this.bitmapTransition);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(configured, "asBitmap()\n            .\u2026(bitmapTransitionOptions)");
        return configured;
    }

    /**
     * Stops the starter and drops the meta. Unlike clearView, it leaves the Glide request, the job
     * and the queued second stage in place.
     */
    public final void cancelConversion(ImageView imageView) {
        ConversionMeta conversionMeta = getConversionMeta(imageView);
        if (conversionMeta != null) {
            ConversionStarter conversionStarter = conversionMeta.mapDrawObservable;
            if (conversionStarter != null) {
                // For MapScreenshooter, start(null) detaches its map and layout listeners and
                // cancels the camera task.
                conversionStarter.start(null);
            }
        }
        setConversionMeta(imageView, null);
    }

    // the conversion state is kept in the view's tag under the view's own id
    public final void setConversionMeta(ImageView imageView, ConversionMeta conversionMeta) {
        // A view without an id (View.NO_ID is -1) fails the check and gets
        // IllegalArgumentException. setTag also needs the id to be an app resource id.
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

    /**
     * Returns the view's ConversionMeta, or null if none is stored, and throws for a negative id
     * as setConversionMeta does.
     */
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
     * Cancels every stage of the view's current load in turn, then removes its meta.
     */
    public final void clearView(ImageView imageView) {
        if (imageView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "imageView");
            throw null;
        }
        // Clears any Glide request bound straight to the view.
        this.requestManager.clear(imageView);
        ConversionMeta conversionMeta = getConversionMeta(imageView);
        if (conversionMeta != null) {
            kotlinx.coroutines.Job job = conversionMeta.job;
            if (job != null) {
                // Cancels the save coroutine started by launchConversion, if any.
                job.cancel((CancellationException) null);
            }
            // Clearing the first target stops a load that could still post the second stage.
            this.requestManager.clear(conversionMeta.glideTarget);
            // Without this, a queued second stage from the old load would read the new load's meta
            // and start converting the old file into it.
            this.pendingJobs.cancel(conversionMeta.secondStage);
        }
        ConversionMeta conversionMeta2 = getConversionMeta(imageView);
        if (conversionMeta2 != null) {
            ConversionStarter conversionStarter = conversionMeta2.mapDrawObservable;
            if (conversionStarter != null) {
                conversionStarter.start(null);
            }
        }
        // With the meta gone, a second stage that still runs reports an error instead of
        // converting.
        setConversionMeta(imageView, null);
        getConversionMeta(imageView);
    }

    // used by the trip cells of app.trip.list.map.TripViewHolder
    /**
     * Shows the image saved in file. While the file is missing, starter draws the map and saves it
     * (ConversionFailureReporter), and the saved file is then shown; source hears when an image is
     * shown or fails.
     */
    public final void load(File file, ImageView imageView, ConversionStarter starter, ImageLoadSource source) {
        // Clears first so the previous load's job, target and queued stage cannot act on the new
        // meta.
        clearView(imageView);
        // convert reads the view's meta when it runs, not when it is built.
        ConversionFailureReporter convert = new ConversionFailureReporter(this, imageView, file, starter, source);
        SavedImageTarget target = new SavedImageTarget(this, file, imageView, convert);
        // The meta is stored before the request starts so that convert finds it. Mask 16 leaves
        // job null until launchConversion.
        setConversionMeta(imageView, new ConversionMeta(file, target, convert, starter, null, 16));
        // The listener reports results to source. The target shows the bitmap or, on a missing
        // file, queues convert.
        buildBitmapRequest(this.requestManager, file).listener(new FileExistsListener(source, file)).into(target);
    }

    /**
     * The first try of load: the saved image goes into the view; when there is no file yet the
     * conversion is queued, and a file that fails to decode clears the view.
     */
    public static final class SavedImageTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
        public final GlideImageConverter converter;
        public final File file;
        public final ImageView imageView;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> convert;

        public SavedImageTarget(GlideImageConverter converter, File file, ImageView imageView, kotlin.jvm.functions.Function0<kotlin.Unit> convert) {
            this.converter = converter;
            this.file = file;
            this.imageView = imageView;
            this.convert = convert;
        }

        @Override
        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
            // The transition argument is not used; the bitmap is set at once.
            this.imageView.setImageBitmap(resource);
        }

        @Override
        public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
            // A failure with an existing file means a bad decode, so the view is emptied. A
            // missing file means the image still has to be drawn.
            if (this.file.exists()) {
                this.imageView.setImageDrawable(null);
            } else {
                this.converter.pendingJobs.post(this.convert);
            }
        }

        @Override
        public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            // Runs when the request is cleared, for example by clearView or
            // ConversionFailureReporter, so the view drops the bitmap Glide may recycle.
            this.imageView.setImageDrawable(placeholder);
        }
    }
}
