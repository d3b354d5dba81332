/*
 * Immutable pair of URLs for a piece of content, a post link and an image link. Equality and hash
 * cover both fields in that order.
 */
package app.welledex.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Информация по контенту
 *
 * @property postUrl url поста
 * @property imageUrl url картинки
 */
public final class ContentInfo {

    public final String postUrl;

    public final String imageUrl;

    /**
     * postUrl is checked before imageUrl, so when both are null the exception names postUrl.
     */
    public ContentInfo(String postUrl, String imageUrl) {
        if (postUrl == null) {
            Intrinsics.checkNotNullParameter(null, "postUrl");
            throw null;
        }
        if (imageUrl == null) {
            Intrinsics.checkNotNullParameter(null, "imageUrl");
            throw null;
        }
        this.postUrl = postUrl;
        this.imageUrl = imageUrl;
    }

    /**
     * The getters return the public fields unchanged, so either access path gives the same values.
     */
    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getPostUrl() {
        return postUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ContentInfo) {
            ContentInfo contentInfo = (ContentInfo) obj;
            if (Intrinsics.areEqual(this.postUrl, contentInfo.postUrl) && Intrinsics.areEqual(this.imageUrl, contentInfo.imageUrl)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        String postUrl = this.postUrl;
        // Order matters. With URL hashes a and b the result is a*31+b, so swapping the two URLs
        // gives b*31+a instead. equals also fails after a swap, because the fields are compared
        // position by position.
        int result = (postUrl != null ? postUrl.hashCode() : 0) * 31;
        String imageUrl = this.imageUrl;
        return result + (imageUrl != null ? imageUrl.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContentInfo(postUrl=");
        sb.append(this.postUrl);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(")");
        return sb.toString();
    }
}
