/*
 * Acts on behalf of a stored master account, found by uid among freshly retrieved accounts. Device
 * authorization sends two backend requests in order, submit then commit, each signed with the
 * account's OAuth token. Track submission hands a TrackRequest to the backend's request executor
 * instead. Both operations throw PassportAccountNotFoundException when no account matches the uid.
 * authorize is a second name for submitTrack.
 */
package com.yandex.strannik.internal.helper;

import android.content.Context;

import com.yandex.strannik.api.exception.PassportAccountNotFoundException;
import com.yandex.strannik.api.exception.PassportRuntimeUnknownException;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.error.UnexpectedResponseException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.request.TrackRequest;

import java.io.IOException;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class AccountAuthorizer {

    public final Context context;

    public final EnvironmentRegistry clientChooser;

    public final AccountsRetriever accountsRetriever;

    public AccountAuthorizer(Context context, EnvironmentRegistry clientChooser, AccountsRetriever accountsRetriever) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (clientChooser == null) {
            Intrinsics.checkNotNullParameter(null, "clientChooser");
            throw null;
        } else if (accountsRetriever != null) {
            this.context = context;
            this.clientChooser = clientChooser;
            this.accountsRetriever = accountsRetriever;
        } else {
            Intrinsics.checkNotNullParameter(null, "accountsRetriever");
            throw null;
        }
    }

    /**
     * Confirms a device code for the account. Commit is sent only if submit reported no error. An
     * error from either step becomes an ApiException carrying the first error string, so a failed
     * submit means commit never reaches the backend.
     */
    public final void authorizeDevice(Uid uid, String userCode) throws PassportAccountNotFoundException, IOException, JSONException, ApiException, ApiNetworkException {
        if (uid == null) {
            Intrinsics.checkNotNullParameter(null, "uid");
            throw null;
        } else if (userCode != null) {
            // Accounts are re-read on every call, so an account removed since the last call is
            // reported as not found.
            AccountInfo findMasterAccount = AccountList.findMasterAccount(this.accountsRetriever.retrieve().accounts, (android.accounts.Account) null, uid, (String) null);
            if (findMasterAccount != null) {
                Intrinsics.checkExpressionValueIsNotNull(findMasterAccount, "accountsRetriever.retrie\u2026untNotFoundException(uid)");
                // Only the language part of the current UI locale is sent, e.g. "en" for an en_US
                // locale.
                Locale locale = com.yandex.strannik.internal.ui.base.UiUtil.getCurrentLocale(this.context);
                Intrinsics.checkExpressionValueIsNotNull(locale, "UiUtil.getCurrentLocale(context)");
                String language = locale.getLanguage();
                // The backend is chosen by the uid's environment, not by a global setting.
                ApiRequester apiRequester = this.clientChooser.getBackendClient(uid.environment);
                Intrinsics.checkExpressionValueIsNotNull(apiRequester, "clientChooser.getBackendClient(uid.environment)");
                OptionalString submitToken = findMasterAccount.getOptionalString();
                ApiUrl submitUrl = apiRequester.apiUrl;
                String submitTokenValue = submitToken.requireValue();
                String submitClientId = apiRequester.clientInfo.clientId;
                ApiRequestBuilder submitBuilder = submitUrl.newRequestBuilder();
                submitBuilder.setPath("/1/device/authorize/submit/");
                // The account's token goes into the consumer authorization header as "OAuth
                // <token>". The same form is used for commit.
                submitBuilder.addHeader("Ya-Consumer-Authorization", "OAuth " + submitTokenValue);
                submitBuilder.addFormParam("code", userCode);
                // the helper adds client_id and language to the builder and builds the request
                String submitError = ResponseParser.getFirstError(ResponseParser.readJson(apiRequester.execute(submitBuilder.addFormParam("client_id", submitClientId).addFormParam("language", language).build())), "errors");
                // A null first error means the submit response carried no errors, and only then
                // does the commit step run.
                if (submitError == null) {
                    // The commit request repeats the submit request's parameters, changing only
                    // the path.
                    OptionalString commitToken = findMasterAccount.getOptionalString();
                    ApiUrl commitUrl = apiRequester.apiUrl;
                    String commitTokenValue = commitToken.requireValue();
                    String commitClientId = apiRequester.clientInfo.clientId;
                    ApiRequestBuilder commitBuilder = commitUrl.newRequestBuilder();
                    commitBuilder.setPath("/1/device/authorize/commit/");
                    commitBuilder.addHeader("Ya-Consumer-Authorization", "OAuth " + commitTokenValue);
                    commitBuilder.addFormParam("code", userCode);
                    String commitError = ResponseParser.getFirstError(ResponseParser.readJson(apiRequester.execute(commitBuilder.addFormParam("client_id", commitClientId).addFormParam("language", language).build())), "errors");
                    if (commitError != null) {
                        throw new ApiException(commitError);
                    }
                    return;
                }
                throw new ApiException(submitError);
            }
            throw new PassportAccountNotFoundException(uid);
        } else {
            Intrinsics.checkNotNullParameter(null, "userCode");
            throw null;
        }
    }

    /**
     * Attaches a track to the account's session through the request executor. Accounts whose flags
     * equal exactly 12 or 10 are rejected with PassportRuntimeUnknownException before any network
     * work.
     */
    public final void submitTrack(Uid uid, String trackId) throws PassportAccountNotFoundException, IOException, JSONException, ApiException, ApiNetworkException, UnexpectedResponseException, PassportRuntimeUnknownException {
        if (uid == null) {
            Intrinsics.checkNotNullParameter(null, "uid");
            throw null;
        } else if (trackId != null) {
            AccountInfo findMasterAccount = AccountList.findMasterAccount(this.accountsRetriever.retrieve().accounts, (android.accounts.Account) null, uid, (String) null);
            if (findMasterAccount != null) {
                Intrinsics.checkExpressionValueIsNotNull(findMasterAccount, "accountsRetriever.retrie\u2026untNotFoundException(uid)");
                // getFlags is read twice, once per comparison.
                if (findMasterAccount.getFlags() == 12 || findMasterAccount.getFlags() == 10) {
                    throw new PassportRuntimeUnknownException("Unsupported account type: " + findMasterAccount.getFlags());
                }
                ApiRequester apiRequester = this.clientChooser.getBackendClient(uid.environment);
                OptionalString optionalString = findMasterAccount.getOptionalString();
                // The executor receives the uid and track id as well as the request. Its
                // exceptions pass straight to the caller.
                apiRequester.requestExecutor.execute(new TrackRequest(apiRequester, optionalString, trackId), uid, trackId);
                return;
            }
            throw new PassportAccountNotFoundException(uid);
        } else {
            Intrinsics.checkNotNullParameter(null, "trackId");
            throw null;
        }
    }

    // submitTrack under the name the account operations call it by.
    public final void authorize(Uid uid, String trackId) throws PassportAccountNotFoundException, IOException, JSONException, ApiException, ApiNetworkException, UnexpectedResponseException, PassportRuntimeUnknownException {
        submitTrack(uid, trackId);
    }
}
