package com.yandex.mapkit.search;

import android.graphics.Bitmap;

/** Listener for image downloads through <code>ImageDownloader</code> API
 *
 */
public interface ImageListener {

    /** Called once image is downloaded.
     *
     *  @param icon Loaded bitmap.
     */
    void onImageReceived(
        Bitmap icon);

    /** Called if image download failed for some reason.
     *
     *  @param error Error object.
     */
    void onImageError(
        com.yandex.runtime.Error error);
}
