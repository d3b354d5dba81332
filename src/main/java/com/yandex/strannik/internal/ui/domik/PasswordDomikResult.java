/*
 * Wraps another DomikResult together with the entered password and forwards the login action, uid
 * and master account queries to the wrapped result. When parceled, the wrapped result is written
 * as a nested Parcelable with the password after it. The Creator reads both back in that order and
 * rebuilds the wrapper through the same null-checking constructor.
 */
package com.yandex.strannik.internal.ui.domik;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AuthorizationResult;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordDomikResult implements DomikResult {

    public static final Parcelable.Creator<PasswordDomikResult> CREATOR = new PasswordDomikResult.Creator();

    public final DomikResult domikResult;
    public final String password;

    /**
     * Neither the inner result nor the password may be null; either one missing throws before
     * assignment.
     */
    public PasswordDomikResult(@NonNull DomikResult domikResult, @NonNull String password) {
        if (domikResult == null) {
            Intrinsics.checkNotNullParameter(null, "domikResult");
            throw null;
        }
        if (password == null) {
            Intrinsics.checkNotNullParameter(null, "password");
            throw null;
        }
        this.domikResult = domikResult;
        this.password = password;
    }

    /**
     * Логин-акция для домика
     */
    @NonNull
    @Override
    public final PassportLoginAction getLoginAction() {
        return domikResult.getLoginAction();
    }

    @Nullable
    @Override
    public final AuthorizationResult getUid() {
        return domikResult.getUid();
    }

    /**
     * Мастер-аккаунт для домика
     */
    @Nullable
    @Override
    public final AccountInfo getMasterAccount() {
        return domikResult.getMasterAccount();
    }

    @Override
    public final Bundle toBundle() {
        return com.yandex.strannik.internal.util.BundleUtil.toBundle(this);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
            // The nested result is written with the same flags this call received.
            parcel.writeParcelable(domikResult, i);
            parcel.writeString(password);

    }

    @Override
    public final boolean isPasswordResult() {
        // Always true, because the check is against this class itself.
        return (Object) this instanceof PasswordDomikResult;
    }

    @Override
    public final boolean isMasterAccountResult() {
        // This class is final and is not MasterAccountDomikResult, so this returns false.
        return (Object) this instanceof MasterAccountDomikResult;
    }

    public static final class Creator implements Parcelable.Creator<PasswordDomikResult> {

        @NonNull
        @Override
        public final PasswordDomikResult createFromParcel(@NonNull Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }

            // Reads the inner result first and the password second, mirroring writeToParcel; if
            // either comes back null, the constructor's checks throw.
            return new PasswordDomikResult((DomikResult) parcel.readParcelable(PasswordDomikResult.class.getClassLoader()), parcel.readString());
        }

        @NonNull
        @Override
        public final PasswordDomikResult[] newArray(int i) {
            return new PasswordDomikResult[i];
        }
    }
}
