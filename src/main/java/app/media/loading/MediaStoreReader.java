/*
 * Reads media details from Android's MediaStore through a ContentResolver. buildUri turns an
 * IdAndMd5 into a content URI in the image or video collection. queryPath and queryTuple query
 * such a URI and read only its first row. Both return null when there is no cursor, no row, or an
 * Exception. MediaTuple holds the columns read from one row.
 */
package app.media.loading;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import app.resources.IdAndMd5;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MediaStoreReader {
    public final ContentResolver contentResolver;

    /**
     * Value class for one MediaStore row. path and mimeType must not be null, while videoLength is
     * null when the row has no duration column.
     */
    public static final class MediaTuple {
        public final long id;
        public final String mimeType;
        public final String path;
        public final long size;
        public final Long videoLength;

        public MediaTuple(long id, String path, String mimeType, long size, Long videoLength) {
            if (path == null) {
                Intrinsics.checkNotNullParameter(null, "path");
                throw null;
            } else if (mimeType == null) {
                Intrinsics.checkNotNullParameter(null, "mimeType");
                throw null;
            } else {
                this.id = id;
                this.path = path;
                this.mimeType = mimeType;
                this.size = size;
                this.videoLength = videoLength;
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof MediaTuple) {
                    MediaTuple mediaTuple = (MediaTuple) other;
                    // Every one of the five fields must match. videoLength is compared with
                    // areEqual, so two null lengths count as equal.
                    if (this.id == mediaTuple.id && Intrinsics.areEqual(this.path, mediaTuple.path) && Intrinsics.areEqual(this.mimeType, mediaTuple.mimeType) && this.size == mediaTuple.size && Intrinsics.areEqual(this.videoLength, mediaTuple.videoLength)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            long id = this.id;
            // Each long is folded into an int as v ^ (v >>> 32), and the fields are combined with
            // the 31 multiplier. For example, id 1L<<32 folds to 1.
            int hash = ((((int) (id ^ (id >>> 32))) * 31) + (this.path != null ? this.path.hashCode() : 0)) * 31;
            String mimeType = this.mimeType;
            int hash2 = ((hash + (mimeType != null ? mimeType.hashCode() : 0)) * 31) + ((int) (this.size ^ (this.size >>> 32)));
            Long videoLength = this.videoLength;
            return hash2 * 31 + (videoLength != null ? videoLength.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = d.b.a.a.a.a("MediaTuple(id=");
            sb.append(this.id);
            sb.append(", path=");
            sb.append(this.path);
            sb.append(", mimeType=");
            sb.append(this.mimeType);
            sb.append(", size=");
            sb.append(this.size);
            sb.append(", videoLength=");
            sb.append(this.videoLength);
            sb.append(")");
            return sb.toString();
        }
    }

    public MediaStoreReader(ContentResolver contentResolver) {
        if (contentResolver != null) {
            this.contentResolver = contentResolver;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "contentResolver");
        throw null;
    }

    public final Uri buildUri(IdAndMd5 idAndMd5) {
        if (idAndMd5 != null) {
            Uri baseUrl;
            // Only Image and Video map to a collection, and any other media type throws
            // NoWhenBranchMatchedException.
            switch (idAndMd5.mediaType) {
                case Image:
                    baseUrl = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    break;
                case Video:
                    baseUrl = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The id is added as the last path segment, so id 42 gives the image collection URI
            // followed by /42.
            Uri withAppendedId = ContentUris.withAppendedId(baseUrl, idAndMd5.id);
            Intrinsics.checkNotNullExpressionValue(withAppendedId, "ContentUris.withAppendedId(baseUrl, idAndMd5.id)");
            return withAppendedId;
        }
        Intrinsics.checkNotNullParameter(null, "idAndMd5");
        throw null;
    }

    public final String queryPath(Uri uri) {
        if (uri == null) {
            Intrinsics.checkNotNullParameter(null, "uri");
            throw null;
        }
        String path = null;
        try {
            // A null projection asks for all columns, so the _data column can be read.
            Cursor cursor = this.contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    // Only the first row is read, and an empty cursor leaves path null.
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(cursor.getColumnIndex("_data"));
                    }
                } catch (Throwable th) {
                    // closeFinally closes the cursor and then the failure is thrown again. The
                    // outer catch turns an Exception into a null result, but an Error still
                    // propagates.
                    kotlin.io.CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(cursor, null);
            }
        } catch (Exception e) {
            return null;
        }
        return path;
    }

    /**
     * Expects a cursor already placed on a row. A null _data or mime_type value makes the not-null
     * checks below throw, and inside queryTuple that leads to a null result.
     */
    public final MediaTuple readTuple(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex("_id"));
        String path = cursor.getString(cursor.getColumnIndex("_data"));
        String mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
        long size = cursor.getLong(cursor.getColumnIndex("_size"));
        int columnIndex = cursor.getColumnIndex("duration");
        // Image rows have no duration column, so getColumnIndex gives -1 and videoLength stays
        // null. Video rows get their duration value.
        Long videoLength = columnIndex == -1 ? null : Long.valueOf(cursor.getLong(columnIndex));
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        return new MediaTuple(id, path, mimeType, size, videoLength);
    }

    public final MediaTuple queryTuple(Uri uri) {
        if (uri == null) {
            Intrinsics.checkNotNullParameter(null, "uri");
            throw null;
        }
        MediaTuple mediaTuple = null;
        try {
            // Uses the same first-row, close-then-return-null-on-Exception pattern as queryPath,
            // but builds the full tuple.
            Cursor cursor = this.contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        mediaTuple = readTuple(cursor);
                    }
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(cursor, null);
            }
        } catch (Exception e) {
            return null;
        }
        return mediaTuple;
    }
}
