package com.yandex.strannik.internal.ui.domik;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AuthorizationResult;

// Stand-in for the sign-in SDK class RegistrationResult (the maker's, missing from the checkout; never taken from a registry).
// The outcome of the sign-in screens when they registered a new account: the signed-in result and the phone
// number the account was registered with.
public class RegistrationResult implements DomikResult {
    public final DomikResult result;
    public final String phoneNumber;

    public RegistrationResult(DomikResult result, String phoneNumber) {
        this.result = result;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public PassportLoginAction getLoginAction() {
        return result.getLoginAction();
    }

    @Override
    public AuthorizationResult getUid() {
        return result.getUid();
    }

    @Override
    public AccountInfo getMasterAccount() {
        return result.getMasterAccount();
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, this);
        return bundle;
    }

    @Override
    public boolean isPasswordResult() {
        return result.isPasswordResult();
    }

    @Override
    public boolean isMasterAccountResult() {
        return result.isMasterAccountResult();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(result, flags);
        parcel.writeString(phoneNumber);
    }

    public static final Parcelable.Creator<RegistrationResult> CREATOR = new Parcelable.Creator<RegistrationResult>() {
        @Override
        public RegistrationResult createFromParcel(Parcel in) {
            DomikResult result = in.readParcelable(RegistrationResult.class.getClassLoader());
            return new RegistrationResult(result, in.readString());
        }

        @Override
        public RegistrationResult[] newArray(int size) {
            return new RegistrationResult[size];
        }
    };
}
