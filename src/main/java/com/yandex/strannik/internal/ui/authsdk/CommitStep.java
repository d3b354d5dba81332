/*
 * Final server step of consent, run after the user accepts. Using the account's master token, it
 * commits the authorization request named by the request id from the submit response, and it turns
 * the returned token into a TokenAuthAction. Any failure is posted to the presenter and returns
 * null, which leaves this step current so retry can run it again. Only the client info and the
 * account's login record are parcelled, and the account is rebuilt from that record on restore.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountRecord;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.response.AccessToken;
import com.yandex.strannik.internal.network.response.ClientInfo;

public final class CommitStep extends AuthSdkStep implements Parcelable {
    public static final Creator<CommitStep> CREATOR = new Creator<CommitStep>() {
        @Override
        public final CommitStep createFromParcel(Parcel parcel) {
            return new CommitStep(parcel, (byte) 0);
        }

        @Override
        public final CommitStep[] newArray(int i) {
            return new CommitStep[i];
        }
    };
    public final ClientInfo result;
    public final AccountInfo masterAccount;

    public CommitStep(ClientInfo clientInfo, AccountInfo masterAccount) {
        this.result = clientInfo;
        this.masterAccount = masterAccount;
    }

    public CommitStep(Parcel parcel, byte b) {
        super((byte) 0);
        this.result = parcel.readParcelable(ClientInfo.class.getClassLoader());
        // Restoring converts the stored record back into account info; a null conversion throws
        // here rather than later in nextStep.
        AccountInfo accountInfo = ((AccountRecord) parcel.readParcelable(AccountRecord.class.getClassLoader())).toAccountInfo();
        kotlin.jvm.internal.Intrinsics.checkNotNull(accountInfo);
        this.masterAccount = accountInfo;
    }

    @Override
    public final AuthSdkStep nextStep(AuthSdkPresenter presenter) {
        try {
            ApiRequester apiRequester = presenter.clientChooser;
            OptionalString masterToken = this.masterAccount.getOptionalString();
            // The request id ties this commit to the earlier /3/authorize/submit call made by
            // SubmitStep.
            String requestId = this.result.requestId;
            ResponseParser responseParser = apiRequester.responseParser;
            String masterTokenValue = masterToken.value;
            ApiRequestBuilder requestBuilder = apiRequester.requestCreator.createRequest();
            requestBuilder.setPath("/2/authorize/commit");
            // The master token is sent as an OAuth credential in the consumer authorization
            // header, as SubmitStep also does.
            requestBuilder.addHeader("Ya-Consumer-Authorization", "OAuth " + masterTokenValue);
            requestBuilder.addParam("request_id", requestId);
            AccessToken resultCommit = responseParser.parseTokenResult(apiRequester.execute(requestBuilder.build()));
            return new TokenAuthAction(resultCommit, this.masterAccount.getUid());
        } catch (Exception e) {
            presenter.postError(e);
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.result, i);
        // Writes the login record that the parcel constructor reads back as an AccountRecord.
        parcel.writeParcelable(this.masterAccount.getLoginInfo(), i);
    }
}
