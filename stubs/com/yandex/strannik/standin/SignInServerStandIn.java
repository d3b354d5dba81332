// Stand-in for the sign-in backend that the sign-in SDK talks to. It is a plain HTTP server on 127.0.0.1 in this
// JVM: accounts made on it (createAccount) are kept in memory; signing in by login and password hands out a
// master token (x-token), the account's short info is read with it, and an x-token is exchanged for a client
// token. The sign-in screens first open a track for the typed login (whether it may sign in or only register)
// and then send the password with the track. A registration opens a track for a phone number and makes the
// account (login, password, names) on it, remembering the number's account. A signed-in account binds a phone
// number on a bind track (the number submitted with its master token, then the code committed), after which the
// number's account is that one. A signed-in account authorizes another device's open sign-in track with its master
// token, after which the track is that account's. start() points the SDK's setting BACKEND_URL_SETTING at it.
package com.yandex.strannik.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class SignInServerStandIn {
    /** System property read by the SDK's properties (AccountRequest) for its production backend address. */
    public static final String BACKEND_URL_SETTING = "passport.backend.url";

    /** An account made on this server. */
    public static final class Account {
        public final long uid;
        public final String login;
        public final String password;
        public final String firstName;
        public final String lastName;

        Account(long uid, String login, String password, String firstName, String lastName) {
            this.uid = uid;
            this.login = login;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    private final HttpServer server;
    private final AtomicLong nextUid = new AtomicLong(1130000000L);
    private final Map<String, Account> accountsByLogin = new LinkedHashMap<>();
    /** The logins of the accounts made as another provider's mail address (mailish accounts). */
    private final Set<String> mailishLogins = new HashSet<>();
    private final Map<String, Account> accountsByMasterToken = new HashMap<>();
    private final Map<String, Account> accountsByClientToken = new HashMap<>();
    /** The login each open sign-in track was started for. */
    private final Map<String, String> loginsByTrack = new HashMap<>();
    /** The phone number each open registration track was started for, and the accounts registered with one. */
    private final Map<String, String> phonesByTrack = new HashMap<>();
    private final Map<String, Account> accountsByPhone = new HashMap<>();
    /** The account and phone number of each open bind track. */
    private final Map<String, Account> accountsByBindTrack = new HashMap<>();
    private final Map<String, String> phonesByBindTrack = new HashMap<>();

    private SignInServerStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one) and points the SDK at it. */
    public static SignInServerStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SignInServerStandIn standIn = new SignInServerStandIn(server);
        server.createContext("/", standIn::handle);
        server.start();
        System.setProperty(BACKEND_URL_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        return standIn;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty(BACKEND_URL_SETTING);
        server.stop(0);
    }

    /** Makes an account that can then sign in; returns its uid. */
    public synchronized long createAccount(String login, String password, String firstName, String lastName) {
        Account account = new Account(nextUid.getAndIncrement(), login, password, firstName, lastName);
        accountsByLogin.put(login, account);
        return account.uid;
    }

    /** Makes an account for another provider's mail address (a mailish account, alias type 12); returns its uid. */
    public synchronized long createMailishAccount(String email, String password, String firstName, String lastName) {
        mailishLogins.add(email);
        return createAccount(email, password, firstName, lastName);
    }

    /** Whether a client token handed out by this server is still valid. */
    public synchronized boolean isClientTokenValid(String clientToken) {
        return accountsByClientToken.containsKey(clientToken);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Map<String, String> params = readParams(exchange);
            JSONObject answer;
            synchronized (this) {
                switch (path) {
                    case "/1/standin/password_auth/":
                        answer = signIn(params);
                        break;
                    case "/1/external_auth_by_password":
                        // The mail (gimap) sign-in: the account's login is the mail address.
                        params.put("login", params.get("email"));
                        answer = signIn(params);
                        break;
                    case "/1/external_auth_by_password_ex":
                        // The same by the address's mail server settings: the account's password is the IMAP one.
                        params.put("login", params.get("email"));
                        params.put("password", params.get("imap_password"));
                        answer = signIn(params);
                        break;
                    case "/1/bundle/mobile/start/":
                        answer = startTrack(params);
                        break;
                    case "/1/bundle/phone/confirm/code/":
                        answer = new JSONObject().put("status", "ok");
                        break;
                    case "/2/bundle/phone/bind_simple_or_confirm_bound/submit/":
                        answer = submitBindPhone(exchange, params);
                        break;
                    case "/1/bundle/phone/confirm/commit/":
                        answer = commitBindPhone(exchange, params);
                        break;
                    case "/1/bundle/phone/confirm/submit/":
                    case "/1/bundle/restore/login/submit/":
                        answer = onRegistrationTrack(params);
                        break;
                    case "/1/bundle/mobile/restore_login/":
                        answer = accountsOfPhone(params);
                        break;
                    case "/1/bundle/mobile/register/":
                        answer = register(params);
                        break;
                    case "/1/bundle/auth/track/":
                        answer = authorizeTrack(params);
                        break;
                    case "/1/standin/password_auth/track/":
                        answer = signInOnTrack(params);
                        break;
                    case "/1/standin/account_info/":
                        answer = shortInfo(exchange);
                        break;
                    case "/1/token":
                        answer = clientToken(params);
                        break;
                    default:
                        answer = error("method.not_found");
                        send(exchange, 404, answer);
                        return;
                }
            }
            send(exchange, 200, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private JSONObject signIn(Map<String, String> params) throws JSONException {
        Account account = accountsByLogin.get(params.get("login"));
        JSONObject status = new JSONObject();
        if (account == null) {
            return new JSONObject().put("status", status.put("status", 0).put("phrase", "account.not_found").put("trace", params.get("login")));
        }
        if (!account.password.equals(params.get("password"))) {
            return new JSONObject().put("status", status.put("status", 0).put("phrase", "password.not_matched").put("trace", account.login));
        }
        String masterToken = newMasterToken(account);
        return new JSONObject().put("status", status.put("status", 1)).put("xtoken", masterToken);
    }

    private JSONObject startTrack(Map<String, String> params) throws JSONException {
        String login = params.get("login");
        String trackId = "track-" + UUID.randomUUID();
        loginsByTrack.put(trackId, login);
        boolean known = login != null && accountsByLogin.containsKey(login);
        JSONObject answer = new JSONObject().put("status", "ok").put("track_id", trackId)
                .put("can_authorize", known).put("can_register", !known);
        if (known) {
            answer.put("primary_alias_type", 1).put("auth_methods", new org.json.JSONArray().put("password"));
        }
        String phone = params.get("phone_number");
        if (phone != null) {
            phonesByTrack.put(trackId, phone);
            answer.put("phone_number", new JSONObject().put("international", phone).put("e164", phone));
        }
        return answer;
    }

    /** A step of a registration on its phone number's track (the code sent, the accounts of the number looked up). */
    private JSONObject onRegistrationTrack(Map<String, String> params) throws JSONException {
        String phone = phonesByTrack.get(params.get("track_id"));
        if (phone == null) {
            return error("track.not_found");
        }
        return new JSONObject().put("status", "ok").put("track_id", params.get("track_id")).put("number", phone);
    }

    /** Opens (or keeps) a bind track for the account of the master token and the number given. */
    private JSONObject submitBindPhone(HttpExchange exchange, Map<String, String> params) throws JSONException {
        Account account = accountOfMasterToken(exchange.getRequestHeaders().getFirst("Ya-Consumer-Authorization"));
        String number = params.get("number");
        if (account == null) {
            return error("oauth_token.invalid");
        }
        if (number == null || number.isEmpty()) {
            return error("phone_number.invalid");
        }
        String trackId = params.get("track_id");
        if (trackId == null || trackId.isEmpty()) {
            trackId = "track-" + UUID.randomUUID();
        }
        accountsByBindTrack.put(trackId, account);
        phonesByBindTrack.put(trackId, number);
        return new JSONObject().put("status", "ok").put("track_id", trackId)
                .put("number", new JSONObject().put("international", number).put("e164", number));
    }

    /** Commits a bind track's code (as the registration's code step, any code is taken): the number is the account's. */
    private JSONObject commitBindPhone(HttpExchange exchange, Map<String, String> params) throws JSONException {
        String trackId = params.get("track_id");
        Account account = accountsByBindTrack.get(trackId);
        if (account == null) {
            return error("track.not_found");
        }
        if (accountOfMasterToken(exchange.getRequestHeaders().getFirst("Ya-Consumer-Authorization")) != account) {
            return error("oauth_token.invalid");
        }
        accountsByPhone.put(phonesByBindTrack.remove(trackId), account);
        accountsByBindTrack.remove(trackId);
        return new JSONObject().put("status", "ok");
    }

    /** A new master token (x-token) of the account. */
    private String newMasterToken(Account account) {
        String masterToken = "x-" + UUID.randomUUID();
        accountsByMasterToken.put(masterToken, account);
        return masterToken;
    }

    /** The answer of a refused request: its error code. */
    private static JSONObject error(String code) throws JSONException {
        return new JSONObject().put("status", "error").put("errors", new org.json.JSONArray().put(code));
    }

    /** The account whose master token an "OAuth ..." authorization header carries; null when none. */
    private Account accountOfMasterToken(String authorization) {
        String masterToken = authorization != null && authorization.startsWith("OAuth ") ? authorization.substring(6) : null;
        return masterToken == null ? null : accountsByMasterToken.get(masterToken);
    }

    private JSONObject accountsOfPhone(Map<String, String> params) throws JSONException {
        JSONObject answer = onRegistrationTrack(params);
        org.json.JSONArray accounts = new org.json.JSONArray();
        Account account = accountsByPhone.get(phonesByTrack.get(params.get("track_id")));
        if (account != null) {
            accounts.put(new JSONObject().put("uid", String.valueOf(account.uid)).put("login", account.login)
                    .put("avatar_url", "http://127.0.0.1:" + getPort() + "/avatar/" + account.uid));
        }
        return answer.put("accounts", accounts);
    }

    /** Makes the account of a registration track (its phone number's) and signs it in. */
    private JSONObject register(Map<String, String> params) throws JSONException {
        String phone = phonesByTrack.get(params.get("track_id"));
        String login = params.get("login");
        if (phone == null) {
            return error("track.not_found");
        }
        if (login == null || login.isEmpty() || accountsByLogin.containsKey(login)) {
            return error("login.not_available");
        }
        createAccount(login, params.get("password"), params.get("firstname"), params.get("lastname"));
        Account account = accountsByLogin.get(login);
        accountsByPhone.put(phone, account);
        phonesByTrack.remove(params.get("track_id"));
        String masterToken = newMasterToken(account);
        return userInfo(account).put("status", "ok").put("x_token", masterToken);
    }

    private JSONObject signInOnTrack(Map<String, String> params) throws JSONException {
        String login = loginsByTrack.get(params.get("track_id"));
        if (login == null) {
            return error("track.not_found");
        }
        Account account = accountsByLogin.get(login);
        if (account == null || !account.password.equals(params.get("password"))) {
            return error("password.not_matched");
        }
        loginsByTrack.remove(params.get("track_id"));
        String masterToken = newMasterToken(account);
        return userInfo(account).put("status", "ok").put("x_token", masterToken);
    }

    /** Another device's open sign-in track authorized by the account of the master token: the track is that account's. */
    private JSONObject authorizeTrack(Map<String, String> params) throws JSONException {
        Account account = accountsByMasterToken.get(params.get("x_token"));
        if (account == null) {
            return error("oauth_token.invalid");
        }
        if (!loginsByTrack.containsKey(params.get("track_id"))) {
            return error("track.not_found");
        }
        loginsByTrack.put(params.get("track_id"), account.login);
        return new JSONObject().put("status", "ok");
    }

    private JSONObject shortInfo(HttpExchange exchange) throws JSONException {
        Account account = accountOfMasterToken(exchange.getRequestHeaders().getFirst("Authorization"));
        if (account == null) {
            return error("oauth_token.invalid");
        }
        return userInfo(account).put("status", "ok");
    }

    private JSONObject userInfo(Account account) throws JSONException {
        String displayName = (account.firstName + " " + account.lastName).trim();
        return new JSONObject()
                .put("uid", account.uid)
                .put("display_name", displayName.isEmpty() ? account.login : displayName)
                .put("normalized_display_login", account.login)
                .put("display_login", account.login)
                .put("primary_alias_type", mailishLogins.contains(account.login) ? 12 : 1)
                .put("native_default_email", account.login + "@127.0.0.1")
                .put("avatar_url", "http://127.0.0.1:" + getPort() + "/avatar/" + account.uid)
                .put("is_avatar_empty", true)
                .put("has_password", true)
                .put("firstname", account.firstName)
                .put("lastname", account.lastName);
    }

    private JSONObject clientToken(Map<String, String> params) throws JSONException {
        if (!"x-token".equals(params.get("grant_type"))) {
            return new JSONObject().put("error", "unsupported_grant_type");
        }
        Account account = accountsByMasterToken.get(params.get("access_token"));
        if (account == null) {
            return new JSONObject().put("error", "invalid_grant");
        }
        if (params.get("client_id") == null || params.get("client_secret") == null) {
            return new JSONObject().put("error", "invalid_client");
        }
        String clientToken = "t-" + UUID.randomUUID();
        accountsByClientToken.put(clientToken, account);
        return new JSONObject().put("access_token", clientToken).put("token_type", "bearer").put("uid", account.uid);
    }

    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseInto(params, exchange.getRequestURI().getRawQuery());
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        parseInto(params, body.toString(StandardCharsets.UTF_8.name()));
        return params;
    }

    private static void parseInto(Map<String, String> params, String encoded) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    private static void send(HttpExchange exchange, int code, JSONObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
