/*
 * Parcelable holder for a login, a token and an environment. writeToParcel puts the login, then
 * the token, then the environment id. The Parcel constructor reads them back in that same order,
 * so the two must change together. equals and hashCode both use all three values.
 */
package com.yandex.strannik.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.internal.Environment;

public class UserCredentials implements Parcelable {
  /**
   * The Android runtime uses this creator to rebuild instances from a Parcel; newArray returns an
   * array of nulls of the requested size.
   */
  public static final Parcelable.Creator<UserCredentials> CREATOR = new Creator<UserCredentials>() {
    @Override
    public UserCredentials createFromParcel(Parcel in) {
      return new UserCredentials(in);
    }

    @Override
    public UserCredentials[] newArray(int size) {
      return new UserCredentials[size];
    }
  };
  public final String login;
  public final String token;
  public final Environment environment;

  public UserCredentials(Parcel in) {
    login = in.readString();
    token = in.readString();
    // The environment travels as its int id, so the rebuilt value is whatever Environment.from
    // returns for that id.
    environment = Environment.from(in.readInt());
  }

  public Environment getEnvironment() {
    return this.environment;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.login);
    parcel.writeString(this.token);
    parcel.writeInt(this.environment.id);
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null) {
      return false;
    } else if (UserCredentials.class == o.getClass()) {
      UserCredentials that = (UserCredentials) o;
      // login and token are dereferenced directly, so a null login or token in this object throws
      // NullPointerException here and in hashCode.
      if (!this.login.equals(that.login)) {
        return false;
      } else {
        return !this.token.equals(that.token) ? false : this.environment.equals(that.environment);
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    int result = this.login.hashCode();
    result = 31 * result + this.token.hashCode();
    result = 31 * result + this.environment.id;
    return result;
  }

  // The credentials under the names the account operations read.
  public String getLogin() {
    return login;
  }

  public String getPassword() {
    return token;
  }
}
