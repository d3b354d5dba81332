/*
 * Stores downloaded media as files in a media folder inside the app's cache. writeFile names each
 * file by a key taken from the resource URL plus the media subtype as its extension. findFile
 * looks for a file whose name starts with the same key. Both methods build the key with buildKey,
 * so the same URL always leads to the same file name prefix.
 */
package app.media.loading;

import android.content.Context;
import android.net.Uri;
import app.resources.MediaFile;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFileCache {
    public final File directory;

    public MediaFileCache(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // getExternalCacheDir returns null when external storage is not available, and then the
        // internal cache folder is used instead.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        File file = new File(externalCacheDir, "media");
        // If the media folder can't be created in the chosen cache, it falls back to the internal
        // cache. The result of that second mkdirs is not checked.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                file = new File(context.getCacheDir(), "media");
                file.mkdirs();
            }
        }
        this.directory = file;
    }

    public final File findFile(ResourceLoader.Resource resource) {
        if (resource == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        String buildKey = buildKey(resource.url);
        File[] listFiles = this.directory.listFiles(new FileNameFilter(buildKey));
        // listFiles returns null when the folder can't be listed, and in that case no cached file
        // is reported.
        if (listFiles != null) {
            return d.i.a.b.e.r.f.c(listFiles);
        }
        return null;
    }

    public final File writeFile(ResourceLoader.Resource resource, MediaFile mediaData) {
        if (resource == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        if (mediaData == null) {
            Intrinsics.checkNotNullParameter(null, "mediaData");
            throw null;
        }
        String buildKey = buildKey(resource.url);
        String mediaSubType = mediaData.mediaSubType;
        // For example, key resource_id-42 and subtype jpeg give the file name resource_id-42.jpeg.
        File file = new File(this.directory, buildKey + '.' + mediaSubType);
        kotlin.io.FilesKt.writeBytes(file, mediaData.contents);
        return file;
    }

    // Key from the resource_id or photo_id query parameter, else the last path segment without its extension
    public final String buildKey(Uri uri) {
        String buildQueryKey = buildQueryKey(uri, "resource_id");
        if (buildQueryKey == null) {
            buildQueryKey = buildQueryKey(uri, "photo_id");
        }
        if (buildQueryKey == null) {
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment != null) {
                // Removes only the text after the last dot: photo.png becomes photo, a.tar.gz
                // becomes a.tar, and a segment with no dot stays whole. A segment such as .png
                // leaves an empty base, which is skipped.
                String baseName = kotlin.text.StringsKt.substringBeforeLast(lastPathSegment, '.', lastPathSegment);
                if (baseName.length() > 0) {
                    buildQueryKey = baseName;
                }
            }
        }
        // URLs that give no key at all share the prefix common.
        return buildQueryKey != null ? buildQueryKey : "common";
    }

    public final String buildQueryKey(Uri uri, String name) {
        String queryParameter = uri.getQueryParameter(name);
        // For example, ?resource_id=42 gives resource_id-42. Putting the parameter name in front
        // keeps resource and photo ids with the same number apart.
        return queryParameter != null ? name + '-' + queryParameter : null;
    }
}
