package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the maker's MapKit runtime image source: a bitmap under a cache id. The map stand-in
 * (stubs/com/yandex/mapkit) keeps the provider given to a placemark; nothing is drawn.
 */
public abstract class ImageProvider {
    public abstract String getId();

    public abstract Bitmap getImage();

    /** An image read from an app resource, cached under the resource id. */
    public static ImageProvider fromResource(final Context context, final int resourceId) {
        return new ImageProvider() {
            @Override
            public String getId() {
                return "resource:" + resourceId;
            }

            @Override
            public Bitmap getImage() {
                return BitmapFactory.decodeResource(context.getResources(), resourceId);
            }
        };
    }
}
