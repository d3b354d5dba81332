package com.yandex.strannik.internal;

import android.accounts.Account;
import android.text.TextUtils;

import org.json.JSONException;

// Stand-in for the sign-in SDK's account row (the maker's class, missing from the checkout): an
// account as the Android account manager stores it, by name, master token and user data strings.
// A row with a uid and a user-info body is a modern account; any other is a legacy one.
public final class AccountRecord implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<AccountRecord> CREATOR = new android.os.Parcelable.Creator<AccountRecord>() {
        @Override
        public AccountRecord createFromParcel(android.os.Parcel in) {
            return new AccountRecord(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public AccountRecord[] newArray(int size) {
            return new AccountRecord[size];
        }
    };

    public final String name;
    public final String masterTokenValue;
    public final String uid;
    public final String userInfoBody;
    public final String userInfoMeta;
    public final String stash;
    public final String accountType;
    public final String affinity;
    public final String extraData;

    public AccountRecord(String name, String masterTokenValue, String uid, String userInfoBody, String userInfoMeta,
                         String stash, String accountType, String affinity, String extraData) {
        this.name = name;
        this.masterTokenValue = masterTokenValue;
        this.uid = uid;
        this.userInfoBody = userInfoBody;
        this.userInfoMeta = userInfoMeta;
        this.stash = stash;
        this.accountType = accountType;
        this.affinity = affinity;
        this.extraData = extraData;
    }

    public Account getAccount() {
        return new Account(name, PassportConstants.ACCOUNT_TYPE);
    }

    /** The account this row holds, or null when the row cannot be read. */
    public AccountInfo getAccountInfo() {
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(userInfoBody)) {
            try {
                Uid accountUid = Uid.deserialize(uid);
                if (accountUid == null) {
                    return null;
                }
                UserInfo2 userInfo = UserInfo2.parse(userInfoBody, userInfoMeta);
                Stash accountStash = TextUtils.isEmpty(stash) ? Stash.empty() : Stash.fromJson(stash);
                return new AccountImpl(name, accountUid, OptionalString.of(masterTokenValue), userInfo, accountStash);
            } catch (JSONException e) {
                Logger.log("r", "getAccountInfo: bad user info of " + name);
                return null;
            }
        }
        return AccountImpl2.fromLegacy(name, masterTokenValue, extraData, accountType, affinity);
    }

    public AccountInfo toAccount() {
        return getAccountInfo();
    }

    public AccountInfo toAccountInfo() {
        return getAccountInfo();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(masterTokenValue);
        dest.writeString(uid);
        dest.writeString(userInfoBody);
        dest.writeString(userInfoMeta);
        dest.writeString(stash);
        dest.writeString(accountType);
        dest.writeString(affinity);
        dest.writeString(extraData);
    }
}
