// Stand-in for the sign-in SDK's exchange of an account's master token for a client's token, missing from this
// checkout. It asks the sign-in server (the setting passport.backend.url; SignInServerStandIn here) at /1/token.
package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.TokenSource;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.network.exception.AuthException;
import com.yandex.passport.internal.network.exception.InvalidTokenException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class TokenProvider {
    public ClientToken fetchToken(AuthAccount account, TokenSource tokenSource, Environment environment)
            throws IOException, JSONException, AuthException, InvalidTokenException {
        String masterToken = account.getMasterToken().getValue();
        if (masterToken == null || account.getMasterToken().isInvalid()) {
            throw new InvalidTokenException("no master token for " + account.getUid());
        }
        String backend = System.getProperty("passport.backend.url");
        if (backend == null) {
            throw new IOException("no sign-in server set (passport.backend.url) for " + environment);
        }
        String body = "grant_type=x-token&access_token=" + encode(masterToken)
                + "&client_id=" + encode(tokenSource.clientId) + "&client_secret=" + encode(tokenSource.clientSecret);
        HttpURLConnection connection = (HttpURLConnection) new URL(backend + "/1/token").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            JSONObject answer = new JSONObject(read(connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream()));
            String error = answer.optString("error", null);
            if ("invalid_grant".equals(error)) {
                throw new InvalidTokenException(error);
            } else if (error != null) {
                throw new AuthException(error);
            }
            return new ClientToken(answer.getString("access_token"), tokenSource.clientId);
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "{}";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
