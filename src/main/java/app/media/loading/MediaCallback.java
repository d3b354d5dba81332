/*
 * Receives a finished media load either as a resource or as a ready URI with a MIME type.
 */
package app.media.loading;

import android.net.Uri;

public interface MediaCallback {
    void onResource(ResourceLoader.Resource resource);

    void onUri(Uri uri, String mimeType);
}
