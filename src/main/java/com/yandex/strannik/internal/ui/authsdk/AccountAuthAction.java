/*
 * Carries a chosen client and account through the auth SDK flow. When run, it asks the presenter
 * to show the access screen for that pair and logs a SHOW_SCOPES analytics event. Because it is
 * Parcelable, writeToParcel and the parcel constructor must handle the same fields in the same
 * order: client info first, then the account's login record.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountRecord;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.network.response.ClientInfo;

public final class AccountAuthAction extends AuthSdkStep implements Parcelable {
    public final AccountInfo account;
    public final ClientInfo properties;

    public AccountAuthAction(ClientInfo clientInfo, AccountInfo accountInfo) {
        this.properties = clientInfo;
        this.account = accountInfo;
    }

    /**
     * Rebuilds the step from a parcel. The account is read as an AccountRecord and converted back
     * to AccountInfo, and the null check makes a failed conversion throw here instead of leaving a
     * null field.
     */
    public AccountAuthAction(Parcel parcel, byte marker) {
        super((byte) 0);
        this.properties = (ClientInfo) parcel.readParcelable(ClientInfo.class.getClassLoader());
        AccountInfo account = ((AccountRecord) parcel.readParcelable(AccountRecord.class.getClassLoader())).toAccountInfo();
        kotlin.jvm.internal.Intrinsics.checkNotNull(account);
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.properties, flags);
        // The account is written as its login info, which the parcel constructor reads back as an
        // AccountRecord.
        parcel.writeParcelable(this.account.getLoginInfo(), flags);
    }

    public static final Creator<AccountAuthAction> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new AccountAuthAction(parcel, (byte) 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AccountAuthAction[size];
        }
    };

    @Override
    public final AuthSdkStep nextStep(AuthSdkPresenter authSdkPresenter) {
        ClientInfo clientInfo = this.properties;
        AccountInfo accountInfo = this.account;
        authSdkPresenter.stateHolder.postValue(new AuthSdkPresenter.ShowAccessAction(clientInfo, accountInfo));
        EventReporter eventReporter = authSdkPresenter.analytics;
        ArrayMap<String, String> map = new ArrayMap<>();
        // The client id, under "reporter", is the only parameter sent with the SHOW_SCOPES event.
        map.put("reporter", authSdkPresenter.clientId);
        eventReporter.analyticsTracker.report(AnalyticsEvents.LoginSdk.SHOW_SCOPES, map);
        // No further step is returned; this step's effects are the posted ShowAccessAction and the
        // analytics report.
        return null;
    }
}
