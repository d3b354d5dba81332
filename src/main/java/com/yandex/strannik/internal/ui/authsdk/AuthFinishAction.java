/*
 * Holds a uid and a finish flag for the closing step of the auth SDK flow, and its nextStep has no
 * side effects and returns null. Parceling writes the uid and then the flag, and the parcel
 * constructor reads them back in that order.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.internal.Uid;

public final class AuthFinishAction extends AuthSdkStep implements Parcelable {
    public final boolean shouldFinish;
    public final Uid uid;

    public AuthFinishAction(Uid uid, boolean shouldFinish) {
        this.uid = uid;
        this.shouldFinish = shouldFinish;
    }

    public AuthFinishAction(Parcel parcel, byte marker) {
        super((byte) 0);
        this.uid = (Uid) parcel.readParcelable(Uid.class.getClassLoader());
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.shouldFinish = parcel.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.uid, flags);
        parcel.writeByte(this.shouldFinish ? (byte) 1 : 0);
    }

    public static final Creator<AuthFinishAction> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new AuthFinishAction(parcel, (byte) 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AuthFinishAction[size];
        }
    };

    @Override
    public final AuthSdkStep nextStep(AuthSdkPresenter authSdkPresenter) {
        return null;
    }
}
