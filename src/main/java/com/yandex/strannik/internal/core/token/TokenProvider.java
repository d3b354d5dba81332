/*
 * Returns a client token (AuthorizationResult) for an account and client id by checking an
 * in-memory cache, then the token database, then the network. A token found in the database is
 * moved into the cache and its row is deleted, so later lookups hit the cache. A network fetch
 * sends the master token and client credentials to the /1/token path of the account's environment,
 * then caches the parsed result. A network failure is reported to the AccountRepository before it
 * is rethrown.
 */
package com.yandex.strannik.internal.core.token;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.AuthorizationResult;
import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.tokens.AccountsCache;
import com.yandex.strannik.internal.tokens.TokenDatabase;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

public final class TokenProvider {

    public final AccountsCache tokenCache;
    public final TokenDatabase database;
    public final EnvironmentRegistry client;
    public final AccountRepository requestHandler;

    public TokenProvider(
            AccountsCache tokenCache,
            TokenDatabase database,
            EnvironmentRegistry client,
            AccountRepository requestHandler,
            DeviceIdHolder deviceIdHolder) {
        this.tokenCache = tokenCache;
        this.database = database;
        this.client = client;
        this.requestHandler = requestHandler;
    }

    /**
     * Looks the token up in the cache, then in the database, and requests a new one otherwise.
     */
    public final AuthorizationResult getToken(AccountInfo requestor, ClientCredentials clientCredentials, AccountRequest accountRequest)
            throws ApiNetworkException, IOException, JSONException, ApiException {
        // The cache is read by uid plus client id; null means a miss.
        AuthorizationResult result = tokenCache.get(requestor.getUid(), clientCredentials.clientId);

        if (result == null) {
            // The database is searched by the account's display name and client id, not by uid.
            result = database.getClientTokenForClientId(requestor.getDisplayName(), clientCredentials.clientId);
            if (result != null) {
                // Order matters here: the token is cached before its row is dropped, so it stays
                // available after the row is removed from the database.
                tokenCache.put(requestor.getUid(), result);
                database.dropClientTokenByTokenValue(result.value);
            }
        }

        // Reached only on a miss in both stores; fetchToken caches what it fetches.
        if (result == null) {
            result = fetchToken(requestor, clientCredentials, accountRequest);
        }

        return result;
    }

    public final AuthorizationResult fetchToken(AccountInfo requestor, ClientCredentials clientCredentials, AccountRequest accountRequest)
            throws ApiNetworkException, IOException, JSONException, ApiException {
        AuthorizationResult result;
        try {
            // The environment in the account's uid selects the requester, which fixes the URL,
            // parser and extra params used below.
            ApiRequester apiRequester = client.forEnvironment(requestor.getUid().environment);
            OptionalString masterToken = requestor.getOptionalString();
            String packageName = accountRequest.packageName;
            String packageSignature = accountRequest.packageSignature;
            ResponseParser responseParser = apiRequester.responseParser;
            ApiUrl apiUrl = apiRequester.apiUrl;
            String masterTokenValue = masterToken.requireValue();
            String clientId = clientCredentials.clientId;
            // Works only with ClientCredentials2; any other ClientCredentials fails here with
            // ClassCastException.
            String clientSecret = ((ClientCredentials2) clientCredentials).clientSecret;
            // Params derived from the calling package name and signature go in first, followed by
            // the four fixed token-exchange fields.
            Map<String, String> params = apiRequester.extraParams.build(packageName, packageSignature);
            ApiRequestBuilder builder = apiUrl.newRequest();
            builder.setPath("/1/token");
            builder.addParams(params);
            // The account's master token is sent as access_token, together with this client's id
            // and secret, to obtain a client token for clientId.
            builder.addParam("grant_type", "x-token");
            builder.addParam("access_token", masterTokenValue);
            builder.addParam("client_id", clientId);
            builder.addParam("client_secret", clientSecret);
            // The parsed token is wrapped with the requested client id, the same id that
            // getToken's cache lookup uses.
            result = AuthorizationResult.create(
                    responseParser.parseToken(apiRequester.execute(builder.build())),
                    clientCredentials.clientId
            );
        } catch (ApiNetworkException e) {
            requestHandler.onNetworkError(requestor);
            throw e;
        }

        // Cached only after the request and parse both succeed.
        tokenCache.put(requestor.getUid(), result);

        return result;
    }

}
