// Stand-in for the sign-in SDK's exchange of an account's master token for a client's token, missing from this
// checkout. It asks the sign-in server (the setting passport.backend.url; SignInServerStandIn here) at /1/token,
// through BackendClient.
package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.TokenSource;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.network.exception.AuthException;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.exception.InvalidTokenException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import static com.yandex.passport.internal.network.client.BackendClient.encode;

public class TokenProvider {
    public ClientToken fetchToken(AuthAccount account, TokenSource tokenSource, Environment environment)
            throws IOException, JSONException, AuthException, InvalidTokenException {
        String masterToken = account.getMasterToken().getValue();
        if (masterToken == null || account.getMasterToken().isInvalid()) {
            throw new InvalidTokenException("no master token for " + account.getUid());
        }
        String body = "grant_type=x-token&access_token=" + encode(masterToken)
                + "&client_id=" + encode(tokenSource.clientId) + "&client_secret=" + encode(tokenSource.clientSecret);
        JSONObject answer = new BackendClient(environment).post("/1/token", null, body);
        String error = answer.optString("error", null);
        if ("invalid_grant".equals(error)) {
            throw new InvalidTokenException(error);
        } else if (error != null) {
            throw new AuthException(error);
        }
        return new ClientToken(answer.getString("access_token"), tokenSource.clientId);
    }
}
