package com.yandex.strannik.internal.network;

import android.text.TextUtils;

import com.yandex.strannik.api.PassportPersonProfile;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.AuthorizationResult;
import com.yandex.strannik.internal.Code;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.UserInfo2;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.AuthEnvironment;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.error.BaseApiException;
import com.yandex.strannik.internal.k.error.ErrorCodeException;
import com.yandex.strannik.internal.k.error.NetworkException;
import com.yandex.strannik.internal.k.error.ServerException;
import com.yandex.strannik.internal.k.error.UnexpectedResponseException;
import com.yandex.strannik.internal.k.request.InvalidTrackErrors;
import com.yandex.strannik.internal.network.response.AccessToken;
import com.yandex.strannik.internal.network.response.AuthStartResult;
import com.yandex.strannik.internal.network.response.AuthSuccess;
import com.yandex.strannik.internal.network.response.ClientInfo;
import com.yandex.strannik.internal.network.response.CodeCheckResult;
import com.yandex.strannik.internal.network.response.ExperimentsResult;
import com.yandex.strannik.internal.network.response.PhoneConfirmation;
import com.yandex.strannik.internal.network.response.RestoreLoginResult;
import com.yandex.strannik.internal.network.response.SocialRegistrationResponse;
import com.yandex.strannik.internal.model.DeviceCodeInfo;
import com.yandex.strannik.internal.model.PersonProfile;
import com.yandex.strannik.internal.ui.social.gimap.ImapException;
import com.yandex.strannik.internal.ui.social.gimap.MailProvider;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Every parser here reads the body through readBody, so each response can be consumed only once;
 * the instance methods also report analytics events through the reporter.
 */
public class ResponseParser {

    public final AuthEnvironment reporter;

    public ResponseParser(AuthEnvironment reporter, TimeUtils timeUtils) {
        this.reporter = reporter;
    }



    /**
     * Extract {@link SocialRegistrationResponse} object from HTTP response.
     *
     * @param response HTTP response
     *
     * @return extracted {@link SocialRegistrationResponse} object
     *
     * @throws ApiException       if the response contains the `errors` field
     * @throws JSONException
     * @throws IOException
     * @throws ApiNetworkException if token invalid
     */
    public static SocialRegistrationResponse parseTrackInfo(Response response)
            throws IOException, JSONException, ApiException, ApiNetworkException {
        // The first entry of "errors" wins. "oauth_token.invalid" becomes ApiNetworkException, and
        // any other code becomes ApiException. "account" and "person" are required, the names may
        // be null, and state defaults to "".
        JSONObject result = readJson(response);
        String errors = getFirstError(result, "errors");
        if (errors != null) {
            checkTokenInvalid(errors);
            throw new ApiException(errors);
        }
        String trackId = result.getString("track_id");
        JSONObject account = result.getJSONObject("account");
        JSONObject person = account.getJSONObject("person");
        String firstName = person.optString("firstname", null);
        String lastName = person.optString("lastname", null);
        String state = result.optString("state", "");
        return new SocialRegistrationResponse(trackId, firstName, lastName, state);
    }

    /**
     * Check response status and throws exception if status is invalid.
     *
     * @param response HTTP response
     *
     * @throws ApiException       if the response status is not `ok` or the `errors` field is present in the response
     * @throws ApiNetworkException if token invalid
     * @throws JSONException
     * @throws IOException
     */
    public static void checkStatus(Response response)
            throws IOException, JSONException, ApiException, ApiNetworkException {
        // An error array is checked before status. A missing "status" field throws JSONException
        // rather than ApiException.
        JSONObject result = readJson(response);
        String errors = getFirstError(result, "errors");
        if (errors != null) {
            checkTokenInvalid(errors);
            throw new ApiException(errors);
        }
        String status = result.getString("status");
        if (!status.equals("ok")) {
            throw new ApiException(status);
        }
    }

    /**
     * Check simple api response status and throws exception if status is invalid.
     *
     * @param response HTTP response
     *
     * @throws ApiException       if the response status is not `ok` or the `errors` field is present in the response
     * @throws ApiNetworkException if token invalid
     * @throws JSONException
     * @throws IOException
     */
    public static void checkSimpleStatus(Response response)
            throws IOException, JSONException, ApiException, ApiNetworkException {
        JSONObject result = readJson(response);
        String errors = getFirstError(result, "errors");
        if (errors != null) {
            checkTokenInvalid(errors);
            throw new ApiException(errors);
        }
        String status = result.getString("status");
        if (!status.equals("ok")) {
            throw new ApiException(status);
        }
    }

    /**
     * Extract {@link PersonProfile} object from HTTP response.
     *
     * @param response HTTP response
     *
     * @return extracted {@link PersonProfile} object
     *
     * @throws ApiException       if the response status is not `ok` or the `errors` field is present in the response
     * @throws ApiNetworkException if token invalid
     * @throws JSONException
     * @throws IOException
     */
    public static PersonProfile parsePersonProfile(Response response)
            throws IOException, JSONException, ApiException, ApiNetworkException {
        JSONObject result = readJson(response);
        String errors = getFirstError(result, "errors");
        if (errors != null) {
            checkTokenInvalid(errors);
            throw new ApiException(errors);
        }
        String status = result.getString("status");
        if (!status.equals("ok")) {
            throw new ApiException(status);
        }

        // Both "display_name" and "person" are required objects. The remaining person fields
        // become null when absent.
        JSONObject account = result.getJSONObject("account");
        String displayName = account.getJSONObject("display_name").optString("name", null);
        JSONObject person = account.getJSONObject("person");
        String firstName = person.optString("firstname", null);
        String lastName = person.optString("lastname", null);
        String birthday = person.optString("birthday", null);
        String gender = person.optString("gender", null);
        // Only the keys of "display_names" are kept and its values are ignored. When the object is
        // absent the list stays null, not empty.
        JSONObject displayNamesJson = account.optJSONObject("display_names");
        List<String> displayNamesList = null;
        if (displayNamesJson != null) {
            Iterator<String> keys = displayNamesJson.keys();
            displayNamesList = new ArrayList<>();
            while (keys.hasNext()) {
                displayNamesList.add(keys.next());
            }
        }

        return new PersonProfile(
                displayName,
                firstName,
                lastName,
                birthday,
                (gender == null) ? null : PassportPersonProfile.PassportGender.Companion.from(gender),
                displayNamesList);
    }

    /**
     * Extract {@link DeviceCodeInfo} object from HTTP response.
     *
     * @param response HTTP response
     * @return extracted {@link DeviceCodeInfo} object
     */
    public static DeviceCodeInfo parseDeviceCode(Response response)
        throws IOException, JSONException, ApiException {
        // This reads a single "error" string, not the "errors" array used elsewhere. "interval"
        // and "expires_in" are required ints.
        JSONObject json = readJson(response);

        String error = json.optString("error", null);
        if (error != null) {
            throw new ApiException(error);
        }

        return new DeviceCodeInfo(
            json.getString("device_code"),
            json.getString("user_code"),
            json.optString("verification_url", null),
            json.getInt("interval"),
            json.getInt("expires_in")
        );
    }

    public static String readBody(Response response) throws IOException {
        String body = null;
        // When there is no body, body stays null and the method throws IOException after closing
        // the response.
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            okio.BufferedSource host = responseBody.source();
            try {
                body = host.readString(okhttp3.internal._UtilJvmKt.readBomAsCharset(host, java.nio.charset.StandardCharsets.UTF_8));
            } catch (Throwable th) {
                try {
                    // The original throwable is rethrown, and the handler in finally receives it,
                    // so the failure is not lost.
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(host, th);
                }
            }
            kotlin.io.CloseableKt.closeFinally(host, null);
        }
        // On the normal path the response is closed before the null check, so even an empty body
        // releases it.
        response.close();
        if (body == null) {
            throw new IOException("empty response body");
        }
        return body;
    }

    public static JSONObject readJson(Response response) throws IOException, JSONException {
        String body = readBody(response);
        return new JSONObject(body);
    }

    /**
     * Shifts a server-clock timestamp onto the client clock by subtracting the server-minus-client
     * offset. Example: if the server Date is 5 s ahead, deltaMillis = 5000, and an expiration of
     * 1_000_005_000 becomes 1_000_000_000. With no Date header, or a date that parses to null,
     * delta is 0 and the value is returned unchanged.
     */
    public static long correctExpiration(Response response, long expiration) {
        String dateString = response.header("Date");
        Date responseServerDate = dateString == null ? null : okhttp3.internal.http.DateFormattingKt.toHttpDateOrNull(dateString);

        long responseClientMillis = System.currentTimeMillis();
        long responseServerMillis =
                responseServerDate != null ? responseServerDate.getTime() : responseClientMillis;
        long deltaMillis = responseServerMillis - responseClientMillis;
        return expiration - deltaMillis;
    }

    /**
     * Extract {@link com.yandex.strannik.internal.network.response.AuthSuccess} from HTTP response.
     *
     * @param response                 HTTP response
     * @return {@link com.yandex.strannik.internal.network.response.AuthSuccess} object
     */
    public static AuthSuccess parseAuthResult(Response response, String userHash, String applicationId)
            throws IOException, JSONException, ErrorCodeException, ApiException, ServerException {
        String body = readBody(response);
        JSONObject json = new JSONObject(body);

        // On success, user info is parsed from a fresh JSONObject built from the full body. The
        // access token is optional and null when absent.
        String status = json.getString("status");
        if ("ok".equals(status)) {
            OptionalString xToken = OptionalString.of(json.getString("x_token"));
            json.remove("x_token");
            String accessTokenString = json.optString("access_token", null);
            AuthorizationResult accessToken = accessTokenString == null
                    ? null
                    : AuthorizationResult.create(accessTokenString, applicationId);
            json.remove("access_token");
            int requestTimeSeconds = TimeUtils.currentTimeSeconds();
            return new AuthSuccess(xToken,
                    UserInfo2.UserInfoFactory.fromJson(new JSONObject(body), body, requestTimeSeconds, null), accessToken);
        } else {
            // Error precedence: "captcha.required" anywhere in the list wins. Next, state
            // "rfc_totp" gives ServerException. Next, an OTP error gives NetworkException, and
            // anything else gives ApiException. In every case except captcha, the code thrown is
            // errors.get(0), even when the matching code sits later in the list.
            List<String> errors = getErrorList(json, "errors");
            String state = json.optString("state", null);
            // Without a fallback, optString gives "" when the captcha URL is absent.
            String captchaImageUrl = json.optString("captcha_image_url");
            if (errors != null && errors.size() > 0) {
                if (errors.contains("captcha.required")) {
                    throw new ErrorCodeException("captcha.required", null, captchaImageUrl, userHash);
                } else {
                    if ("rfc_totp".equals(state)) {
                        throw new ServerException(errors.get(0), null, userHash);
                    } else if (errors.contains("rfc_otp.invalid") || errors.contains("otp.empty")) {
                        throw new NetworkException(errors.get(0), userHash);
                    } else {
                        throw new ApiException(errors.get(0));
                    }
                }
            } else {
                // A non-ok status with no error list reports the status string itself.
                throw new ApiException(status);
            }
        }
    }

    /**
     * Object entries must carry both "code" and "field", otherwise JSONException. They combine as
     * "field.code", e.g. {"field":"password","code":"empty"} gives "password.empty". An empty
     * field gives just "empty". Non-object entries are returned via optString.
     */
    public static String getErrorAt(JSONArray errorsArray, int index) throws JSONException {
        JSONObject object = errorsArray.optJSONObject(index);
        if (object != null) {
            String code = object.getString("code");
            String field = object.getString("field");
            if (TextUtils.isEmpty(field)) {
                return code;
            } else {
                return field + "." + code;
            }
        } else {
            return errorsArray.optString(index);
        }
    }

    /**
     * null only when the field is missing or not an array. An empty array goes through getErrorAt,
     * where optString yields "" rather than null, so callers still treat it as an error.
     */
    public static String getFirstError(JSONObject json, String field) throws JSONException {
        JSONArray errors = json.optJSONArray(field);
        if (errors == null) {
            return null;
        } else {
            return getErrorAt(errors, 0);
        }
    }

    /**
     * Extract {@code OptionalString("access_token")} from HTTP response.
     *
     * @param response HTTP response
     * @return {@code OptionalString("access_token")} object
     *
     * @throws IOException
     * @throws JSONException
     * @throws BaseApiException
     * @throws ApiException
     */
    public static OptionalString parseAccessToken(Response response)
            throws IOException, JSONException, BaseApiException, ApiException {
        JSONObject result = readJson(response);
        // Only "invalid_grant" keeps "error_description", via BaseApiException. Other errors carry
        // just the code.
        String error = result.optString("error", null);
        if (error != null) {
            if (error.equals("invalid_grant")) {
                String description = result.optString("error_description");
                throw new BaseApiException(error, description);
            } else {
                throw new ApiException(error);
            }
        }
        return OptionalString.of(result.getString("access_token"));
    }

    public static ImapException.ImapConfig parseImapServer(JSONObject json) throws JSONException {
        return new ImapException.ImapConfig(
                json.getString("host"),
                json.getInt("port"),
                json.getBoolean("ssl")
        );
    }

    /**
     * Never returns an empty list: a missing field or an empty array gives null, so callers test
     * for null or size.
     */
    public static List<String> getErrorList(JSONObject json, String field) throws JSONException {
        JSONArray array = json.optJSONArray(field);
        if (array == null) {
            return null;
        }

        List<String> errors = new ArrayList<>();

        int count = array.length();
        for (int i = 0; i < count; i++) {
            String error = getErrorAt(array, i);
            if (error == null) {
                return null;
            } else {
                errors.add(error);
            }
        }
        if (errors.size() > 0) {
            return errors;
        }
        return null;
    }

    /**
     * Invalid-track codes surface as UnexpectedResponseException before any caller turns the code
     * into ApiException.
     */
    public static void checkNotEmpty(String errorName) {
        // Record the internal invalid status of the track as an exception
        if (InvalidTrackErrors.isInvalidTrack(errorName)) {
            throw new UnexpectedResponseException();
        }
    }

    public static ClientInfo parseClientInfo(Response response)
            throws IOException, JSONException, ApiNetworkException, ApiException {
        JSONObject json = readJson(response);
        checkApiErrors(json);
        String requestId = json.getString("request_id");
        JSONObject client = json.getJSONObject("client");
        String title = client.optString("title", null);
        String iconUrl = client.optString("icon_url", null);
        // "scopes" must be an object of objects, and every feature entry must be an object with a
        // "title". One malformed entry fails the whole parse.
        JSONObject scopesObject = client.getJSONObject("scopes");

        List<ClientInfo.ClientScope> scopes = new ArrayList<>(scopesObject.length());

        Iterator<String> keysIterator = scopesObject.keys();
        while (keysIterator.hasNext()) {
            String key = keysIterator.next();
            JSONObject featuresJson = scopesObject.getJSONObject(key);
            Iterator<String> featuresKeysIterator = featuresJson.keys();
            List<String> features = new ArrayList<>(featuresJson.length());
            while (featuresKeysIterator.hasNext()) {
                JSONObject featureJson = featuresJson.getJSONObject(featuresKeysIterator.next());
                String featureName = featureJson.getString("title");
                features.add(featureName);
            }
            ClientInfo.ClientScope scope = new ClientInfo.ClientScope(key, features);
            scopes.add(scope);
        }
        return new ClientInfo(requestId, title, iconUrl, scopes);
    }

    /**
     * Must run before the generic ApiException is thrown, so an invalid OAuth token gets its own
     * exception type.
     */
    public static void checkTokenInvalid(String code) throws ApiNetworkException {
        if (code.equals("oauth_token.invalid")) {
            throw new ApiNetworkException();
        }
    }

    /**
     * Differs from checkApiErrors: this special-cases invalid-track codes, while that one
     * special-cases an invalid OAuth token.
     */
    public static void checkErrorField(JSONObject result) throws JSONException, ApiException {
        String code = getFirstError(result, "errors");
        if (code != null) {
            checkNotEmpty(code);
            throw new ApiException(code);
        }
    }

    public static void checkApiErrors(JSONObject result) throws JSONException, ApiNetworkException, ApiException {
        String errors = getFirstError(result, "errors");
        if (errors != null) {
            checkTokenInvalid(errors);
            throw new ApiException(errors);
        }
    }

    public static OptionalString parseXToken(Response result) throws IOException, JSONException, ApiException {
        JSONObject json = readJson(result);
        JSONObject status = json.getJSONObject("status");
        // A status of 1 means success. Any other value throws with "phrase trace" as the message,
        // and both fields are required.
        int statusCode = status.getInt("status");
        if (statusCode != 1) {
            String phrase = status.getString("phrase");
            String trace = status.getString("trace");
            throw new ApiException(phrase + " " + trace);
        } else {
            return OptionalString.of(json.getString("xtoken"));
        }
    }

    public static OptionalString parseXTokenWithImapHint(Response result) throws JSONException, IOException, ImapException {
        JSONObject json = readJson(result);
        JSONObject status = json.getJSONObject("status");
        int statusCode = status.getInt("status");
        if (statusCode != 1) {
            String phrase = status.getString("phrase");
            String trace = status.getString("trace");
            JSONObject hint = json.optJSONObject("hint");
            ImapException.ImapHint gimapHint = null;
            if (hint != null) {
                JSONObject imapServerJson = hint.optJSONObject("imap_server");
                JSONObject smtpServerJson = hint.optJSONObject("smtp_server");
                // The hint is built only when both server objects are present; one alone is
                // dropped.
                if (imapServerJson != null && smtpServerJson != null) {
                    gimapHint = new ImapException.ImapHint(parseImapServer(imapServerJson), parseImapServer(smtpServerJson));
                }
            }
            String providerName = json.optString("provider");
            MailProvider provider = null;
            // optString gives "" for an absent provider, which leaves provider null.
            if (!providerName.equals("")) {
                provider = MailProvider.from(providerName);
            }
            throw new ImapException(phrase + " " + trace, gimapHint, provider);
        }
        return OptionalString.of(json.getString("xtoken"));
    }

    // Known error codes map to a check result, any other error is thrown
    public static CodeCheckResult parseCodeCheckResult(Response response) throws IOException, JSONException, ApiException {
        JSONObject json = readJson(response);
        String error = getFirstError(json, "errors");
        if (error != null) {
            // An invalid-track code throws here before the switch, so it never reaches the
            // mapping.
            checkNotEmpty(error);
            switch (error) {
                case "code.invalid":
                    return CodeCheckResult.INCORRECT;
                case "confirmations_limit.exceeded":
                    return CodeCheckResult.CONFIRMATIONS_LIMIT_EXCEEDED;
                default:
                    throw new ApiException(error);
            }
        }
        checkErrorField(json);
        return CodeCheckResult.CORRECT;
    }

    // Collects "name=value" flags of the PASSPORT experiments; an invalid response gives an empty result
    public static ExperimentsResult parseExperimentsResponse(Response response) throws IOException {
        try {
            JSONObject json = readJson(response);
            // A non-ok status gives an empty result. A missing status or malformed JSON throws
            // JSONException, which the outer catch also turns into an empty result. IOException
            // from reading still propagates.
            if (!TextUtils.equals(json.getString("status"), "ok")) {
                return ExperimentsResult.empty();
            }
            Map<String, String> flags = new HashMap<>();
            JSONArray experiments = json.getJSONArray("experiments");
            for (int i = 0; i < experiments.length(); i++) {
                try {
                    // Failures are caught per experiment, so one malformed entry skips only the
                    // rest of its own flags. Entries put before the failure stay in the map.
                    JSONArray flagsJson = experiments.getJSONObject(i).getJSONObject("PASSPORT").getJSONArray("flags");
                    for (int j = 0; j < flagsJson.length(); j++) {
                        String flag = flagsJson.getString(j);
                        Logger.d("", "flag: " + flag);
                        // The limit of 2 keeps later '=' in the value, e.g. "a=b=c" gives key "a"
                        // and value "b=c". A flag without '=' throws at parts[1] and lands in the
                        // catch. A repeated name keeps the last value.
                        String[] parts = flag.split("=", 2);
                        flags.put(parts[0], parts[1]);
                    }
                } catch (Exception e) {
                    Logger.e("a", "parseExperimentsResponse()", e);
                }
            }
            return new ExperimentsResult(flags);
        } catch (JSONException e) {
            return ExperimentsResult.empty();
        }
    }

    public static AuthStartResult parseAuthStart(Response response) throws IOException, JSONException {
        JSONObject json = readJson(response);
        // Absent fields fall back to defaults: trackId "", both booleans false, alias type -1.
        // errors stays null when there are none.
        String trackId = json.optString("track_id");
        boolean canAuthorize = json.optBoolean("can_authorize");
        boolean canRegister = json.optBoolean("can_register");
        int primaryAliasType = json.optInt("primary_alias_type", -1);
        String maskedLogin = json.optString("masked_login", null);
        JSONArray authMethodsJson = json.optJSONArray("auth_methods");
        List<String> authMethods = new ArrayList<>();
        if (authMethodsJson != null) {
            for (int i = 0; i < authMethodsJson.length(); i++) {
                authMethods.add(authMethodsJson.getString(i));
            }
        }
        List<String> errors = getErrorList(json, "errors");
        JSONObject phoneNumberJson = json.optJSONObject("phone_number");
        // "international" is required once "phone_number" is present.
        String phoneNumber = phoneNumberJson != null ? phoneNumberJson.getString("international") : null;
        return new AuthStartResult(canAuthorize, canRegister, trackId, primaryAliasType, authMethods, errors,
                phoneNumber, maskedLogin);
    }

    public static String parsePhoneNumber(Response response) throws IOException, JSONException, ApiException {
        JSONObject json = readJson(response);
        // This reads the "error" field, not "errors".
        String error = getFirstError(json, "error");
        if (error != null) {
            throw new ApiException(error);
        }
        return json.getJSONObject("phone_number").getString("e164");
    }

    public static List<RestoreLoginResult> parseRestoreLoginAccounts(Response response)
            throws IOException, JSONException, ApiException {
        JSONObject json = readJson(response);
        String error = getFirstError(json, "errors");
        if (error != null) {
            throw new ApiException(error);
        }
        JSONArray accountsJson = json.getJSONArray("accounts");
        List<RestoreLoginResult> accounts = new ArrayList<>();
        for (int i = 0; i < accountsJson.length(); i++) {
            JSONObject accountJson = accountsJson.getJSONObject(i);
            // uid, login and avatar_url are all required. One incomplete account fails the whole
            // list.
            accounts.add(new RestoreLoginResult(accountJson.getString("uid"), accountJson.getString("login"),
                    accountJson.getString("avatar_url")));
        }
        return accounts;
    }

    public static PhoneConfirmation parsePhoneConfirmation(Response response)
            throws IOException, JSONException, ApiException, ApiNetworkException {
        JSONObject json = readJson(response);
        String errors = getFirstError(json, "errors");
        if (errors != null) {
            checkTokenInvalid(errors);
            throw new ApiException(errors);
        }
        String trackId = json.getString("track_id");
        // The server sends seconds, e.g. 1_700_000_000 becomes 1_700_000_000_000 ms, and the
        // result is then shifted to the client clock.
        long denyResendUntil = TimeUnit.SECONDS.toMillis(json.getInt("deny_resend_until"));
        String phoneNumber = json.getJSONObject("number").getString("international");
        return new PhoneConfirmation(trackId, correctExpiration(response, denyResendUntil), phoneNumber);
    }

    public final Code parseCodeInfo(Response response, Environment environment, AnalyticsEvents.EventName eventName) throws IOException, JSONException, ApiNetworkException, ApiException {
        JSONObject json = readJson(response);
        // The event is reported before the fields are read, so success here means only that no
        // error was present.
        checkAndReport(json, eventName);
        String code = json.getString("code");
        int codeIntervalSeconds = json.getInt("expires_in");
        return new Code(environment, code, codeIntervalSeconds);
    }

    public final String parseTrackId(Response response, AnalyticsEvents.EventName eventName)
            throws IOException, JSONException, ApiNetworkException, ApiException {
        JSONObject json = readJson(response);
        checkAndReport(json, eventName);
        return json.getString("track_id");
    }

    public final void checkAndReport(JSONObject json, AnalyticsEvents.EventName event) throws JSONException, ApiNetworkException, ApiException {
        // success becomes true only if checkApiErrors returns. The finally block therefore reports
        // a failure and still lets the exception propagate. A null event skips reporting.
        boolean success = false;
        try {
            checkApiErrors(json);
            success = true;
        } finally {
            if (event != null) {
                Map<String, String> params = AnalyticsEvents.successParams(success);
                reporter.report(event, params);
            }
        }
    }

    public final String fetchAccessToken(Response response) throws IOException, JSONException, ApiNetworkException, ApiException {
        JSONObject json = readJson(response);
        // GET_TOKEN is reported in finally for both outcomes. "success" reflects only the "error"
        // field, because "access_token" is read after the report.
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        try {
            String error = json.optString("error", null);
            if (error != null) {
                params.put("success", "0");
                params.put("error", error);

                // invalid_grant maps to ApiNetworkException, the same type used for an invalid
                // OAuth token elsewhere.
                if (error.equals("invalid_grant")) {
                    throw new ApiNetworkException();
                } else {
                    throw new ApiException(error);
                }
            } else {
                params.put("success", "1");
                // Add uid to logs
                params.put("uid", json.optString("uid"));
            }
        } finally {
            reporter.report(AnalyticsEvents.Core.GET_TOKEN, params);
        }
        return json.getString("access_token");
    }

    public final AccessToken parseTokenResult(Response response) throws IOException, JSONException, ApiNetworkException, ApiException {
        JSONObject json = readJson(response);
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        try {
            String error = json.optString("error", null);
            if (error != null) {
                params.put("success", "0");
                params.put("error", error);

                if (error.equals("invalid_grant")) {
                    throw new ApiNetworkException();
                } else {
                    throw new ApiException(error);
                }
            } else {
                params.put("success", "1");
                // Add uid to logs
                params.put("uid", json.optString("uid"));
            }
        } finally {
            reporter.report(AnalyticsEvents.Core.GET_TOKEN, params);
        }


        // A token needs both access_token and token_type to be non-empty, and expires_in defaults
        // to 0. Otherwise a non-empty "code" is returned instead. With neither, JSONException is
        // thrown.
        String accessToken = json.optString("access_token");
        String tokenType = json.optString("token_type");
        long expiresIn = json.optLong("expires_in");
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(tokenType)) {
            return new AccessToken(accessToken, tokenType, expiresIn);
        }
        String code = json.optString("code");
        if (TextUtils.isEmpty(code)) {
            throw new JSONException("access_token or code should be in response");
        } else {
            return new AccessToken(code);
        }
    }

    public final UserInfo2 parseUserInfo(Response response) throws IOException, JSONException, ApiNetworkException, ApiException {
        // 304 yields null without reading or parsing the body.
        if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
            return null;
        }
        String body = readBody(response);
        JSONObject json = new JSONObject(body);
        // A null event means no analytics report, only the error check.
        checkAndReport(json, null);
        return UserInfo2.UserInfoFactory.fromJson(json, body, TimeUtils.currentTimeSeconds(), response.header("ETag"));
    }


    // The parsers under the names their callers use.
    public final String parseToken(Response response) throws IOException, JSONException, ApiNetworkException, ApiException {
        return fetchAccessToken(response);
    }

    public final Code parseCode(Response response, Environment environment, AnalyticsEvents.EventName eventName) throws IOException, JSONException, ApiNetworkException, ApiException {
        return parseCodeInfo(response, environment, eventName);
    }

    public static AuthStartResult parseAuthStartResult(Response response) throws IOException, JSONException {
        return parseAuthStart(response);
    }
}
