// Part of the stand-in for the app's HTTP API server (see ApiStubServer): maps a method and a path
// to its handler and writes the handler's answer.
package stub.api;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ApiRoutes {
    public interface Handler {
        ApiAnswer handle(ApiCall call) throws Exception;
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    public void get(String path, Handler handler) {
        handlers.put("GET " + path, handler);
    }

    public void post(String path, Handler handler) {
        handlers.put("POST " + path, handler);
    }

    void dispatch(HttpExchange exchange) throws IOException {
        ApiAnswer answer;
        try {
            ApiCall call = new ApiCall(exchange);
            Handler handler = handlers.get(call.method + " " + call.path);
            answer = handler != null ? handler.handle(call) : ApiAnswer.error(404, "not_found", "no endpoint " + call.path);
        } catch (Exception e) {
            answer = ApiAnswer.error(500, "internal", String.valueOf(e));
        }
        byte[] body = answer.data != null ? answer.data : answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                answer.contentType != null ? answer.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
