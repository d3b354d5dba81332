/*
 * Pairs a numeric id and an md5 string with a MediaType and renders them as one compound string
 * id; the nested Parser turns such a string back into an instance. The constructor builds
 * compoundId once from mediaType.value, id and md5 joined by colons. parse splits on the same
 * colon Regex, so parse(x.compoundId) rebuilds an equal object whenever md5 is non-empty and
 * contains no colon.
 */
package app.resources;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class IdAndMd5 {
  public static final Parser Companion = new Parser(null);
  /**
   * Shared colon pattern used by parse; it is assigned in the static block below.
   */
  public static final Regex separator;
  public final long id;
  public final MediaType mediaType;
  public final String md5;
  // Format: "<mediaType>:<id>:<md5>"
  public final String compoundId;

  public IdAndMd5(long id, MediaType mediaType, String md5) {
    if(mediaType == null) {
      Intrinsics.checkNotNullParameter(null, "mediaType");
      throw null;
    } else if(md5 == null) {
      Intrinsics.checkNotNullParameter(null, "md5");
      throw null;
    } else {
      this.id = id;
      this.mediaType = mediaType;
      this.md5 = md5;
      // Example: Image, 42 and "abc" give "image:42:abc".
      this.compoundId = this.mediaType.value + ":" + this.id + ":" + this.md5;
    }
  }

  public String toString() {
    return "IdAndMd5(id=" + this.id + ", mediaType=" + this.mediaType + ", md5=" + this.md5 + ")";
  }

  public int hashCode() {
    long id = this.id;
    MediaType mediaType = this.mediaType;
    // (int)(id ^ id >>> 32) folds the two halves of the long into an int, and then mediaType and
    // md5 are mixed in with *31 steps. An enum's hash is identity-based, so the result can differ
    // between runs.
    int result = ((int)(id ^ id >>> 32) * 31 + (mediaType != null?mediaType.hashCode():0)) * 31;
    String md5 = this.md5;
    return result + (md5 != null?md5.hashCode():0);
  }

  public boolean equals(Object obj) {
    if(this != obj) {
      if(obj instanceof IdAndMd5) {
        IdAndMd5 other = (IdAndMd5)obj;
        if(this.id == other.id && Intrinsics.areEqual(this.mediaType, other.mediaType) && Intrinsics.areEqual(this.md5, other.md5)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  static {
    separator = new Regex(":");
  }

  public static final class Parser {
    public final IdAndMd5 parse(String compoundId) {
      if(compoundId == null) {
        Intrinsics.checkNotNullParameter(null, "compoundId");
        throw null;
      } else {
        // Limit 0 puts no cap on the number of pieces, so any extra colon, for example inside md5,
        // yields more than three parts and a null result.
        List<String> split = IdAndMd5.separator.split((CharSequence)compoundId, 0);
        if(split.size() != 3) {
          return null;
        } else {
          Object mediaType = split.get(0);
          if(mediaType == null) {
            Intrinsics.checkNotNullParameter(null, "$this$toMediaType");
            throw null;
          } else if(Intrinsics.areEqual(mediaType, MediaType.Image.value)) {
            mediaType = MediaType.Image;
          } else if(Intrinsics.areEqual(mediaType, MediaType.Video.value)) {
            mediaType = MediaType.Video;
          } else {
            mediaType = null;
          }

          if(mediaType != null) {
            // The id must parse as a long, signs included: "image:-5:ab" gives id -5, while
            // "image:x:ab" returns null.
            Long id = StringsKt.toLongOrNull(split.get(1));
            if(id != null) {
              long idValue = id.longValue();
              String md5 = split.get(2);
              boolean isEmpty = md5.length() == 0;
              // An empty md5, as in "image:7:", is rejected with null.
              return isEmpty?null:new IdAndMd5(idValue, (MediaType)mediaType, md5);
            }
          }

          return null;
        }
      }
    }

    public Parser(DefaultConstructorMarker marker) {
    }
  }
}
