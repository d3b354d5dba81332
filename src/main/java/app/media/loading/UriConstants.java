/*
 * Holds Uri.EMPTY as a shared constant for callers that need an empty URI.
 */
package app.media.loading;

import android.net.Uri;

public final class UriConstants {
    public static final Uri emptyUri = Uri.EMPTY;
}
