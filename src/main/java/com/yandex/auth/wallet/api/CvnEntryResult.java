/*
 * Parcelable wrapper for a single CVN-entry result code, meant to be one of the three constants
 * here and sent through a Parcel as one int.
 */
package com.yandex.auth.wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CvnEntryResult implements Parcelable {

    /**
     * Same numbering as CardBindingResult: 1 is success, 2 is cash payment chosen, 3 is
     * unauthorized. The constructor does not check the value.
     */
    public static final int CVN_SUPPLIED_RESULT = 1;
    public static final int CASH_PAYMENT_CHOSEN_RESULT = 2;
    public static final int UNAUTHORIZED_RESULT = 3;
    public static final Creator<CvnEntryResult> CREATOR = new Creator<CvnEntryResult>() {
        @Override
        public CvnEntryResult createFromParcel(Parcel source) {
            return new CvnEntryResult(source);
        }

        @Override
        public CvnEntryResult[] newArray(int size) {
            return new CvnEntryResult[size];
        }
    };

    public final int resultCode;

    public int getResultCode() {
        return resultCode;
    }


    public CvnEntryResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public CvnEntryResult(Parcel in) {
        resultCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
    }
}
