// Stand-in for the card wallet SDK's texts of the progress dialog (string ids; 0 = none), missing from this
// checkout. It travels in the dialog's arguments, so it is Parcelable.
package com.yandex.auth.wallet.cardbinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgressCustomization implements Parcelable {
    public static final Creator<ProgressCustomization> CREATOR = new Creator<ProgressCustomization>() {
        @Override
        public ProgressCustomization createFromParcel(Parcel in) {
            return new ProgressCustomization(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public ProgressCustomization[] newArray(int size) {
            return new ProgressCustomization[size];
        }
    };

    public final int progressTitle;
    public final int progressSubtitle;
    public final int errorTitle;
    public final int successTitle;

    public ProgressCustomization(int progressTitle, int progressSubtitle, int errorTitle, int successTitle) {
        this.progressTitle = progressTitle;
        this.progressSubtitle = progressSubtitle;
        this.errorTitle = errorTitle;
        this.successTitle = successTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progressTitle);
        dest.writeInt(progressSubtitle);
        dest.writeInt(errorTitle);
        dest.writeInt(successTitle);
    }
}
