/*
 * Signs accounts in through several backend flows and stores each result locally. Most sign-in
 * methods pick the backend for the environment and run an auth task through its request runner to
 * get a token. buildAuthParams then fetches the user info for that token and builds the account,
 * which TokenStore.update stores with true. completeLogin and authorizeByToken make no backend
 * call: they build the account from an AuthSuccess already in hand and also keep its authorization
 * result in passportSettings. startBundleRequest only starts a phone-number flow and returns the
 * parsed start result without storing an account.
 */
package com.yandex.strannik.internal.helper;

import android.content.Context;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.api.exception.PassportCredentialsNotFoundException;
import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.AuthorizationResult;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.Cookie;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.ImapSettings;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.Stash;
import com.yandex.strannik.internal.StringPair;
import com.yandex.strannik.internal.UserInfo2;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.core.accounts.TokenStore;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.error.BaseApiException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.request.AuthCodeTask;
import com.yandex.strannik.internal.network.request.CookieAuthTask;
import com.yandex.strannik.internal.network.request.CredentialsAuthTask;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.k.request.PasswordAuthTask;
import com.yandex.strannik.internal.k.request.PasswordExAuthTask;
import com.yandex.strannik.internal.network.response.AuthStartResult;
import com.yandex.strannik.internal.network.response.AuthSuccess;
import com.yandex.strannik.internal.tokens.AccountsCache;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.social.gimap.ImapException;
import com.yandex.strannik.internal.ui.social.gimap.MailProvider;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

public final class MailishLoginHelper {

    public final EnvironmentRegistry clientChooser;

    public final TokenStore accountsUpdater;

    /**
     * Supplies this app's client id and secret per environment, which startBundleRequest sends.
     */
    public final AccountRequest accountsRetriever;

    public final Context context;

    /**
     * Keeps the authorization result of a sign-in under the account's uid.
     */
    public final AccountsCache passportSettings;

    public MailishLoginHelper(EnvironmentRegistry clientChooser, TokenStore accountsUpdater, AccountRequest accountsRetriever, Context context, AccountsCache passportSettings) {
        this.clientChooser = clientChooser;
        this.accountsUpdater = accountsUpdater;
        this.accountsRetriever = accountsRetriever;
        this.context = context;
        this.passportSettings = passportSettings;
    }

    /**
     * Returns the client credentials for the environment, or throws
     * PassportCredentialsNotFoundException when the request has none.
     */
    public static ClientCredentials2 requireCredentials(AccountRequest accountRequest, Environment environment) throws PassportCredentialsNotFoundException {
        ClientCredentials2 credentials = accountRequest.getCredentials(environment);
        if (credentials == null) {
            throw new PassportCredentialsNotFoundException(environment);
        } else {
            return credentials;
        }
    }

    /**
     * Exchanges the cookie for a token, passing clientSecret and verified to the runner.
     * finishLogin then stores the account with no stash tag.
     */
    public final AccountInfo loginWithGimap(Cookie cookie, AnalyticsEvents.EventName event, String clientSecret, boolean verified) throws IOException, JSONException, ApiNetworkException, BaseApiException, ApiException, CoreException {
        ApiRequester client = clientChooser.getBackend(cookie.getEnvironment());
        OptionalString response = client.requestRunner.runForToken(new CookieAuthTask(client, cookie), clientSecret, verified);
        return finishLogin(cookie.getEnvironment(), response, event);
    }

    /** Signs in with the session cookie that a web sign-in page left; from names the sign-in in the request's analytics. */
    public final AccountInfo authorizeByCookie(Cookie cookie, AnalyticsEvents.EventName event, String from, Map<String, String> analyticsParams) throws IOException, JSONException, ApiNetworkException, ApiException, CoreException {
        ApiRequester client = clientChooser.getBackend(cookie.getEnvironment());
        // The runner gets only from here, without a verified flag.
        OptionalString response = client.requestRunner.runForToken(new CookieAuthTask(client, cookie), from);
        return finishLogin(cookie.getEnvironment(), response, event);
    }

    /**
     * Signs in with the IMAP settings under the runner tag mailish_gimap. The stash tag is
     * "other", so a mailish account records other as its social code, and the event is always
     * AUTHORIZE_BY_MAILISH.
     */
    public final AccountInfo loginWithOAuthToken(Environment environment, ImapSettings imapSettings) throws JSONException, ApiNetworkException, IOException, ApiException, CoreException {
        ApiRequester client = clientChooser.getBackend(environment);
        OptionalString response = client.requestRunner.runForToken(new PasswordExAuthTask(client, imapSettings), "mailish_gimap");
        return accountsUpdater.update(buildAuthParams(environment, response, "other"), AnalyticsEvents.Local.AUTHORIZE_BY_MAILISH, true);
    }


    /**
     * Passes a null tag, so a mailish account gets its social-code cell with no value.
     */
    public final AccountInfo finishLogin(Environment environment, OptionalString optional, AnalyticsEvents.EventName eventName) throws IOException, ApiNetworkException, JSONException, ApiException, CoreException {
        AccountImpl params = this.buildAuthParams(environment, optional, null);
        return accountsUpdater.update(params, eventName, true);
    }

    /**
     * Same as finishLogin, except that the caller's tag goes to the stash of a mailish account.
     */
    public final AccountInfo finishLoginWithTag(Environment client, OptionalString optional, AnalyticsEvents.EventName event, String socialCodeForStash) throws JSONException, ApiNetworkException, IOException, ApiException, CoreException {
        AccountImpl params = buildAuthParams(client, optional, socialCodeForStash);
        return accountsUpdater.update(params, event, true);
    }

    public final AccountInfo loginWithCredentials(Environment environment, String userName, String password, AnalyticsEvents.EventName eventName, String state, boolean verified) throws JSONException, ApiNetworkException, IOException, BaseApiException, ApiException, CoreException {
        ApiRequester client = clientChooser.getBackend(environment);
        // state and verified go to the runner; the token it returns is resolved into an account by
        // finishLogin.
        OptionalString token = client.requestRunner.runForToken(new CredentialsAuthTask(client, userName, password), state, verified);
        return finishLogin(environment, token, eventName);
    }

    /** The form the browser sign-in calls, with the sign-in's analytics parameters: a sign-in by these credentials. */
    public final AccountInfo loginWithCredentials(Environment environment, String userName, String password, AnalyticsEvents.EventName eventName, String state, Map<String, String> analyticsParams) throws JSONException, ApiNetworkException, IOException, BaseApiException, ApiException, CoreException {
        // verified is always false on this path.
        return loginWithCredentials(environment, userName, password, eventName, state, false);
    }

    public final AccountInfo loginWithEmailPassword(Environment environment, String login, String password, String socialCodeForStash) throws JSONException, ApiNetworkException, IOException, ApiException, CoreException {
        ApiRequester client = clientChooser.getBackend(environment);
        // Runs under the runner tag mailish_password and always records AUTHORIZE_BY_MAILISH; the
        // caller's tag becomes the stash social code.
        OptionalString response = client.requestRunner.runForToken(new PasswordAuthTask(client, login, password), "mailish_password");
        return accountsUpdater.update(buildAuthParams(environment, response, socialCodeForStash), AnalyticsEvents.Local.AUTHORIZE_BY_MAILISH, true);
    }

    public final AccountInfo loginWithAuthCode(Environment environment, String clientId, String clientSecret, String trackId, String email, String state) throws JSONException, ApiNetworkException, IOException, BaseApiException, ApiException, CoreException {
        ApiRequester client = clientChooser.getBackend(environment);
        // The task runs through runForCode rather than runForToken, and the event is always
        // LOGIN_TO_ACCOUNT.
        return finishLogin(environment, client.requestRunner.runForCode(new AuthCodeTask(client, clientId, clientSecret, trackId, email), state),
                AnalyticsEvents.Local.LOGIN_TO_ACCOUNT);
    }

    /**
     * Makes one backend call, fetchUserInfo with the token, and builds the account with no client
     * secret. The tag matters only for a mailish account; for every other account the stash stays
     * empty.
     */
    public final AccountImpl buildAuthParams(Environment environment, OptionalString token, String tag) throws IOException, JSONException, ApiNetworkException, ApiException {
        ApiRequester client = clientChooser.getBackend(environment);
        UserInfo2 userInfo2 = client.fetchUserInfo(token);
        Stash stash = Stash.empty();
        // Alias type 12 marks a mailish account, which keeps its social code in the stash
        if (userInfo2.primaryAliasType == 12) {
            stash = stash.withCell("mailish_social_code", tag, true);
        }
        return AccountImpl.create(environment, token, userInfo2, stash, null);
    }

    public final AuthStartResult startBundleRequest(Environment environment, String phoneNumber, boolean forceRegister, String displayLanguage, String tag, String deviceName) throws IOException, JSONException {
        ApiRequester client = clientChooser.getBackend(environment);
        // These are this app's credentials, which can be absent; the xToken pair just below comes
        // from the backend requester itself.
        StringPair credentials = accountsRetriever.getCredentials(environment);
        ApiUrl apiUrl = client.apiUrl;
        StringPair xTokenCredentials = client.xTokenCredentials;
        String xTokenClientId = xTokenCredentials.first;
        String xTokenClientSecret = xTokenCredentials.second;
        String clientId = credentials == null ? null : credentials.first;
        String clientSecret = credentials == null ? null : credentials.second;
        Map<String, String> commonParams = client.commonParams.build(tag, deviceName);
        ApiRequestBuilder builder = apiUrl.createRequest();
        builder.addPathSegment("/1/bundle/mobile/start/");
        builder.addParam("phone_number", phoneNumber);
        // force_register is "1" when requested and null otherwise.
        builder.addParam("force_register", forceRegister ? "1" : null);
        builder.addParam("x_token_client_id", xTokenClientId);
        builder.addParam("x_token_client_secret", xTokenClientSecret);
        builder.addParam("client_id", clientId);
        builder.addParam("client_secret", clientSecret);
        builder.addParam("display_language", displayLanguage);
        builder.appendParams(commonParams);
        return ResponseParser.parseAuthStartResult(client.execute(builder.buildUrl()));
    }

    /**
     * Stores the account from a finished sign-in along with the caller's client secret. Its
     * authorization result is kept in passportSettings only when non-null, and the returned
     * DomikResult carries that result, which may be null, and loginAction.
     */
    public final DomikResult completeLogin(Environment environment, AuthSuccess success, AnalyticsEvents.EventName eventName, String clientSecret, PassportLoginAction loginAction) throws CoreException {
        AccountImpl params = AccountImpl.create(environment, success.token, success.userInfo, Stash.empty(), clientSecret);
        AccountImpl account = accountsUpdater.update(params, eventName, true);
        AuthorizationResult result = success.result;
        if (result != null) {
            passportSettings.store(account.uid, result);
        }
        return DomikResult.DomikResultFactory.create(account, success.result, loginAction);
    }

    /**
     * Probes a login with a placeholder password and expects the runner to fail with
     * ImapException, whose mail provider is returned; a null provider maps to OTHER.
     */
    @Deprecated
    public final MailProvider getSocialErrorType(Environment environment, String login) throws IOException, JSONException {

        try {
            ApiRequester client = clientChooser.getBackend(environment);
            client.requestRunner.runForToken(new PasswordAuthTask(client, login, "stub"), "mailish_password");
            // Reaching this line means the placeholder sign-in succeeded, which the method treats
            // as an illegal state.
            throw new IllegalStateException("shouldn't pass auth with stub password");
        } catch (ImapException e) {
            MailProvider mailProvider = e.mailProvider;
            return mailProvider != null ? mailProvider : MailProvider.OTHER;
        }
    }

    // The credentials sign-in as the account operations call it: the stored analytics origin and no
    // login-SDK flag.
    public final AccountInfo loginWithCredentials(Environment environment, String userName, String password, String avatarUrl, String socialCode, String state) throws JSONException, ApiNetworkException, IOException, BaseApiException, ApiException, CoreException {
        return loginWithCredentials(environment, userName, password, AnalyticsEvents.Local.LOGIN_TO_ACCOUNT, state, false);
    }

    /** Signs in with an authorization code the backend issued for this app. */
    public final AccountInfo authorizeByCode(Environment environment, String code, String clientSecret, AnalyticsEvents.EventName eventName, String state, boolean verified) throws JSONException, ApiNetworkException, IOException, BaseApiException, ApiException, CoreException {
        final ApiRequester client = clientChooser.getBackend(environment);
        // The task is a lambda that posts the code as a form field to the exchange endpoint and
        // parses the x-token from the answer; the lambda captures client.
        OptionalString token = client.requestRunner.runForToken(
                () -> ResponseParser.parseXToken(client.postForm("/1/bundle/auth/code/exchange/", "code", code)), state, verified);
        return finishLogin(environment, token, eventName);
    }

    /** Stores the account a sign-in answer names. */
    public final AccountInfo authorizeByToken(Environment environment, AuthSuccess success, AnalyticsEvents.EventName eventName) throws CoreException {
        // Works like completeLogin, except that it stores no client secret and returns the stored
        // account itself.
        AccountImpl params = AccountImpl.create(environment, success.token, success.userInfo, Stash.empty(), null);
        AccountImpl account = accountsUpdater.update(params, eventName, true);
        if (success.result != null) {
            passportSettings.store(account.uid, success.result);
        }
        return account;
    }
}
