// Stand-in for the card wallet's servers (card binding, payment methods, payments and the bin lookup). It is a
// plain HTTP server on 127.0.0.1 in this JVM: bound cards are kept in memory per token, and a payment always
// answers unpaid. start() points the wallet's setting NetworkModule.SERVER_URL_SETTING at it.
package com.yandex.auth.wallet.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class WalletServerStandIn {
    /** System property read by com.yandex.auth.wallet.di.NetworkModule (same name as its SERVER_URL_SETTING). */
    public static final String SERVER_URL_SETTING = "wallet.server.url";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final AtomicInteger nextCardId = new AtomicInteger(1);
    /** Bound cards by the token of their owner, in binding order. */
    private final Map<String, Map<String, Map<String, String>>> cardsByToken = new LinkedHashMap<>();

    private WalletServerStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one) and points the wallet at it. */
    public static WalletServerStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WalletServerStandIn standIn = new WalletServerStandIn(server);
        server.createContext("/", standIn::handle);
        server.start();
        System.setProperty(SERVER_URL_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return standIn;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty(SERVER_URL_SETTING);
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/bin-")) {
                binInfo(exchange, path.substring("/bin-".length()));
                return;
            }
            JsonObject params = readParams(exchange);
            switch (path) {
                case "/api/list_payment_methods":
                    listPaymentMethods(exchange, params);
                    break;
                case "/api/bind_card":
                    bindCard(exchange, params);
                    break;
                case "/api/unbind_card":
                    unbindCard(exchange, params);
                    break;
                case "/api/supply_payment_data":
                    supplyPaymentData(exchange, params);
                    break;
                default:
                    send(exchange, 404, error("invalid_request", null, "unknown method " + path));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_request", null, String.valueOf(e.getMessage())));
        }
    }

    private JsonObject readParams(HttpExchange exchange) throws IOException {
        JsonElement body = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("params")) {
            return new JsonObject();
        }
        return body.getAsJsonObject().getAsJsonObject("params");
    }

    private static String string(JsonObject params, String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The owner's cards, or null (and a no_auth answer sent) when the request has no token. */
    private Map<String, Map<String, String>> cardsOf(HttpExchange exchange, JsonObject params) throws IOException {
        String token = string(params, "token");
        if (token == null || token.isEmpty()) {
            send(exchange, 401, error("no_auth", null, "token required"));
            return null;
        }
        synchronized (cardsByToken) {
            return cardsByToken.computeIfAbsent(token, key -> new LinkedHashMap<>());
        }
    }

    private void listPaymentMethods(HttpExchange exchange, JsonObject params) throws IOException {
        Map<String, Map<String, String>> cards = cardsOf(exchange, params);
        if (cards == null) {
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        synchronized (cardsByToken) {
            answer.put("payment_methods", new ArrayList<>(cards.values()));
        }
        send(exchange, 200, answer);
    }

    private void bindCard(HttpExchange exchange, JsonObject params) throws IOException {
        Map<String, Map<String, String>> cards = cardsOf(exchange, params);
        if (cards == null) {
            return;
        }
        String number = digits(string(params, "card_number"));
        String month = string(params, "expiration_month");
        String year = string(params, "expiration_year");
        String cvn = string(params, "cvn");
        if (number.length() < 12 || number.length() > 19 || !luhn(number)
                || cvn == null || !cvn.matches("\\d{3,4}")) {
            send(exchange, 400, error("error", "invalid_processing_request", "invalid card data"));
            return;
        }
        int expiryMonth;
        int expiryYear;
        try {
            expiryMonth = Integer.parseInt(month);
            expiryYear = Integer.parseInt(year);
        } catch (NumberFormatException | NullPointerException e) {
            send(exchange, 400, error("error", "invalid_processing_request", "invalid expiry date"));
            return;
        }
        if (expiryYear < 100) {
            expiryYear += 2000;
        }
        Calendar now = Calendar.getInstance();
        int currentMonths = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        if (expiryMonth < 1 || expiryMonth > 12 || expiryYear * 12 + expiryMonth - 1 < currentMonths) {
            send(exchange, 400, error("error", "expired_card", "card expired"));
            return;
        }
        String id = "card-x" + Integer.toHexString(0x1000 + nextCardId.getAndIncrement());
        Map<String, String> card = new LinkedHashMap<>();
        card.put("currency", "RUB");
        card.put("id", id);
        card.put("name", "");
        card.put("number", number.substring(0, 6) + "****" + number.substring(number.length() - 4));
        card.put("system", system(number));
        card.put("proto", "trust");
        synchronized (cardsByToken) {
            cards.put(id, card);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.put("payment_method", id);
        send(exchange, 200, answer);
    }

    private void unbindCard(HttpExchange exchange, JsonObject params) throws IOException {
        Map<String, Map<String, String>> cards = cardsOf(exchange, params);
        if (cards == null) {
            return;
        }
        Map<String, String> removed;
        synchronized (cardsByToken) {
            removed = cards.remove(string(params, "card"));
        }
        if (removed == null) {
            send(exchange, 400, error("invalid_request", null, "no such card"));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        send(exchange, 200, answer);
    }

    /** Payments are never taken here: the answer is always unpaid. */
    private void supplyPaymentData(HttpExchange exchange, JsonObject params) throws IOException {
        if (cardsOf(exchange, params) == null) {
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "unpaid");
        send(exchange, 200, answer);
    }

    private void binInfo(HttpExchange exchange, String bin) throws IOException {
        String system = system(digits(bin));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("name", system);
        switch (system) {
            case "VISA":
                answer.put("color", "#1A1F71");
                answer.put("text_color", "#FFFFFF");
                break;
            case "MasterCard":
                answer.put("color", "#222222");
                answer.put("text_color", "#FFFFFF");
                break;
            case "MIR":
                answer.put("color", "#0F754E");
                answer.put("text_color", "#FFFFFF");
                break;
            default:
                answer.put("color", "#F0F0F0");
                answer.put("text_color", "#000000");
                break;
        }
        send(exchange, 200, answer);
    }

    private static String system(String number) {
        if (number.startsWith("4")) {
            return "VISA";
        }
        if (number.length() >= 4) {
            int four = Integer.parseInt(number.substring(0, 4));
            if (four >= 2200 && four <= 2204) {
                return "MIR";
            }
            if ((four >= 5100 && four <= 5599) || (four >= 2221 && four <= 2720)) {
                return "MasterCard";
            }
        }
        return "UNKNOWN";
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static Map<String, Object> error(String status, String code, String description) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        if (code != null) {
            answer.put("code", code);
        }
        answer.put("description", description);
        return answer;
    }

    private void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
