/*
 * Reads a background image from the application's assets and decodes it into a Bitmap.
 * BackgroundInfo carries the asset path. A missing path or an IOException while opening or reading
 * gives null, so callers must handle a null bitmap.
 */
package com.yandex.strannik.internal.ui.domik.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.internal.Logger;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundLoader {
    public final Context context;

    public BackgroundLoader(Context context) {
        // A null context ends in an exception.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    public final Bitmap loadBitmap(@NonNull BackgroundInfo backgroundInfo) {
        String assetPath;
        InputStream inputStream;
        Bitmap result;

        if (backgroundInfo == null) {
            Intrinsics.checkNotNullParameter(null, "backgroundInfo");
            throw null;
        }
        // No asset path means no image; null is returned without touching the assets.
        if (backgroundInfo.assetPath == null) {
            return null;
        }

        assetPath = backgroundInfo.assetPath;
        try {
            inputStream = this.context.getAssets().open(assetPath);
            // The stream is closed in both cases; a decoding failure stays the primary error.
            try {
                // BitmapFactory.decodeStream returns null for data it cannot decode, so a non-null
                // stream can still yield a null result.
                result = BitmapFactory.decodeStream(inputStream);
            } catch (Throwable throwable) {
                kotlin.io.CloseableKt.closeFinally(inputStream, throwable);
                throw throwable;
            }
            kotlin.io.CloseableKt.closeFinally(inputStream, null);
            return result;
        } catch (IOException e) {
            Logger.error("h", "Error loading background " + backgroundInfo.assetPath, e);
            return null;
        }
    }

    /**
     * Pairs an asset path with a priority; loadBitmap reads only the path.
     */
    public static final class BackgroundInfo {
        @Nullable
        public final String assetPath;
        public final Integer priority;

        public BackgroundInfo(@Nullable String assetPath, @Nullable Integer priority) {
            this.assetPath = assetPath;
            this.priority = priority;
        }
    }
}
