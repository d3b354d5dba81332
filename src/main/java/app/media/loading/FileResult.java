/*
 * Immutable pair of a MediaResource and the MediaStore row details read for it. Both values are
 * required at construction, so a null for either throws. Equality, hashing and the text form are
 * all built from exactly these two fields.
 */
package app.media.loading;

import app.resources.MediaResource;
import kotlin.jvm.internal.Intrinsics;

public final class FileResult {
    public final MediaResource resource;
    public final MediaStoreReader.MediaTuple contentInfo;

    public FileResult(MediaResource resource, MediaStoreReader.MediaTuple contentInfo) {
        if (resource == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        if (contentInfo == null) {
            Intrinsics.checkNotNullParameter(null, "contentInfo");
            throw null;
        }
        this.resource = resource;
        this.contentInfo = contentInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileResult) {
                FileResult fileResult = (FileResult) other;
                // Two results are equal only when both fields match under areEqual, which also
                // treats two nulls as equal.
                if (Intrinsics.areEqual(this.resource, fileResult.resource) && Intrinsics.areEqual(this.contentInfo, fileResult.contentInfo))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MediaResource mediaResource = this.resource;
        // The usual 31-based combination, for example resource hash 2 and contentInfo hash 5 give
        // 2*31+5 = 67.
        int file = (mediaResource != null ? mediaResource.hashCode() : 0) * 31;
        MediaStoreReader.MediaTuple mediaTuple = this.contentInfo;
        return file + (mediaTuple != null ? mediaTuple.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = d.b.a.a.a.a("FileResult(resource=");
        sb.append(this.resource);
        sb.append(", contentInfo=");
        sb.append(this.contentInfo);
        sb.append(")");
        return sb.toString();
    }
}
