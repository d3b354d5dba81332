/*
 * Describes where a media item comes from: Local wraps a MediaResource and Network wraps a Uri,
 * and both also carry a MediaType. Each variant redeclares the type and returns it from getType.
 * Equality and hashing use only the wrapped resource or uri, never the type.
 */
package app.resources;

import android.net.Uri;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaSource {
  public final MediaType type;

  public MediaSource(MediaType type, DefaultConstructorMarker marker) {
    this.type = type;
  }

  public MediaType getType() {
    return this.type;
  }

  public static final class Local extends MediaSource {
    public final MediaResource resource;

    @Override
    public MediaType getType() {
      return this.type;
    }

    /**
     * Redeclared type that getType returns; it is set to the same value passed to the base
     * constructor.
     */
    public final MediaType type;

    /**
     * mediaType is not null-checked here, unlike in Network, so a Local can carry a null type.
     */
    public Local(MediaResource resource, MediaType mediaType) {
      super(mediaType, null);
      if(resource == null) {
        Intrinsics.checkNotNullParameter(null, "resource");
        throw null;
      } else {
        this.resource = resource;
        this.type = mediaType;
      }
    }

    public String toString() {
      return "Local(resource=" + this.resource + ", type=" + this.getType() + ")";
    }

    public int hashCode() {
      MediaResource resource = this.resource;
      return resource != null?resource.hashCode():0;
    }

    public boolean equals(Object obj) {
      boolean equal;
      if(this != obj) {
        // Two Local sources match when their resources have equal ids, even if their types differ.
        equal = obj instanceof Local && Intrinsics.areEqual(this.resource, ((Local)obj).resource);
        return equal;
      } else {
        equal = true;
        return equal;
      }
    }
  }

  public static final class Network extends MediaSource {
    public final Uri uri;

    @Override
    public MediaType getType() {
      return this.type;
    }

    public final MediaType type;

    /**
     * Both uri and type are required, and uri is checked first.
     */
    public Network(Uri uri, MediaType type) {
      super(type, null);
      if(uri == null) {
        Intrinsics.checkNotNullParameter(null, "uri");
        throw null;
      } else if(type == null) {
        Intrinsics.checkNotNullParameter(null, "type");
        throw null;
      } else {
        this.uri = uri;
        this.type = type;
      }
    }

    public String toString() {
      return "Network(uri=" + this.uri + ", type=" + this.getType() + ")";
    }

    public int hashCode() {
      Uri uri = this.uri;
      return uri != null?uri.hashCode():0;
    }

    public boolean equals(Object obj) {
      boolean equal;
      if(this != obj) {
        // Equality uses the uri only, so the same uri with Image and with Video compares equal.
        equal = obj instanceof Network && Intrinsics.areEqual(this.uri, ((Network)obj).uri);
        return equal;
      } else {
        equal = true;
        return equal;
      }
    }
  }
}
