package com.yandex.strannik.internal.ui;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the sign-in SDK class EventError (the maker's, missing from the checkout; never taken from a registry).
// An error a sign-in screen shows: its error code and the exception it came from. Screens keep it in their
// arguments ("error-code", "error_code"), so it is parcelable.
public class EventError implements Parcelable {
    public final String errorCode;
    public final Throwable exception;

    public EventError(String errorCode, Throwable exception) {
        this.errorCode = errorCode;
        this.exception = exception;
    }

    /** An error the screen found itself (no exception behind it). */
    public EventError(String errorCode) {
        this(errorCode, new Exception(errorCode));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(errorCode);
        parcel.writeSerializable(exception);
    }

    public static final Parcelable.Creator<EventError> CREATOR = new Parcelable.Creator<EventError>() {
        @Override
        public EventError createFromParcel(Parcel in) {
            return new EventError(in.readString(), (Throwable) in.readSerializable());
        }

        @Override
        public EventError[] newArray(int size) {
            return new EventError[size];
        }
    };
}
