/*
 * Callable that trades a token issued by an outside provider for a token from the backend, through
 * the external_auth_by_external_token endpoint. It takes the base url, the client id and secret,
 * and the extra fields from the requester, then builds the request. It runs the request through
 * the requester and returns what ResponseParser.parseXToken makes of the reply.
 */
package com.yandex.strannik.internal.k.request;

import com.yandex.strannik.internal.StringPair;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.error.ApiException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class ExternalTokenAuthTask implements Callable {


    public final String token;


    public final String provider;


    public final String application;


    public final String scope;


    public final ApiRequester api;

    /**
     * The arguments come as application then provider, the reverse of the order in which the
     * request adds them.
     */
    public ExternalTokenAuthTask(ApiRequester apiRequester, String token, String application, String provider, String scope) {
        this.api = apiRequester;
        this.token = token;
        this.application = application;
        this.provider = provider;
        this.scope = scope;
    }

    @Override
    public Object call() throws ApiException, IOException, JSONException {
        ApiRequester apiRequester = this.api;
        String token = this.token;
        String application = this.application;
        String provider = this.provider;
        String scope = this.scope;
        ApiUrl apiUrl = apiRequester.apiUrl;
        StringPair stringPair = apiRequester.clientPair;
        // The requester's client pair holds the client id first and the client secret second.
        String clientId = stringPair.first;
        String clientSecret = stringPair.second;
        // Extra fields are built with both arguments null, and the map is merged into the form
        // after the explicit parameters.
        Map<String, String> build = apiRequester.extraParams.build((String) null, (String) null);
        // Each call starts from a new builder, so no parameters carry over between calls.
        ApiRequestBuilder createRequest = apiUrl.createRequest();
        createRequest.addPathSegment("/1/external_auth_by_external_token");
        createRequest.addParam("client_id", clientId);
        createRequest.addParam("client_secret", clientSecret);
        createRequest.addParam("token", token);
        createRequest.addParam("provider", provider);
        createRequest.addParam("application", application);
        createRequest.addParam("scope", scope);
        createRequest.addFormFields(build);
        return ResponseParser.parseXToken(apiRequester.execute(createRequest.buildUrl()));
    }
}
