/*
 * Deduplicates and schedules image preloads. preload rejects empty links, records each accepted
 * link in shownKeys and posts an ImagePreloadTask to the main thread. preloadAll sends each
 * filter's description through preload with the application context.
 */
package app.cars.map;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;

import app.welledex.model.Filter;
import app.drive.common.DriveSdkConfig;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreloader {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final SparseBooleanArray shownKeys = new SparseBooleanArray();
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final void preload(Context context, String link) {
            // Links are tracked by hashCode, so a link is skipped if it, or any link with the same
            // hash, was accepted before. The literal string "null" is treated as a missing link.
            if (link != null && !kotlin.text.StringsKt.isBlank((CharSequence) link) && !Intrinsics.areEqual(link, "null") && !ImagePreloader.shownKeys.get(link.hashCode())) {
                ImagePreloader.shownKeys.put(link.hashCode(), true);
                ImagePreloader.mainHandler.post(new ImagePreloadTask(context, link));
            }
        }

        public final void preloadAll(List<Filter> filters) {
            Application application = DriveSdkConfig.Companion.getApplication();
            if (filters != null) {
                for (Filter filter : filters) {
                    ImagePreloader.Companion.preload(application, filter.description);
                }
            }
        }
    }
}
