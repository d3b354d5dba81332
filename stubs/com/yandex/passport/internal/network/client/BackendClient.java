// Stand-in for the sign-in SDK's back-end client of one environment, missing from this checkout. It asks the
// sign-in server (the setting passport.backend.url; SignInServerStandIn here), as the older copy's ApiRequester
// does for the same steps.
package com.yandex.passport.internal.network.client;

import com.yandex.passport.internal.AuthCredentials;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.exception.AuthException;
import com.yandex.passport.internal.network.exception.InvalidTokenException;

import org.json.JSONArray;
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

public class BackendClient {
    private final Environment environment;

    public BackendClient(Environment environment) {
        this.environment = environment;
    }

    /**
     * Submits a phone number to bind to the account whose master token is given, on the given track (a new one when
     * none): the server's answer, with its track id and the number as it reads it.
     */
    public JSONObject bindPhone(AuthCredentials token, String trackId, String number, String country)
            throws IOException, JSONException, AuthException, InvalidTokenException {
        JSONObject answer = post("/2/bundle/phone/bind_simple_or_confirm_bound/submit/", "OAuth " + token.getMasterTokenValue(),
                "number=" + encode(number) + "&country=" + encode(country) + "&track_id=" + encode(trackId));
        check(answer);
        return answer;
    }

    /** Commits the SMS code of a phone-binding track on behalf of the account whose master token is given. */
    public void confirmPhone(AuthCredentials token, String trackId, String code)
            throws IOException, JSONException, AuthException, InvalidTokenException {
        JSONObject answer = post("/1/bundle/phone/confirm/commit/", "OAuth " + token.getMasterTokenValue(),
                "track_id=" + encode(trackId) + "&code=" + encode(code));
        check(answer);
    }

    private static void check(JSONObject answer) throws JSONException, AuthException, InvalidTokenException {
        if (!"ok".equals(answer.optString("status"))) {
            JSONArray errors = answer.optJSONArray("errors");
            String error = errors != null && errors.length() > 0 ? errors.getString(0) : answer.optString("status");
            if ("oauth_token.invalid".equals(error)) {
                throw new InvalidTokenException(error);
            }
            throw new AuthException(error);
        }
    }

    /** Posts the form to the sign-in server, with the authorization header when one is given; the answer's JSON. */
    public JSONObject post(String path, String authorization, String body) throws IOException, JSONException {
        String backend = System.getProperty("passport.backend.url");
        if (backend == null) {
            throw new IOException("no sign-in server set (passport.backend.url) for " + environment);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(backend + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (authorization != null) {
                connection.setRequestProperty("Ya-Consumer-Authorization", authorization);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return new JSONObject(read(connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream()));
        } finally {
            connection.disconnect();
        }
    }

    public static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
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
