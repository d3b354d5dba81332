/*
 * Wraps a string id for a media item, plus the parsed IdAndMd5 when the id follows the compound
 * format, plus an optional content type. The Factory builds an instance either from a numeric id,
 * an md5 and a content type, producing a compound id, or from an existing id string, which it
 * parses if it can.
 */
package app.resources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaResource {
  public static final Factory Companion = new Factory(null);
  public final String id;
  public final IdAndMd5 androidIdAndMd5;
  public final String contentType;

  public MediaResource(String id, IdAndMd5 androidIdAndMd5, String contentType) {
    if(id == null) {
      Intrinsics.checkNotNullParameter(null, "id");
      throw null;
    } else {
      this.id = id;
      this.androidIdAndMd5 = androidIdAndMd5;
      this.contentType = contentType;
    }
  }

  public String toString() {
    return "MediaResource(id=" + this.id + ", androidIdAndMd5=" + this.androidIdAndMd5 + ", contentType=" + this.contentType + ")";
  }

  // Identity is defined by the id alone.
  public int hashCode() {
    // Because only id counts, resources that differ just in contentType or androidIdAndMd5 collide
    // as set members and map keys.
    return this.id.hashCode();
  }

  public boolean equals(Object obj) {
    if(this == obj) {
      return true;
    }
    if(!(obj instanceof MediaResource)) {
      return false;
    }
    return Intrinsics.areEqual(this.id, ((MediaResource)obj).id);
  }

  public static final class Factory {
    public final MediaResource fromParts(long id, String md5, String contentType) {
      if(md5 == null) {
        Intrinsics.checkNotNullParameter(null, "md5");
        throw null;
      } else if(contentType == null) {
        Intrinsics.checkNotNullParameter(null, "contentType");
        throw null;
      } else {
        MediaType mediaType;
        // Case-sensitive substring checks, with image tested first. "video/mp4" gives Video, while
        // "Image/PNG" matches neither and falls back to Image, as does any unknown type.
        if(StringsKt.contains((CharSequence)contentType, (CharSequence)"image", false)) {
          mediaType = MediaType.Image;
        } else if(StringsKt.contains((CharSequence)contentType, (CharSequence)"video", false)) {
          mediaType = MediaType.Video;
        } else {
          mediaType = MediaType.Image;
        }

        IdAndMd5 idAndMd5 = new IdAndMd5(id, mediaType, md5);
        // Example: fromParts(42, "abc", "video/mp4") yields the id "video:42:abc".
        return new MediaResource(idAndMd5.compoundId, idAndMd5, contentType);
      }
    }

    public final MediaResource fromId(String id, String contentType) {
      if(id == null) {
        Intrinsics.checkNotNullParameter(null, "id");
        throw null;
      } else {
        // androidIdAndMd5 is null when id does not fit the "<type>:<id>:<md5>" form. contentType
        // may be null here, unlike in fromParts.
        return new MediaResource(id, IdAndMd5.Companion.parse(id), contentType);
      }
    }

    public Factory(DefaultConstructorMarker marker) {
    }
  }
}
