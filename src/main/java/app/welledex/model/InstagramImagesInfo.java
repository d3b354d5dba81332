/*
 * Wraps a non-null list of ContentInfo items, delegating equality, hashing and toString to that
 * list, and offers a factory for the mapper that reads this kind of answer.
 */
package app.welledex.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InstagramImagesInfo {
    public final List<ContentInfo> content;

    public InstagramImagesInfo(List<ContentInfo> content) {
        if (content == null) {
            Intrinsics.checkNotNullParameter(null, "content");
            throw null;
        }
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equality is list equality, so two wrappers match when they hold equal items in the
            // same order.
            return (obj instanceof InstagramImagesInfo) && Intrinsics.areEqual(this.content, ((InstagramImagesInfo) obj).content);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ContentInfo> list = this.content;
        // Returns the list's own hash, which keeps hashCode consistent with equals.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sbA = new StringBuilder("InstagramImagesInfo(content=");
        sbA.append(this.content);
        sbA.append(")");
        return sbA.toString();
    }

    /** How the API's answer of this kind is read: see app.api.ApiConfig. */
    public static app.api.ValueMapper<InstagramImagesInfo> conflating() {
        // Builds a new ValueMapper on each call, with every mapper sharing the single parser
        // instance.
        return new app.api.ValueMapper<>(app.api.InstagramImagesParser.INSTANCE);
    }
}
