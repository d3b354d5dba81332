/*
 * Submits a phone number to the backend for binding to an existing account and returns the updated
 * binding state. bindPhone first finds the account by the uid in the state and makes sure a track
 * exists. It then fetches display language and country for that track, and posts number, language,
 * country and track id with the account's OAuth token. The server's reply supplies the new track
 * id, the resend deadline and the phone number kept in the returned state.
 */
package com.yandex.strannik.internal.ui.bind_phone;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.PhoneConfirmation;

public final class BindPhoneInteractor {

    public final EnvironmentRegistry accountProvider;

    public final AccountsRetriever clientFactory;

    public final AccountRepository loginHelper;

    public BindPhoneInteractor(EnvironmentRegistry accountProvider,
                               AccountsRetriever clientFactory,
                               AccountRepository loginHelper) {
        this.accountProvider = accountProvider;
        this.clientFactory = clientFactory;
        this.loginHelper = loginHelper;
    }

    public final BindPhoneProperties bindPhone(
            BindPhoneProperties phoneState,
            String phoneNumber,
            String language) throws Exception {
        // The uid comes from getContext, which throws if the login properties carry no bind-phone
        // parameters.
        AccountInfo account = clientFactory.migrateAndRetrieve()
                .getAccount(phoneState.getContext().uid);

        if (account == null) {
            // This code makes the number screen restart binding instead of showing an error.
            throw new Exception("account.not_found");
        }

        // The token wrapper; requireValue inside the try extracts the actual OAuth token.
        OptionalString token = account.getOptionalString();
        try {
            ApiRequester backendClient = accountProvider.getRequester(phoneState.getContext().uid.environment);
            // A track is created only when the state has none, so a repeated submit reuses the
            // existing track.
            if (phoneState.trackId == null) {
                String aliasTrackId = backendClient.createTrack("authorize", TAG);
                phoneState = phoneState.withTrackId(aliasTrackId);
            }
            // Both lookups use the track id ensured above, so they must come after the creation
            // step.
            String displayLanguage = backendClient.getDisplayLanguage(phoneState.requireTrackId(), language);
            String country = backendClient.getCountry(phoneState.requireTrackId());
            Environment environment = phoneState.getContext().uid.environment;
            // Fetches the requester for the same environment again; the submit request below is
            // built and executed through this second one.
            ApiRequester backendClient2 = accountProvider.getRequester(environment);
            String trackId = phoneState.requireTrackId();
            ApiUrl apiUrl = backendClient2.apiUrl;
            String oauthToken = token.requireValue();
            ApiRequestBuilder builder = apiUrl.createRequest();
            builder.setPath("/2/bundle/phone/bind_simple_or_confirm_bound/submit/");
            builder.addHeader("Ya-Consumer-Authorization", "OAuth ".concat(String.valueOf(oauthToken)));
            builder.addParam("number", phoneNumber);
            builder.addParam("display_language", displayLanguage);
            builder.addParam("country", country);
            builder.addParam("track_id", trackId);
            PhoneConfirmation result = ResponseParser.parsePhoneConfirmation(backendClient2.execute(builder.build()));
            // Records the number the user entered and switches to the track id returned by the
            // server.
            phoneState = phoneState
                    .withPhoneNumber(phoneNumber)
                    .withTrackId(result.trackId);
            // Built with the constructor because no with-method sets denyResendUntil or the token.
            // The token kept is the one used for this request.
            BindPhoneProperties confirmedState = new BindPhoneProperties(
                    phoneState.properties,
                    phoneState.trackId,
                    phoneState.phoneNumber,
                    phoneState.packageName,
                    result.denyResendUntil, token, phoneState.loginAction);
            // The phone number from the response replaces the entered one in the returned state.
            return confirmedState.withPhoneNumber(result.phoneNumber);
        } catch (ApiNetworkException e) {
            loginHelper.invalidateToken(account);
            throw new ApiException("oauth_token.invalid");
        }
    }

    public static final String TAG = null;
}
