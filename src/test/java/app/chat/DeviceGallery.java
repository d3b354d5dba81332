package app.chat;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's media store and media scanner, which Robolectric lacks, for a test's
 * {@code @Config(shadows = DeviceGallery.class)} with {@link Store} set up at the authority "media": a scanned
 * file is added to the store, and the store answers for it by its uri (path, type, size) as the gallery does.
 */
@Implements(MediaScannerConnection.class)
public class DeviceGallery {
    private static final List<File> files = new ArrayList<>();

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri uri;
            synchronized (files) {
                files.add(new File(path));
                uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
            }
            callback.onScanCompleted(path, uri);
        }
    }

    /** The media store: the images scanned so far, by id. */
    public static class Store extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "mime_type", "_size"});
            long id = ContentUris.parseId(uri);
            synchronized (files) {
                if (id >= 1 && id <= files.size()) {
                    File file = files.get((int) id - 1);
                    cursor.addRow(new Object[] {id, file.getAbsolutePath(), "image/jpeg", file.length()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }
}
