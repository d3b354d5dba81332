// Part of the stand-in for the app's HTTP API server (see ApiStubServer): one request as the
// handlers read it.
package stub.api;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ApiCall {
    public final String method;
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    /** The session key of "Authorization: Bearer <key>", or null. */
    public final String sessionKey;
    public final String body;
    /** The raw body, for uploads. */
    public final byte[] bytes;
    public final String contentType;

    ApiCall(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        sessionKey = auth != null && auth.startsWith("Bearer ") && auth.length() > 7 ? auth.substring(7) : null;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
            body = new String(bytes, StandardCharsets.UTF_8);
        }
        contentType = exchange.getRequestHeaders().getFirst("Content-Type");
    }

    /** The body as a JSON object; an empty or broken body gives an empty object. */
    public JSONObject json() {
        try {
            return body.isEmpty() ? new JSONObject() : new JSONObject(body);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
