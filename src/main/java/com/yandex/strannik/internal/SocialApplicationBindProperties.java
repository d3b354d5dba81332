/*
 * Holds the settings for binding a social application (account filter, theme, optional uid,
 * application name and client id) as an immutable value that can travel through a Parcel or
 * Bundle. The constructor rejects a null filter, theme or applicationName, while uid and clientId
 * may be null. writeToParcel and Creator.createFromParcel must agree on field order: filter, theme
 * name, a uid presence flag followed by the uid, then applicationName and clientId. fromBundle
 * reads an instance stored under a fixed key, and equals, hashCode and toString cover all five
 * fields.
 */
package com.yandex.strannik.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportSocialApplicationBindProperties;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.ClassLoaders;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable properties for binding a social application.
 */
public final class SocialApplicationBindProperties implements Parcelable,
        PassportSocialApplicationBindProperties  {
  /**
   * Parcelable requires this field so Android can rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator CREATOR = new Creator();
  public final AccountFilter filter;
  public final PassportTheme theme;
  public final Uid uid;
  public final String applicationName;
  public final String clientId;

  public SocialApplicationBindProperties(AccountFilter filter, PassportTheme theme, Uid uid, String applicationName, String clientId) {
    // Intrinsics throws on the null value here, so a missing required argument surfaces as its
    // null-parameter exception.
    if (filter == null) {
      Intrinsics.checkNotNullParameter(null, "filter");
      throw null;
    }
    if (theme == null) {
      Intrinsics.checkNotNullParameter(null, "theme");
      throw null;
    }
    if (applicationName == null) {
      Intrinsics.checkNotNullParameter(null, "applicationName");
      throw null;
    }
    this.filter = filter;
    this.theme = theme;
    this.uid = uid;
    this.applicationName = applicationName;
    this.clientId = clientId;
  }

  /** Parses an instance back from bundle */
  public static final SocialApplicationBindProperties fromBundle(Bundle bundle) {
    if (bundle == null) {
      Intrinsics.checkNotNullParameter(null, "bundle");
      throw null;
    }
    // Without this loader the Bundle may fail to find this class and its nested AccountFilter and
    // Uid types when it unparcels them.
    bundle.setClassLoader(ClassLoaders.getClassLoader());
    SocialApplicationBindProperties properties = (SocialApplicationBindProperties) bundle.getParcelable("passport-application-bind-properties");
    // A missing key yields null and is reported here, while a value of another type fails earlier
    // at the cast.
    if (properties == null) {
      throw new IllegalStateException("Bundle has no " + SocialApplicationBindProperties.class.getSimpleName());
    }
    return properties;
  }

  @Override
  public final boolean equals(Object other) {
    // The same reference skips the field checks and is equal at once.
    if (this != other) {
      if (!(other instanceof SocialApplicationBindProperties)) {
        return false;
      } else {
        SocialApplicationBindProperties that = (SocialApplicationBindProperties)other;
        if (!Intrinsics.areEqual(this.filter, that.filter) || !Intrinsics.areEqual(this.theme, that.theme) || !Intrinsics.areEqual(this.uid, that.uid) || !Intrinsics.areEqual(this.applicationName, that.applicationName) || !Intrinsics.areEqual(this.clientId, that.clientId)) {
          return false;
        }
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    AccountFilter filter = this.filter;
    // Each field adds its hash, or 0 when null, and is then multiplied by 31, so an instance whose
    // five fields all hash to 0 gets 0.
    int result = (filter != null ? filter.hashCode() : 0) * 31;
    PassportTheme theme = this.theme;
    int withTheme = (result + (theme != null ? theme.hashCode() : 0)) * 31;
    Uid uid = this.uid;
    int withUid = (withTheme + (uid != null ? uid.hashCode() : 0)) * 31;
    String text = this.applicationName;
    result = (withUid + (text != null ? text.hashCode() : 0)) * 31;
    text = this.clientId;
    return result + (text != null ? text.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "SocialApplicationBindProperties(filter=" + this.filter + ", theme=" + this.theme + ", uid=" + this.uid + ", applicationName=" + this.applicationName + ", clientId=" + this.clientId + ")";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    if (parcel == null) {
      Intrinsics.checkNotNullParameter(null, "parcel");
      throw null;
    } else {
      // The filter goes first in the filter's own format, because the Creator reads it before
      // anything else.
      this.filter.writeToParcel(parcel, 0);
      // The theme is stored by its constant name, so renaming a constant breaks parcels already
      // written, and reading back an unknown name makes valueOf throw.
      parcel.writeString(this.theme.name());
      Uid uid = this.uid;
      // The flag is 1 followed by the uid, or 0 alone, and the reader treats any non-zero flag as
      // a uid that follows.
      if (uid != null) {
        parcel.writeInt(1);
        uid.writeToParcel(parcel, 0);
      } else {
        parcel.writeInt(0);
      }

      parcel.writeString(this.applicationName);
      parcel.writeString(this.clientId);
    }
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public static final class Creator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      if (in == null) {
        Intrinsics.checkNotNullParameter(null, "in");
        throw null;
      }
      SocialApplicationBindProperties properties;
      // Java evaluates these arguments left to right, so the reads happen in the exact order
      // writeToParcel wrote them.
      properties = new SocialApplicationBindProperties(AccountFilter.CREATOR.createFromParcel(in), PassportTheme.valueOf(in.readString()), in.readInt() != 0 ? (Uid)Uid.CREATOR.createFromParcel(in) : null, in.readString(), in.readString());

      return properties;
    }

    @Override
    public final Object[] newArray(int size) {
      return new SocialApplicationBindProperties[size];
    }
  }
}
