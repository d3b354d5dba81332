package com.yandex.strannik.internal.client;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportAccount;
import com.yandex.strannik.api.PassportUid;
import com.yandex.strannik.internal.Stash;
import com.yandex.strannik.internal.Uid;

import java.util.Date;

// Stand-in for the sign-in SDK's public account (the maker's PassportAccountImpl, missing from the
// checkout): what the app sees of an account, handed across the provider in a bundle.
public final class AccountDetails implements Parcelable, PassportAccount {
    private static final String KEY = "passport-account";

    public static final Parcelable.Creator<AccountDetails> CREATOR = new Parcelable.Creator<AccountDetails>() {
        @Override
        public AccountDetails createFromParcel(Parcel in) {
            ClassLoader loader = AccountDetails.class.getClassLoader();
            Uid uid = in.readParcelable(loader);
            String primaryDisplayName = in.readString();
            String secondaryDisplayName = in.readString();
            String avatarUrl = in.readString();
            boolean isAvatarEmpty = in.readInt() != 0;
            String nativeDefaultEmail = in.readString();
            boolean isYandexoid = in.readInt() != 0;
            boolean isBetaTester = in.readInt() != 0;
            boolean isAuthorized = in.readInt() != 0;
            Stash stash = in.readParcelable(loader);
            Account account = in.readParcelable(loader);
            int primaryAliasType = in.readInt();
            String socialProviderCode = in.readString();
            boolean hasPlus = in.readInt() != 0;
            String firstName = in.readString();
            String lastName = in.readString();
            long birthday = in.readLong();
            return new AccountDetails(uid, primaryDisplayName, secondaryDisplayName, avatarUrl, isAvatarEmpty,
                    nativeDefaultEmail, isYandexoid, isBetaTester, isAuthorized, stash, account, primaryAliasType,
                    socialProviderCode, hasPlus, firstName, lastName, birthday < 0 ? null : new Date(birthday));
        }

        @Override
        public AccountDetails[] newArray(int size) {
            return new AccountDetails[size];
        }
    };

    public final Uid uid;
    public final String primaryDisplayName;
    public final String secondaryDisplayName;
    public final String avatarUrl;
    public final boolean isAvatarEmpty;
    public final String nativeDefaultEmail;
    public final boolean isYandexoid;
    public final boolean isBetaTester;
    public final boolean isAuthorized;
    public final Stash stash;
    public final Account account;
    public final int primaryAliasType;
    public final String socialProviderCode;
    public final boolean hasPlus;
    public final String firstName;
    public final String lastName;
    public final Date birthday;

    public AccountDetails(Uid uid, String primaryDisplayName, String secondaryDisplayName, String avatarUrl,
                          boolean isAvatarEmpty, String nativeDefaultEmail, boolean isYandexoid, boolean isBetaTester,
                          boolean isAuthorized, Stash stash, Account account, int primaryAliasType,
                          String socialProviderCode, boolean hasPlus, String firstName, String lastName, Date birthday) {
        this.uid = uid;
        this.primaryDisplayName = primaryDisplayName;
        this.secondaryDisplayName = secondaryDisplayName;
        this.avatarUrl = avatarUrl;
        this.isAvatarEmpty = isAvatarEmpty;
        this.nativeDefaultEmail = nativeDefaultEmail;
        this.isYandexoid = isYandexoid;
        this.isBetaTester = isBetaTester;
        this.isAuthorized = isAuthorized;
        this.stash = stash;
        this.account = account;
        this.primaryAliasType = primaryAliasType;
        this.socialProviderCode = socialProviderCode;
        this.hasPlus = hasPlus;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
    }

    public static AccountDetails fromBundle(Bundle bundle) {
        bundle.setClassLoader(AccountDetails.class.getClassLoader());
        AccountDetails details = bundle.getParcelable(KEY);
        if (details == null) {
            throw new IllegalStateException("Bundle has no account");
        }
        return details;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, this);
        return bundle;
    }

    @Override
    public PassportUid getUid() {
        return uid;
    }

    @Override
    public String getPrimaryDisplayName() {
        return primaryDisplayName;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getNativeDefaultEmail() {
        return nativeDefaultEmail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(uid, flags);
        parcel.writeString(primaryDisplayName);
        parcel.writeString(secondaryDisplayName);
        parcel.writeString(avatarUrl);
        parcel.writeInt(isAvatarEmpty ? 1 : 0);
        parcel.writeString(nativeDefaultEmail);
        parcel.writeInt(isYandexoid ? 1 : 0);
        parcel.writeInt(isBetaTester ? 1 : 0);
        parcel.writeInt(isAuthorized ? 1 : 0);
        parcel.writeParcelable(stash, flags);
        parcel.writeParcelable(account, flags);
        parcel.writeInt(primaryAliasType);
        parcel.writeString(socialProviderCode);
        parcel.writeInt(hasPlus ? 1 : 0);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeLong(birthday == null ? -1 : birthday.getTime());
    }
}
