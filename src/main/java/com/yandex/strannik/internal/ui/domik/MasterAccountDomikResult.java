/*
 * Carries the outcome of a sign-in flow that ended with a master account: the account, the login
 * action and whether social registration was skipped, all fixed at construction. writeToParcel
 * writes the account as a bundle, then the action's enum name, then the flag, and the nested
 * Creator reads them back in exactly that order. The getters serve the DomikResult interface, with
 * getUid always null, so callers take the account from getMasterAccount instead.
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

public final class MasterAccountDomikResult implements Parcelable, DomikResult {

    /**
     * Android looks up this static field to rebuild instances written by writeToParcel.
     */
    public static final Parcelable.Creator<MasterAccountDomikResult> CREATOR = new MasterAccountDomikResult.Creator();

    public final AccountInfo masterAccount;
    public final PassportLoginAction loginAction;
    public final boolean socialRegistrationSkipped;

    /**
     * Defaults the skip flag to false.
     */
    public MasterAccountDomikResult(@NonNull AccountInfo masterAccount, @NonNull PassportLoginAction loginAction) {
        this(masterAccount, loginAction, false);
    }

    /** socialRegistrationSkipped: the result of leaving social registration through its skip item. */
    public MasterAccountDomikResult(@NonNull AccountInfo masterAccount, @NonNull PassportLoginAction loginAction, boolean socialRegistrationSkipped) {
        // Both references are required; a null one makes checkNotNullParameter throw before any
        // field is set.
        if (masterAccount == null) {
            Intrinsics.checkNotNullParameter(null, "masterAccount");
            throw null;
        }
        if (loginAction == null) {
            Intrinsics.checkNotNullParameter(null, "loginAction");
            throw null;
        }
        this.masterAccount = masterAccount;
        this.loginAction = loginAction;
        this.socialRegistrationSkipped = socialRegistrationSkipped;
    }

    /**
     * Логин-акция для домика
     */
    @NonNull
    @Override
    public final PassportLoginAction getLoginAction() {
        return loginAction;
    }

    /**
     * @return null
     */
    @Nullable
    @Override
    public final AuthorizationResult getUid() {
        // No uid-based result is stored here; the account is reachable only through
        // getMasterAccount.
        return null;
    }

    /**
     * Мастер-аккаунт для домика
     */
    @Nullable
    @Override
    public final AccountInfo getMasterAccount() {
        return masterAccount;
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
            parcel.writeBundle(com.yandex.strannik.internal.util.BundleUtil.toBundle(masterAccount));
            parcel.writeString(loginAction.name());
            // The flag travels as 1 or 0; createFromParcel turns any nonzero int back into true.
            parcel.writeInt(socialRegistrationSkipped ? 1 : 0);

    }

    @Override
    public final boolean isPasswordResult() {
        return (Object) this instanceof RegistrationResult;
    }

    @Override
    public final boolean isMasterAccountResult() {
        // Always true for this type.
        return true;
    }

    @Override
    public final boolean isSocialRegistrationSkipped() {
        return socialRegistrationSkipped;
    }

    public static final class Creator implements Parcelable.Creator<MasterAccountDomikResult> {

        @NonNull
        @Override
        public final MasterAccountDomikResult createFromParcel(@NonNull Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }

            // The account bundle is read with AccountInfo's class loader so its contents can be
            // unmarshalled; if accountFromBundle returns null, the next check throws.
            AccountInfo masterAccount = com.yandex.strannik.internal.util.BundleUtil.accountFromBundle(parcel.readBundle(AccountInfo.class.getClassLoader()));
            Intrinsics.checkNotNullExpressionValue(masterAccount, "MasterAccount.Factory.fr…lass.java.classLoader)!!)");
            // Java evaluates arguments left to right, so the action name is read before the flag,
            // matching the write order; an unknown or null name makes Enum.valueOf throw.
            return new MasterAccountDomikResult(masterAccount, Enum.valueOf(PassportLoginAction.class, parcel.readString()), parcel.readInt() != 0);
        }

        @NonNull
        @Override
        public final MasterAccountDomikResult[] newArray(int i) {
            return new MasterAccountDomikResult[i];
        }
    }
}
