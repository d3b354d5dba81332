/*
 * Pairs a received access token with the uid it was issued for. When run, it checks that the uid
 * still matches a known account before asking the presenter to show the accounts screen with that
 * token. Parceling writes the token and then the uid, and the parcel constructor reads them in
 * that order.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.network.response.AccessToken;

public final class TokenAuthAction extends AuthSdkStep implements Parcelable {
    public final AccessToken properties;
    public final Uid uid;

    public TokenAuthAction(AccessToken accessToken, Uid uid) {
        this.properties = accessToken;
        this.uid = uid;
    }

    public TokenAuthAction(Parcel parcel, byte marker) {
        super((byte) 0);
        this.properties = (AccessToken) parcel.readParcelable(AccessToken.class.getClassLoader());
        this.uid = (Uid) parcel.readParcelable(Uid.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.properties, flags);
        parcel.writeParcelable(this.uid, flags);
    }

    public static final Creator<TokenAuthAction> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TokenAuthAction(parcel, (byte) 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TokenAuthAction[size];
        }
    };

    @Override
    public final AuthSdkStep nextStep(AuthSdkPresenter authSdkPresenter) {
        AccessToken accessToken = this.properties;
        Uid uid = this.uid;
        // Looks the account up in a snapshot from the accounts retriever. A uid with no matching
        // account ends in IllegalStateException rather than a posted screen.
        AccountInfo account = authSdkPresenter.accountsRetriever.retrieve().getAccount(uid);
        if (account != null) {
            // The account's usage is reported before the ShowAccountsAction is posted.
            authSdkPresenter.analytics.reportAccountUsage(account, true);
            authSdkPresenter.stateHolder.postValue(new AuthSdkPresenter.ShowAccountsAction(accessToken, uid));
            return null;
        }
        throw new IllegalStateException("Token result received, but no account for given uid!");
    }
}
