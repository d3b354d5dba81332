/*
 * Holds raw file bytes together with a type and subtype, and precomputes their joined form. All
 * three arguments must be non-null, and the byte array is kept as passed.
 */
package app.resources;

import kotlin.jvm.internal.Intrinsics;

public final class MediaFile {
  public final byte[] contents;
  public final String mediaType;
  public final String mediaSubType;
  public final String fullMediaType;

  public MediaFile(byte[] contents, String mediaType, String mediaSubType) {
    if(contents == null) {
      Intrinsics.checkNotNullParameter(null, "contents");
      throw null;
    } else if(mediaType == null) {
      Intrinsics.checkNotNullParameter(null, "mediaType");
      throw null;
    } else if(mediaSubType == null) {
      Intrinsics.checkNotNullParameter(null, "mediaSubType");
      throw null;
    } else {
      this.contents = contents;
      this.mediaType = mediaType;
      this.mediaSubType = mediaSubType;
      // For "image" and "png" this gives "image/png".
      this.fullMediaType = this.mediaType + '/' + this.mediaSubType;
    }
  }
}
