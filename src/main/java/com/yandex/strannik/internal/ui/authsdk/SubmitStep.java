/*
 * Sends the account's master token, client id, language, response type, analytics values and each
 * requested scope to /3/authorize/submit. The parsed client info becomes an AccountAuthAction for
 * the consent screen. An ApiNetworkException invalidates the account, asks the view to reopen the
 * login router for that uid with request code 400, and yields an AuthFinishAction. Other I/O, JSON
 * or API errors are posted and end the loop with null. Only the account's login record is
 * parcelled.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountRecord;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.response.ClientInfo;
import com.yandex.strannik.internal.ui.base.IntentCreator;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class SubmitStep extends AuthSdkStep implements Parcelable {
    public static final Creator<SubmitStep> CREATOR = new Creator<SubmitStep>() {
        @Override
        public final SubmitStep createFromParcel(Parcel parcel) {
            return new SubmitStep(parcel, (byte) 0);
        }

        @Override
        public final SubmitStep[] newArray(int i) {
            return new SubmitStep[i];
        }
    };

    public final AccountInfo masterAccount;

    public SubmitStep(AccountInfo accountInfo) {
        this.masterAccount = accountInfo;
    }

    public SubmitStep(Parcel parcel, byte b) {
        super((byte) 0);
        AccountInfo accountInfo = ((AccountRecord) parcel.readParcelable(AccountRecord.class.getClassLoader())).toAccountInfo();
        kotlin.jvm.internal.Intrinsics.checkNotNull(accountInfo);
        this.masterAccount = accountInfo;
    }

    @Override
    public final AuthSdkStep nextStep(AuthSdkPresenter presenter) {
        try {
            // The UI language string resource goes through resolveLanguage to produce the language
            // parameter.
            String language = presenter.clientChooser.resolveLanguage(null,
                    presenter.application.getString(R.string.passport_ui_language));
            ApiRequester apiRequester = presenter.clientChooser;
            OptionalString masterToken = this.masterAccount.getOptionalString();
            String clientId = presenter.clientId;
            List<String> scopes = presenter.scopes;
            String responseType = presenter.responseType;
            String masterTokenValue = masterToken.value;
            Map<String, String> analyticalData = apiRequester.analyticsHelper.getAnalyticalData(null, null);
            ApiRequestBuilder requestBuilder = apiRequester.requestCreator.createRequest();
            requestBuilder.setPath("/3/authorize/submit");
            requestBuilder.addHeader("Ya-Consumer-Authorization", "OAuth " + masterTokenValue);
            requestBuilder.addParam("client_id", clientId);
            requestBuilder.addParam("language", language);
            requestBuilder.addParam("force_confirm", "true");
            requestBuilder.addParam("response_type", responseType);
            requestBuilder.addParams(analyticalData);
            // Each scope is added as its own requested_scopes parameter; two scopes add two
            // entries, and an empty list adds none.
            for (String scope : scopes) {
                requestBuilder.addParam("requested_scopes", scope);
            }
            ClientInfo resultSubmit = ResponseParser.parseClientInfo(apiRequester.execute(requestBuilder.build()));
            return new AccountAuthAction(resultSubmit, this.masterAccount);
        } catch (ApiNetworkException e) {
            // The account is invalidated first, then the router intent for its uid is posted with
            // request code 400, the code onActivityResult handles.
            presenter.uidRetriever.invalidate(this.masterAccount);
            Uid uid = this.masterAccount.getUid();
            presenter.viewActions.postValue(new IntentCreator(new AccountRouterIntentFactory(presenter, uid), 400));

            // onActivityResult casts the current step to AuthFinishAction when the router comes
            // back cancelled, so this result is what it reads.
            return new AuthFinishAction(this.masterAccount.getUid(), true);
        } catch (IOException | JSONException | ApiException e) {
            // Posting and returning null leaves SubmitStep current, so a retry repeats the submit
            // request.
            presenter.postError(e);
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the login record is written; the parcel constructor rebuilds the account from it
        // and throws if that fails.
        parcel.writeParcelable(this.masterAccount.getLoginInfo(), i);
    }
}
