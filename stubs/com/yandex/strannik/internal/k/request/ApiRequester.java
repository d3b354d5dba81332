package com.yandex.strannik.internal.k.request;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.StringPair;
import com.yandex.strannik.internal.UserInfo2;
import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.analytics.TrackingWrapper;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.network.response.ClientInfo;
import com.yandex.strannik.internal.network.response.RegistrationResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Stand-in for the sign-in SDK's backend client (the maker's class, missing from the checkout): the
// requests the SDK makes to the sign-in backend of one environment, over its HTTP client, with the
// app's client credentials. The SDK's callers read some collaborators under several names; those
// fields hold the same object.
public final class ApiRequester {
    public final OkHttpClient httpClient;
    public final ApiUrl apiUrl;
    public final ApiUrl api;
    public final ApiUrl requestFactory;
    public final ApiUrl requestCreator;
    public final ApiUrl requestBuilderFactory;
    public final ClientCredentials2 clientCredentials;
    public final StringPair clientPair;
    public final StringPair xTokenCredentials;
    public final ClientInfo clientInfo;
    public final ResponseParser responseParser;
    public final TrackingWrapper requestRunner;
    public final TrackingWrapper executor;
    public final TrackingWrapper authExecutor;
    public final TrackingWrapper requestExecutor;
    public final TrackingWrapper tokenRequester;
    public final ParamsBuilder extraParams;
    public final ParamsBuilder commonParams;
    public final ParamsBuilder paramsProvider;
    public final ParamsBuilder analyticsHelper;
    public final DeviceIdHolder deviceIdHolder;

    public ApiRequester(OkHttpClient httpClient, ApiUrl apiUrl, ClientCredentials credentials,
                        ResponseParser responseParser, TrackingWrapper trackingWrapper, DeviceIdHolder deviceIdHolder) {
        this.httpClient = httpClient;
        this.apiUrl = apiUrl;
        this.api = apiUrl;
        this.requestFactory = apiUrl;
        this.requestCreator = apiUrl;
        this.requestBuilderFactory = apiUrl;
        this.clientCredentials = new ClientCredentials2(credentials.clientId, credentials.clientSecret);
        this.clientPair = credentials;
        this.xTokenCredentials = credentials;
        this.clientInfo = new ClientInfo(credentials.clientId);
        this.responseParser = responseParser;
        this.requestRunner = trackingWrapper;
        this.executor = trackingWrapper;
        this.authExecutor = trackingWrapper;
        this.requestExecutor = trackingWrapper;
        this.tokenRequester = trackingWrapper;
        this.deviceIdHolder = deviceIdHolder;
        this.extraParams = new ParamsBuilder(deviceIdHolder);
        this.commonParams = extraParams;
        this.paramsProvider = extraParams;
        this.analyticsHelper = extraParams;
    }

    public Response execute(Request request) throws IOException {
        return httpClient.newCall(request).execute();
    }

    /** The account's user info by its master token. */
    public UserInfo2 fetchUserInfo(OptionalString masterToken) throws IOException, JSONException, ApiNetworkException, ApiException {
        return fetchUserInfo(masterToken, null);
    }

    public UserInfo2 fetchUserInfo(OptionalString masterToken, String eTag) throws IOException, JSONException, ApiNetworkException, ApiException {
        ApiRequestBuilder builder = apiUrl.createRequest();
        builder.setPath("/1/standin/account_info/");
        builder.addHeader("Authorization", "OAuth " + masterToken.requireValue());
        builder.addHeader("If-None-Match", eTag);
        return responseParser.parseUserInfo(execute(builder.buildGet()));
    }

    /** A form POST to the backend with the app's client credentials and the given pairs. */
    public Response postForm(String path, String... keyValues) throws IOException {
        ApiRequestBuilder builder = apiUrl.createRequest();
        builder.setPath(path);
        builder.addParam("client_id", clientCredentials.clientId);
        builder.addParam("client_secret", clientCredentials.clientSecret);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            builder.addParam(keyValues[i], keyValues[i + 1]);
        }
        return execute(builder.build());
    }

    private JSONObject post(String path, String... keyValues) throws IOException, JSONException, ApiException {
        JSONObject json = new JSONObject(ResponseParser.readBody(postForm(path, keyValues)));
        String status = json.optString("status", "ok");
        if (!"ok".equals(status)) {
            JSONArray errors = json.optJSONArray("errors");
            throw new ApiException(errors != null && errors.length() > 0 ? errors.getString(0) : status);
        }
        return json;
    }

    public String createTrack(String clientId, String scenario) throws IOException, JSONException, ApiException {
        return post("/1/track/", "client_id", clientId, "scenario", scenario).getString("id");
    }

    /** The language the backend suggests for a track, from the one the app shows. */
    public String getDisplayLanguage(String trackId, String language) throws IOException, JSONException, ApiException {
        return post("/1/bundle/suggest/language/", "track_id", trackId, "language", language).optString("language", language);
    }

    /** The country the backend suggests for a track. */
    public String getCountry(String trackId) throws IOException, JSONException, ApiException {
        JSONObject json = post("/1/bundle/suggest/country/", "track_id", trackId);
        org.json.JSONArray countries = json.optJSONArray("country");
        return countries != null && countries.length() > 0 ? countries.getString(0) : json.optString("country", null);
    }

    public String getConfirmationCode(String trackId, String captcha) throws IOException, JSONException, ApiException {
        return post("/1/bundle/phone/confirm/code/", "track_id", trackId, "captcha", captcha).optString("code", null);
    }

    public RegistrationResult sendConfirmationCode(String trackId, String phoneNumber, String confirmationCode,
                                                   Object country, String language) throws IOException, JSONException, ApiException {
        JSONObject json = post("/1/bundle/phone/confirm/submit/", "track_id", trackId, "number", phoneNumber,
                "code", confirmationCode, "country", country == null ? null : country.toString(), "display_language", language);
        RegistrationResult result = new RegistrationResult();
        result.success = true;
        result.phoneConfirmation = json.optString("number", phoneNumber);
        result.denyResendUntil = json.optLong("deny_resend_until", 0L);
        return result;
    }

    public RegistrationResult sendSmsCode(String trackId, String phoneNumber, String confirmationCode, String country,
                                          String language) throws IOException, JSONException, ApiException {
        return sendConfirmationCode(trackId, phoneNumber, confirmationCode, country, language);
    }

    public void verifyCode(AccountInfo account, String trackId, String code) throws IOException, JSONException, ApiException {
        post("/1/bundle/phone/confirm/commit/", "track_id", trackId, "code", code);
    }

    /** Commits the confirmation code of a track on behalf of the account whose token is given. */
    public void verifyCode(OptionalString token, String trackId, String code)
            throws IOException, JSONException, ApiException, ApiNetworkException {
        ApiRequestBuilder builder = apiUrl.createRequest();
        builder.setPath("/1/bundle/phone/confirm/commit/");
        builder.addHeader("Ya-Consumer-Authorization", "OAuth " + token.requireValue());
        builder.addParam("track_id", trackId);
        builder.addParam("code", code);
        ResponseParser.checkStatus(execute(builder.build()));
    }

    public String startRestoreLogin(String trackId, String phoneNumber, String confirmationCode, String language,
                                    String country) throws IOException, JSONException, ApiException {
        return post("/1/bundle/restore/login/submit/", "track_id", trackId, "phone_number", phoneNumber,
                "code", confirmationCode, "display_language", language, "country", country).optString("track_id", trackId);
    }

    public List<String> getLoginSuggestions(String trackId, String language, String firstName, String lastName,
                                            String country) throws IOException, JSONException, ApiException {
        JSONArray logins = post("/1/suggest/login/", "track_id", trackId, "language", language, "firstname", firstName,
                "lastname", lastName, "country", country).optJSONArray("suggested_logins");
        List<String> result = new ArrayList<>();
        for (int i = 0; logins != null && i < logins.length(); i++) {
            result.add(logins.getString(i));
        }
        return result;
    }

    public String getCountrySuggestion(String trackId) throws IOException, JSONException, ApiException {
        JSONArray countries = post("/1/suggest/country/", "track_id", trackId).optJSONArray("country");
        return countries != null && countries.length() > 0 ? countries.getString(0) : null;
    }

    /** The language the backend should answer in: the app's UI language, else the device's. */
    public String resolveLanguage(String trackId, String uiLanguage) {
        return uiLanguage != null && !uiLanguage.isEmpty() ? uiLanguage : Locale.getDefault().getLanguage();
    }

    public String getSuggestedLanguage(String trackId, String uiLanguage) {
        return resolveLanguage(trackId, uiLanguage);
    }

    /** A token that merges the second account into the first. */
    public com.yandex.strannik.internal.AuthorizationResult requestMergeToken(OptionalString primaryMasterToken,
                                                                              OptionalString secondaryMasterToken)
            throws IOException, JSONException, ApiException, com.yandex.strannik.internal.k.error.ApiNetworkException {
        JSONObject json = post("/1/bundle/account/merge/token/", "x_token", primaryMasterToken.value,
                "secondary_x_token", secondaryMasterToken.value);
        return com.yandex.strannik.internal.AuthorizationResult.create(json.getString("merge_token"), clientCredentials.clientId);
    }

    /** Whether the second account may be linked to the first, as the backend rules it. */
    public com.yandex.strannik.internal.AccessRules getLinkage(OptionalString masterToken, OptionalString originMasterToken)
            throws IOException, JSONException, ApiException, ApiNetworkException {
        JSONObject json = post("/1/bundle/account/linkage/", "x_token", masterToken.value, "origin_x_token", originMasterToken.value);
        return com.yandex.strannik.internal.AccessRules.parse(json.optString("linkage", ""));
    }

    /** Links the legacy account to the modern one. */
    public void link(OptionalString masterToken, OptionalString legacyMasterToken) throws IOException, JSONException, ApiException, ApiNetworkException {
        post("/1/bundle/account/link/", "x_token", masterToken.value, "legacy_x_token", legacyMasterToken.value);
    }

    /** Unlinks the legacy account from the modern one. */
    public void unlink(OptionalString masterToken, OptionalString legacyMasterToken) throws IOException, JSONException, ApiException, ApiNetworkException {
        post("/1/bundle/account/unlink/", "x_token", masterToken.value, "legacy_x_token", legacyMasterToken.value);
    }

    /** The analytics parameters the SDK adds to its requests. */
    public static final class ParamsBuilder {
        public final DeviceIdHolder deviceIdHolder;

        public ParamsBuilder(DeviceIdHolder deviceIdHolder) {
            this.deviceIdHolder = deviceIdHolder;
        }

        public Map<String, String> build(String packageName, String packageSignature) {
            Map<String, String> params = new HashMap<>();
            if (packageName != null) {
                params.put("app_id", packageName);
            }
            if (packageSignature != null) {
                params.put("app_signature", packageSignature);
            }
            if (deviceIdHolder != null) {
                params.putAll(deviceIdHolder.getDeviceIdentifiers().toMap());
            }
            return params;
        }

        public Map<String, String> getParams() {
            return build(null, null);
        }

        public Map<String, String> getParams(String packageName, String packageSignature) {
            return build(packageName, packageSignature);
        }

        public Map<String, String> getAnalyticalData(String packageName, String packageSignature) {
            return build(packageName, packageSignature);
        }
    }
}
