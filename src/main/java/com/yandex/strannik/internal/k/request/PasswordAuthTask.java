/*
 * Callable that signs in with an email and password through the backend's
 * external_auth_by_password endpoint. It takes the base url, client credentials and extra fields
 * from the requester and sends them with the password and email. It runs the request through the
 * requester and parses the reply with ResponseParser.parseXTokenWithImapHint, which can throw
 * ImapException.
 */
package com.yandex.strannik.internal.k.request;

import com.yandex.strannik.internal.StringPair;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.ui.social.gimap.ImapException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class PasswordAuthTask implements Callable {


    public final String email;


    public final String password;


    public final ApiRequester api;

    /**
     * The arguments come as email then password, while the request adds the password first.
     */
    public PasswordAuthTask(ApiRequester apiRequester, String email, String password) {
        this.api = apiRequester;
        this.email = email;
        this.password = password;
    }

    @Override
    public Object call() throws ImapException, IOException, JSONException {
        ApiRequester apiRequester = this.api;
        String email = this.email;
        String password = this.password;
        ApiUrl apiUrl = apiRequester.apiUrl;
        StringPair stringPair = apiRequester.clientPair;
        String clientId = stringPair.first;
        String clientSecret = stringPair.second;
        // Extra fields are built with both arguments null and merged last, after the credentials.
        Map<String, String> build = apiRequester.extraParams.build((String) null, (String) null);
        ApiRequestBuilder createRequest = apiUrl.createRequest();
        createRequest.addPathSegment("/1/external_auth_by_password");
        createRequest.addParam("client_id", clientId);
        createRequest.addParam("client_secret", clientSecret);
        createRequest.addParam("password", password);
        createRequest.addParam("email", email);
        createRequest.addFormFields(build);
        return ResponseParser.parseXTokenWithImapHint(apiRequester.execute(createRequest.buildUrl()));
    }
}
