package com.yandex.strannik.internal.provider;

import android.accounts.Account;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.yandex.strannik.R;
import com.yandex.strannik.R;
import com.yandex.strannik.R;
import com.yandex.strannik.api.UserCredentials;
import com.yandex.strannik.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.strannik.api.exception.PassportAccountNotFoundException;
import com.yandex.strannik.api.exception.PassportAuthorizationPendingException;
import com.yandex.strannik.api.exception.PassportAutoLoginImpossibleException;
import com.yandex.strannik.api.exception.PassportCodeInvalidException;
import com.yandex.strannik.api.exception.PassportCookieInvalidException;
import com.yandex.strannik.api.exception.PassportCredentialsNotFoundException;
import com.yandex.strannik.api.exception.PassportFailedResponseException;
import com.yandex.strannik.api.exception.PassportIOException;
import com.yandex.strannik.api.exception.PassportInvalidTrackIdException;
import com.yandex.strannik.api.exception.PassportLinkageNotPossibleException;
import com.yandex.strannik.api.exception.PassportRuntimeUnknownException;
import com.yandex.strannik.api.exception.PassportSyncLimitExceededException;
import com.yandex.strannik.internal.AccessRules;
import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.AccountImpl2;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.AutoLoginProperties;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.AuthorizationResult;
import com.yandex.strannik.internal.Code;
import com.yandex.strannik.internal.Constants;
import com.yandex.strannik.internal.Cookie;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.LegacyExtraData;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.TokenTriple;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.autologin.AutoLoginHelper;
import com.yandex.strannik.internal.client.AccountDetails;
import com.yandex.strannik.internal.core.accounts.AccountsSyncer;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.core.linkage.AccountContextHolder;
import com.yandex.strannik.internal.core.linkage.AccountLinker;
import com.yandex.strannik.internal.core.linkage.LinkRequester;
import com.yandex.strannik.internal.core.linkage.LinkageHolder;
import com.yandex.strannik.internal.core.linkage.LinkageRefresher;
import com.yandex.strannik.internal.core.token.AccountTokenDropper;
import com.yandex.strannik.internal.core.token.TokenProvider;
import com.yandex.strannik.internal.helper.AccountAuthorizer;
import com.yandex.strannik.internal.helper.AccountProfileUpdater;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.model.DeviceCodeInfo;
import com.yandex.strannik.internal.model.PersonProfile;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.error.BaseApiException;
import com.yandex.strannik.internal.network.error.InvalidTrackIdException;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.request.DeviceCodeRequest;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.AccessStatus;
import com.yandex.strannik.internal.push.PushMessage;
import com.yandex.strannik.internal.push.PushNotificationHelper;
import com.yandex.strannik.internal.push.PushNotificationsChecker;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import com.yandex.strannik.internal.tokens.AccountsCache;
import com.yandex.strannik.internal.util.AppUtil;
import com.yandex.strannik.internal.country.LocaleInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import org.json.JSONException;

/**
 * Implements ProviderContract by delegating to the injected helpers and turning their internal
 * exceptions into the public Passport* exceptions. The mapping is per method, not global.
 * ApiNetworkException usually becomes PassportAccountNotAuthorizedException, but in code, cookie
 * and device-token login it becomes PassportIOException, and in loginWithCredentials it becomes
 * PassportRuntimeUnknownException.
 */
public class AccountOperations implements ProviderContract {
    // The provider calls these methods by the names ProviderContract.Method lists; they implement no
    // interface method, so they carry no @Override.

    public final AccountPreferences accountPreferences;
    public final AccountsRetriever accountsRetrieverProvider;
    public final AccountRepository masterTokenHelper;
    public final EnvironmentRegistry clientChooser;
    public final AccountRequest credentialsStorage;
    public final MailishLoginHelper tokenLoader;
    public final AutoLoginHelper autoLoginFilter;
    public final EventReporter autoLoginStatistics;
    public final TokenProvider tokenProvider;
    public final AccountTokenDropper clientTokenStorage;
    public final PushNotificationHelper pushNotifier;
    public final PushNotificationsChecker pushServiceHelper;
    public final AccountContextHolder accountsRetrieverSource;
    public final LinkRequester accountLinker;
    public final AccountLinker accountUnlinker;
    public final LinkageHolder linkageRepository;
    public final LocaleInfo debugInfoProvider;
    public final AccountsSyncer accountRemovalGuard;
    public final AccountProfileUpdater remoteAccountRepository;
    public final LinkageRefresher accountTransferor;
    public final AccountAuthorizer trackIdRepository;

    public AccountOperations(AccountPreferences accountPreferences,
                             AccountsRetriever accountsRetrieverProvider,
                             AccountRepository masterTokenHelper,
                             EnvironmentRegistry clientChooser,
                             AccountRequest credentialsStorage,
                             MailishLoginHelper tokenLoader,
                             AutoLoginHelper autoLoginFilter,
                             EventReporter autoLoginStatistics,
                             TokenProvider tokenProvider,
                             AccountTokenDropper clientTokenStorage,
                             PushNotificationHelper pushNotifier,
                             PushNotificationsChecker pushServiceHelper,
                             AccountContextHolder accountsRetrieverSource,
                             LinkRequester accountLinker,
                             AccountLinker accountUnlinker,
                             LinkageHolder linkageRepository,
                             LocaleInfo debugInfoProvider,
                             AccountsSyncer accountRemovalGuard,
                             AccountProfileUpdater remoteAccountRepository,
                             LinkageRefresher accountTransferor,
                             AccountAuthorizer trackIdRepository) {
        this.accountPreferences = accountPreferences;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.masterTokenHelper = masterTokenHelper;
        this.clientChooser = clientChooser;
        this.credentialsStorage = credentialsStorage;
        this.tokenLoader = tokenLoader;
        this.autoLoginFilter = autoLoginFilter;
        this.autoLoginStatistics = autoLoginStatistics;
        this.tokenProvider = tokenProvider;
        this.clientTokenStorage = clientTokenStorage;
        this.pushNotifier = pushNotifier;
        this.pushServiceHelper = pushServiceHelper;
        this.accountsRetrieverSource = accountsRetrieverSource;
        this.accountLinker = accountLinker;
        this.accountUnlinker = accountUnlinker;
        this.linkageRepository = linkageRepository;
        this.debugInfoProvider = debugInfoProvider;
        this.accountRemovalGuard = accountRemovalGuard;
        this.remoteAccountRepository = remoteAccountRepository;
        this.accountTransferor = accountTransferor;
        this.trackIdRepository = trackIdRepository;
    }

    public final AccountDetails getCurrentAccount() {
        Logger.debug("g", "getCurrentAccount");
        Uid uid = accountPreferences.getCurrentUid();
        String name = accountPreferences.preferences.getString("current_account_name", null);
        AccountInfo account = null;
        if (uid != null) {
            // Returns null rather than throwing when the saved uid or name no longer matches any
            // account in the snapshot.
            account = AccountList.findAccount(accountsRetrieverProvider.retrieve().accountRows, null, uid, null);
        } else if (name != null) {
            account = AccountList.findAccount(accountsRetrieverProvider.retrieve().accountRows, null, null, name);
        }
        return account != null ? account.getSessionInfo() : null;
    }

    public final AccountDetails getAccountByUid(final Uid uid) throws PassportAccountNotFoundException {
        Logger.debug("g", "getAccount: uid=" + uid);
        return getAccountOrThrow(uid).getSessionInfo();
    }

    public final AccountDetails getAccountByAuthCode(Code codeInfo)
            throws PassportCodeInvalidException, PassportIOException, PassportRuntimeUnknownException {
        // Logs in with the code and maps failures three ways. BaseApiException means the code
        // itself was rejected, network and API errors are reported as I/O, and CoreException is
        // reported as unknown.
        try {
            return tokenLoader.authorizeByCode(
                    codeInfo.environment,
                    codeInfo.value,
                    null,
                    AnalyticsEvents.Local.AUTHORIZE_BY_CODE,
                    "code",
                    false).getSessionInfo();
        } catch (BaseApiException e) {
            throw new PassportCodeInvalidException();
        } catch (IOException | JSONException | ApiNetworkException | ApiException e) {
            throw new PassportIOException(e);
        } catch (CoreException e) {
            throw new PassportRuntimeUnknownException(e);
        }
    }

    public final AccountDetails getAccountByToken(Environment environment2, String token)
            throws PassportIOException, PassportAccountNotAuthorizedException,
            PassportFailedResponseException, PassportRuntimeUnknownException {
        try {
            final MailishLoginHelper loginHelper = tokenLoader;
            final AccountImpl masterAccount = loginHelper.buildAuthParams(environment2, OptionalString.of(token), null);

            // Outside the mailish environment only accounts with alias type 12 are accepted
            if (masterAccount.userInfo.primaryAliasType != 12 &&
                !environment2.equals(Environment.MAILISH)) {
                // Thrown as ApiNetworkException on purpose, so the catch below turns it into
                // PassportAccountNotAuthorizedException like any other rejected token.
                throw new ApiNetworkException("Invalid token: \"mailish\" accounts only");
            }

            // The account is only stored after the alias check above has passed.
            return loginHelper.accountsUpdater.updateAccount(
                    masterAccount,
                    AnalyticsEvents.Local.AUTHORIZE_BY_MAILISH,
                    true).getSessionInfo();
        } catch (ApiNetworkException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (ApiException e) {
            String localizedMessage = e.getLocalizedMessage();
            throw new PassportFailedResponseException(localizedMessage);
        } catch (CoreException e) {
            throw new PassportRuntimeUnknownException(e);
        } catch(IOException | JSONException e) {
            throw new PassportIOException(e);
        }
    }

    public final AccountDetails getAccountByName(final String accountName) throws PassportAccountNotFoundException {
        Logger.debug("g", "getAccount: accountName=" + accountName);
        // Lookup by name only. Unlike getCurrentAccount there is no uid fallback, and an unknown
        // name throws instead of returning null.
        AccountInfo masterAccount = AccountList.findAccount(
                accountsRetrieverProvider.retrieve().accountRows, null, null, accountName);
        Logger.debug("g", "getAccount: masterAccount=" + masterAccount);
        if (masterAccount != null) {
            return masterAccount.getSessionInfo();
        } else {
            throw new PassportAccountNotFoundException(accountName);
        }
    }

    public final Code exchangeForAmCode(
            final Uid uid,
            final ClientCredentials2 clientCredentials) throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException, PassportIOException {
        // Runs before any network call, so an unknown uid fails with
        // PassportAccountNotFoundException without touching the backend.
        final AccountInfo accountInfo = getAccountOrThrow(uid);
        final Environment environment = uid.environment;

        try {
            final ApiRequester backendClient = clientChooser.getBackend(environment);
            final OptionalString masterToken = accountInfo.getOptionalString();
            final ResponseParser responseParser = backendClient.responseParser;
            final ApiUrl requestFactory = backendClient.requestFactory;
            final String tokenValue = masterToken.requireValue();
            final String clientId = clientCredentials.clientId;
            // The credentials must be a ClientCredentials2. Any other ClientCredentials2
            // implementation fails this cast.
            final String clientSecret = ((ClientCredentials2) clientCredentials).clientSecret;
            final ApiRequestBuilder builder = requestFactory.newRequest();
            builder.setPath("/1/bundle/auth/oauth/code_for_am/");
            builder.addHeader("Authorization", "OAuth " + tokenValue);
            builder.addFormParam("client_id", clientId);
            builder.addFormParam("client_secret", clientSecret);
            return responseParser.parseCode(
                    backendClient.execute(builder.build()),
                    environment,
                    AnalyticsEvents.Common.CODE_FOR_AM);
        } catch (final ApiNetworkException e) {
            // The backend refused the master token, so it is marked invalid locally before the
            // caller is told the account is not authorized.
            masterTokenHelper.invalidate(accountInfo);
            throw new PassportAccountNotAuthorizedException();
        } catch (final IOException | JSONException | ApiException e) {
            throw new PassportIOException(e);
        }
    }

    public final Code exchangeCookieForAmCode(final Cookie cookie) throws PassportIOException, PassportAccountNotAuthorizedException {
        try {
            final ApiRequester backendClient = clientChooser.getBackend(cookie.getEnvironment());
            final ResponseParser responseParser = backendClient.responseParser;
            final ApiUrl requestFactory = backendClient.requestFactory;
            final ClientCredentials2 clientCredentials = backendClient.clientCredentials;
            final String clientId = clientCredentials.clientId;
            final String clientSecret = clientCredentials.clientSecret;
            final String sessionId = cookie.getSessionId();
            kotlin.jvm.internal.Intrinsics.checkNotNull(sessionId);
            final String sslSessionId = cookie.getSslSessionId();
            final String host = cookie.getHost();
            kotlin.jvm.internal.Intrinsics.checkNotNull(host);
            final ApiRequestBuilder builder = requestFactory.newRequest();
            builder.setPath("/1/bundle/auth/oauth/code_for_am/");
            // The two cookie values are sent as one header. For sessionId "a" and sslSessionId "b"
            // the header value is "Session_id=a; sessionid2=b".
            builder.addHeader("Ya-Client-Cookie", "Session_id=" + sessionId + "; sessionid2=" + sslSessionId);
            builder.addHeader("Ya-Client-Host", host);
            builder.addFormParam("client_id", clientId);
            builder.addFormParam("client_secret", clientSecret);
            // No analytics event is passed here, unlike exchangeForAmCode.
            return responseParser.parseCode(backendClient.execute(builder.build()), cookie.getEnvironment(), null);
        } catch (final ApiNetworkException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (final IOException | JSONException | ApiException e) {
            throw new PassportIOException(e);
        }
    }

    public final String buildAuthSessionUrl(Uid uid,
                                            String retPath,
                                            String authPath,
                                            String yandexUid) throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException, PassportIOException {
        final AccountInfo account = getAccountOrThrow(uid);
        final Environment environment = uid.environment;

        final String trackId;
        try {
            final ApiRequester backendClient = clientChooser.getBackend(environment);
            final OptionalString masterToken = account.getOptionalString();
            final ResponseParser responseParser = backendClient.responseParser;
            final ApiUrl requestFactory = backendClient.requestFactory;
            final String tokenValue = masterToken.requireValue();
            final ApiRequestBuilder builder = requestFactory.newRequest();
            builder.setPath("/1/bundle/auth/x_token/");
            builder.addHeader("Ya-Consumer-Authorization", "OAuth " + tokenValue);
            builder.addFormParam("type", "x-token");
            builder.addFormParam("retpath", retPath);
            builder.addFormParam("yandexuid", yandexUid);
            trackId = responseParser.parseTrackId(
                    backendClient.execute(builder.build()),
                    AnalyticsEvents.Common.X_TOKEN);
        } catch (final ApiNetworkException e) {
            // As in exchangeForAmCode, a refused master token is invalidated before
            // PassportAccountNotAuthorizedException is thrown.
            masterTokenHelper.invalidate(account);
            throw new PassportAccountNotAuthorizedException();
        } catch (final IOException | JSONException | ApiException e) {
            throw new PassportIOException(e);
        }

        final String url = clientChooser.getUrls(environment).resolve(authPath);
        // appendEncodedPath adds the segment as given and appendQueryParameter encodes the value.
        // If authPath resolves to "base" and the track id is "t1", the result is
        // "base/auth/session?track_id=t1".
        return Uri.parse(url)
                .buildUpon()
                .appendEncodedPath("auth/session")
                .appendQueryParameter("track_id", trackId)
                .toString();
    }

    public final void submitAuthUri(Uid uid, Uri imageUri)
            throws PassportAccountNotAuthorizedException, PassportFailedResponseException,
            PassportAccountNotFoundException, PassportIOException {
        try {
            // Uploads the image as the account's avatar. ApiNetworkException means not authorized,
            // and other API errors keep their message in PassportFailedResponseException.
            remoteAccountRepository.uploadAvatar(uid, imageUri);
        } catch (ApiNetworkException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (JSONException | IOException e) {
            throw new PassportIOException(e);
        } catch (ApiException e) {
            throw new PassportFailedResponseException(e.getMessage());
        }
    }

    public final void linkAccounts(Uid primaryUid, Uid secondaryUid)
            throws PassportAccountNotFoundException, PassportLinkageNotPossibleException,
            PassportRuntimeUnknownException {
        // Exactly one reportLink call happens per invocation: false when requestLinkage throws,
        // true only after it returns.
        try {
            accountLinker.requestLinkage(primaryUid, secondaryUid);
        } catch (Exception e) {
            autoLoginStatistics.reportLink(false);
            // Rethrows the original exception unchanged, so the declared Passport exceptions reach
            // the caller as they are.
            throw e;
        }
        autoLoginStatistics.reportLink(true);
    }

    public final void updateAccountInfo(Uid uid, PersonProfile personProfile)
            throws PassportAccountNotAuthorizedException, PassportFailedResponseException,
            PassportAccountNotFoundException, PassportIOException {
        try {
            // Same exception mapping as submitAuthUri.
            remoteAccountRepository.updatePersonProfile(uid, personProfile);
        } catch (ApiNetworkException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (JSONException | IOException e) {
            throw new PassportIOException(e);
        } catch (ApiException e) {
            throw new PassportFailedResponseException(e.getMessage());
        }
    }

    public final void saveTrackId(Uid uid, String trackId)
            throws PassportIOException, PassportAccountNotFoundException,
            PassportAccountNotAuthorizedException, PassportFailedResponseException {
        try {
            // The track id is passed to AccountAuthorizer.authorize. An invalid track is not
            // mapped separately here, unlike resetTrackId.
            trackIdRepository.authorize(uid, trackId);
        } catch (ApiNetworkException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (ApiException e) {
            throw new PassportFailedResponseException(e.getLocalizedMessage());
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        }
    }

    public final void stashValue(Uid uid,
                                 String key,
                                 String value)
            throws PassportAccountNotFoundException {

        // The value is logged in full, together with the key.
        Logger.debug("g", "stashValue: uid=" + uid + " cell=" + key + " value='" + value + "'");
        final AccountInfo account = AccountList.findAccount(
                accountsRetrieverProvider.retrieve().accountRows, null, uid, null);
        if (account == null) {
            throw new PassportAccountNotFoundException(uid);
        }

        final AccountRepository repository = masterTokenHelper;
        // The value is written first and listeners are notified afterwards, so observers see the
        // stored value.
        repository.storeValue(account, key, value);
        repository.changesNotifier.notifyChanged();
    }

    public final void setAccountEnabled(Uid uid, boolean enabled) throws PassportRuntimeUnknownException {
        accountPreferences.setAccountEnabled(uid, enabled);
    }

    public final void handlePushMessage(String token, Bundle payload) {
        // Pushes for a uid with no stored account only produce a warning. Events other than
        // "security" are ignored without any logging.
        final PushMessage pushMessage = PushMessage.fromBundle(payload);
        final PushNotificationHelper helper = pushNotifier;
        if (helper.pushSettings.retrieve().findByUidValue(pushMessage.uid) == null) {
            Logger.warn("c", "Account with uid " + pushMessage.uid + " not found");
        } else if ("security".equals(pushMessage.event)) {
            // The report happens before the UI is shown, so it is recorded whether the activity or
            // the notification path is taken.
            helper.pushReporter.report(pushMessage);
            final long timestamp = pushMessage.timestamp;
            final Intent intent = suspiciousEnterIntent(helper.context, pushMessage);
            // In the foreground the activity is opened directly and no notification is posted.
            if (AppUtil.isForeground(helper.context)) {
                helper.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                final int notificationId = PushNotificationHelper.getNotificationId(pushMessage);
                final Context context = helper.context;
                // Each notification uses two request codes: the content intent and the change-password action
                final int requestCode = notificationId * 2;
                final PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
                // A second intent with its own action and request code, so it stays distinct from
                // the content intent it would otherwise match.
                final Intent changePasswordIntent = suspiciousEnterIntent(helper.context, pushMessage);
                changePasswordIntent.setAction("com.yandex.strannik.internal.CHANGE_PASSWORD");
                final PendingIntent changePasswordPendingIntent =
                        PendingIntent.getActivity(helper.context, requestCode + 1, changePasswordIntent, PendingIntent.FLAG_ONE_SHOT);
                final String text = helper.context.getString(R.string.passport_push_warn_push_text);
                final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                final Context builderContext = helper.context;
                final androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(builderContext, builderContext.getPackageName());
                builder.setSmallIcon(R.mipmap.passport_ic_suspicious_enter);
                builder.setContentTitle(helper.context.getString(R.string.passport_push_warn_push_title));
                builder.setContentText(text);
                builder.setAutoCancel(true);
                builder.setSound(soundUri);
                builder.setContentIntent(contentIntent);
                builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH);
                final androidx.core.app.NotificationCompat.BigTextStyle style = new androidx.core.app.NotificationCompat.BigTextStyle();
                style.bigText(text);
                builder.setStyle(style);
                builder.setWhen(timestamp);
                final androidx.core.app.NotificationCompat.Action changePasswordAction = new androidx.core.app.NotificationCompat.Action(0,
                        helper.context.getString(R.string.passport_push_toast_change_button),
                        changePasswordPendingIntent);
                builder.addAction(changePasswordAction);
                // Notification channels exist only from API 26. On older versions the notification
                // is posted without one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel is only created when it is missing, so settings the user changed
                    // on an existing channel are kept.
                    if (helper.notificationManager.getNotificationChannel("com.yandex.strannik") == null) {
                        NotificationChannel channel = new NotificationChannel("com.yandex.strannik",
                                helper.context.getString(R.string.passport_account_type_passport), NotificationManager.IMPORTANCE_HIGH);
                        channel.setDescription(helper.context.getString(R.string.passport_account_type_passport));
                        channel.enableLights(true);
                        channel.setLightColor(Color.RED);
                        helper.notificationManager.createNotificationChannel(channel);
                    }
                    builder.setChannelId("com.yandex.strannik");
                }
                // The tag together with the per-message id decides whether a later push for the
                // same id replaces this notification.
                helper.notificationManager.notify(Constants.Notifications.TAG, notificationId, builder.build());
            }
        }
    }

    public final void notifyAccounts(List<Uid> uids, String event, String sessionId) {
        final List<AccountInfo> accounts = new ArrayList<>();
        for (Uid uid : uids) {
            // Each uid is looked up in a freshly retrieved snapshot, not in one shared snapshot.
            final AccountInfo record = accountsRetrieverProvider.retrieve().findByUid(uid);
            if (record == null) {
                Logger.log(6, "Account with uid " + uid + " not found", null);
            } else {
                accounts.add(record);
            }
        }
        masterTokenHelper.notifyAccounts(accounts, event, sessionId);
    }

    public final void setAutoLoginFromSmartlockDisabled(boolean value) {
        // apply() writes asynchronously, so the flag may not be on disk yet when this returns.
        accountPreferences.preferences.edit().putBoolean("is_auto_login_from_smartlock_disabled", value).apply();
    }

    public final DeviceCodeInfo getDeviceCode(Environment environment, String deviceName)
            throws PassportIOException, PassportFailedResponseException {
        try {
            final AccountAuthorizer authorizer = trackIdRepository;
            final ApiRequester backendClient = authorizer.clientChooser.getBackend(environment);
            final ApiUrl requestFactory = backendClient.requestFactory;
            final String clientId = backendClient.clientCredentials.clientId;
            final ApiRequestBuilder builder = requestFactory.newRequest();
            builder.setPath("/1/device/code/");
            builder.addFormParam("client_id", clientId);
            builder.addFormParam("device_name", deviceName);
            builder.addFormParam("client_bound", "yes");
            return ResponseParser.parseDeviceCode(backendClient.execute(builder.build()));
        } catch (ApiException apiException) {
            throw new PassportFailedResponseException(apiException.getLocalizedMessage());
        } catch (IOException | JSONException ioException) {
            throw new PassportIOException(ioException);
        }
    }

    public final PersonProfile getPersonProfile(Uid uid, boolean needDisplayNameVariants)
            throws PassportAccountNotAuthorizedException, PassportFailedResponseException,
            PassportAccountNotFoundException, PassportIOException {
        try {
            // PassportAccountNotFoundException thrown inside this try is not caught by the
            // handlers below and reaches the caller unchanged.
            final AccountProfileUpdater profileUpdater = remoteAccountRepository;
            final AccountInfo masterAccount = AccountList.findAccount(
                    profileUpdater.accountsRetriever.retrieve().accountRows, null, uid, null);
            if (masterAccount == null) {
                throw new PassportAccountNotFoundException(uid);
            }
            final EnvironmentRegistry environmentRegistry = profileUpdater.clientChooser;
            final Uid accountUid = masterAccount.getUid();
            final ApiRequester backendClient = environmentRegistry.getBackend(accountUid.environment);
            final OptionalString masterToken = masterAccount.getOptionalString();
            final ApiUrl requestFactory = backendClient.requestFactory;
            final String tokenValue = masterToken.requireValue();
            final ApiRequestBuilder builder = requestFactory.newRequest();
            builder.setPath("/1/bundle/account/");
            builder.addHeader("Ya-Consumer-Authorization", "OAuth " + tokenValue);
            // Only the display name variants are up to the caller. Social profiles are never
            // requested.
            builder.addQueryParam("need_display_name_variants", Boolean.toString(needDisplayNameVariants));
            builder.addQueryParam("need_social_profiles", Boolean.toString(false));
            return ResponseParser.parsePersonProfile(backendClient.execute(builder.build()));
        } catch (ApiNetworkException apiNetworkException) {
            throw new PassportAccountNotAuthorizedException();
        }
        catch (JSONException | IOException ioOrJsonException) {
            throw new PassportIOException(ioOrJsonException);
        } catch (ApiException apiException) {
            throw new PassportFailedResponseException(apiException.getMessage());
        }
    }

    public final AccountDetails loginWithCredentials(UserCredentials credentials)
            throws PassportRuntimeUnknownException, PassportIOException {
        try {
            return tokenLoader.loginWithCredentials(credentials.getEnvironment(),
                    credentials.getLogin(),
                    credentials.getPassword(),
                    null,
                    null,
                    "autologin").getSessionInfo();
        } catch (JSONException | IOException e) {
            throw new PassportIOException(e);
        } catch (ApiNetworkException | BaseApiException | ApiException | CoreException e) {
            throw new PassportRuntimeUnknownException(e);
        }
    }

    public final AccountDetails autoLogin(AutoLoginProperties properties)
            throws PassportAutoLoginImpossibleException {
        autoLoginStatistics.reportAutoLoginStart(properties.mode);

        final List<AccountInfo> accounts = properties.filter.apply(
                accountsRetrieverProvider.retrieve().getAccounts());
        // Checked before calling findAutoLoginAccount, so the helper never receives an empty list.
        if (accounts.isEmpty()) {
            autoLoginStatistics.reportAutoLoginResult(
                    properties.mode,
                    EventReporter.Result.EMPTY);
            throw new PassportAutoLoginImpossibleException("Accounts for auto login with provided filter not found");
        }

        final AccountInfo masterAccount = autoLoginFilter.findAutoLoginAccount(
                properties.mode,
                accounts);

        if (masterAccount == null) {
            autoLoginStatistics.reportAutoLoginResult(
                    properties.mode,
                    EventReporter.Result.FAIL);
            throw new PassportAutoLoginImpossibleException("Failed perform autologin: autologin in founded accounts is disabled or can't get token");
        }

        autoLoginStatistics.reportAutoLoginResult(
                properties.mode,
                EventReporter.Result.SUCCESS);

        return masterAccount.getSessionInfo();
    }

    public final AccountDetails loginWithCookie(Cookie cookie)
            throws PassportCookieInvalidException, PassportIOException, PassportRuntimeUnknownException {
        try {
            return tokenLoader.loginWithGimap(
                cookie,
                AnalyticsEvents.Local.AUTHORIZE_BY_COOKIE,
                "cookie",
                false).getSessionInfo();
        } catch (final BaseApiException e) {
            throw new PassportCookieInvalidException();
        } catch (final IOException | JSONException | ApiNetworkException | ApiException e) {
            throw new PassportIOException(e);
        } catch (final CoreException e) {
            throw new PassportRuntimeUnknownException(e);
        }
    }

    public final ArrayList<AccountDetails> getAccountsList(AccountFilter filter) {
        List<AccountInfo> accounts = filter.apply(accountsRetrieverProvider.retrieve().getAccounts());
        ArrayList<AccountDetails> result = new ArrayList<>(accounts.size());
        for (AccountInfo account : accounts) {
            result.add(account.getSessionInfo());
        }
        return result;
    }

    public final void setCurrentAccount(Uid uid) throws PassportAccountNotFoundException {
        Logger.debug("g", "setCurrentAccount: " + uid);

        // The account must exist before it can become current. On failure the stored current
        // account is left unchanged.
        final AccountInfo account = AccountList.findAccount(
                accountsRetrieverProvider.retrieve().accountRows, null, uid, null);
        if (account == null) {
            throw new PassportAccountNotFoundException(uid);
        }
        // The name is removed so getCurrentAccount resolves by uid only from now on.
        accountPreferences.preferences.edit()
                .remove("current_account_name")
                .putString("current_account_uid", uid.serialize())
                .apply();
        autoLoginStatistics.reportCurrentAccount(account);
    }

    public final void mergeAccounts(Uid uid, Uid secondaryUid)
            throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
            PassportLinkageNotPossibleException, PassportIOException, PassportRuntimeUnknownException {
        try {
            // Same reporting pattern as linkAccounts, but recorded with reportMerge.
            accountUnlinker.link(uid, secondaryUid);
        } catch (Exception e) {
            autoLoginStatistics.reportMerge(false);
            throw e;
        }
        autoLoginStatistics.reportMerge(true);
    }

    public final void resetTrackId(Uid uid, String trackId)
            throws PassportIOException, PassportFailedResponseException,
            PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
            PassportInvalidTrackIdException, PassportRuntimeUnknownException {
        try {
            // InvalidTrackIdException is caught before ApiException, so it becomes
            // PassportInvalidTrackIdException and carries the track id that was passed in.
            trackIdRepository.submitTrack(uid, trackId);
        } catch (ApiNetworkException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (InvalidTrackIdException e) {
            throw new PassportInvalidTrackIdException(trackId);
        } catch (ApiException e) {
            throw new PassportFailedResponseException(e.getMessage());
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        }
    }

    public final void dropClientToken2(String clientTokenValue) throws PassportRuntimeUnknownException {
        final AccountTokenDropper tokenDropper = clientTokenStorage;
        tokenDropper.tokenCache.dropToken(clientTokenValue);
        final SQLiteOpenHelper databaseHelper = tokenDropper.tokenCache;
        Logger.debug(AccountsCache.TAG, "dropClientToken: tokenValue.length=" + clientTokenValue.length());
        // The delete may match zero rows. That is only logged and is not treated as an error.
        final int rows = databaseHelper.getWritableDatabase()
                .delete("tokens", "client_token = ?", new String[]{clientTokenValue});
        Logger.debug(AccountsCache.TAG, "dropClientToken(tokenValue): rows=" + rows);
        // Notifies with a null uid because the token is dropped by value, not for a specific
        // account.
        tokenDropper.listener.onTokenDropped((Uid) null);
    }

    public final AccountDetails pollDeviceToken(Environment environment, String codeValue)
            throws PassportIOException, PassportRuntimeUnknownException, PassportFailedResponseException, PassportAuthorizationPendingException {
        try {
            final MailishLoginHelper loginHelper = tokenLoader;
            final AnalyticsEvents.Local event = AnalyticsEvents.Local.AUTHORIZE_BY_CODE;
            final ApiRequester backendClient = loginHelper.clientChooser.getBackend(environment);
            return loginHelper.authorizeByToken(environment,
                    backendClient.tokenRequester.requestToken(
                            new DeviceCodeRequest(backendClient, codeValue), "device_code", false),
                    event).getSessionInfo();
        } catch (BaseApiException e) {
            throw new PassportFailedResponseException("invalid_token");
        } catch (ApiException e){
            // Only this exact message means "not confirmed yet". Every other API error is reported
            // as a failed response.
            if ("authorization_pending".equals(e.getMessage())){
                throw new PassportAuthorizationPendingException();
            }
            else {
                throw new PassportFailedResponseException(e.getMessage());
            }
        } catch (IOException | JSONException | ApiNetworkException e) {
            throw new PassportIOException(e);
        } catch (CoreException e) {
            throw new PassportRuntimeUnknownException(e);
        }
    }

    public final AuthorizationResult getToken(final Uid uid)
            throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
            PassportCredentialsNotFoundException, PassportIOException {
        // The client credentials are checked before the account lookup. When both are missing,
        // PassportCredentialsNotFoundException is thrown first.
        Logger.debug("g", "getToken: uid=" + uid);
        final Environment environment = uid.environment;
        final ClientCredentials2 clientCredentials = credentialsStorage.getClientCredentials(environment);

        if (clientCredentials == null) {
            throw new PassportCredentialsNotFoundException(environment);
        }

        final AccountInfo account = getAccountOrThrow(uid);

        try {
            return tokenProvider.getToken(
                    account,
                    clientCredentials,
                    credentialsStorage);
        } catch (final ApiNetworkException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (final IOException | JSONException | ApiException e) {
            throw new PassportIOException(e);
        }
    }

    public final String getDebugInfo() throws PassportRuntimeUnknownException {
        try {
            return debugInfoProvider.getDebugInfo();
        } catch (JSONException e) {
            Logger.warn("g", "getDebugJSon()", e);
            throw new PassportRuntimeUnknownException(e);
        }
    }

    public final void transferAccounts(Uid primaryUid, Uid secondaryUid)
            throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
            PassportFailedResponseException, PassportIOException {
        try {
            // Reported with reportMerge, as mergeAccounts is. Success is only reported after
            // unlink returns.
            accountUnlinker.unlink(primaryUid, secondaryUid);
        } catch (Exception e) {
            autoLoginStatistics.reportMerge(false);
            throw e;
        }
        autoLoginStatistics.reportMerge(true);
    }

    public final Code getCodeForAccount(Uid uid)
            throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
            PassportCredentialsNotFoundException, PassportIOException {
        final Environment environment = uid.environment;
        final ClientCredentials2 credentials = credentialsStorage.getClientCredentials(environment);
        if (credentials != null) {
            return exchangeForAmCode(uid, credentials);
        }
        else {
            throw new PassportCredentialsNotFoundException(environment);
        }
    }

    public final String getMergeToken(Uid primaryUid, Uid secondaryUid)
            throws PassportAccountNotFoundException, PassportIOException,
            PassportAccountNotAuthorizedException, PassportFailedResponseException {
        // Both accounts are looked up in the same snapshot. When both are missing, the primary uid
        // is the one reported.
        final AccountList currentAccounts = accountsRetrieverProvider.retrieve();
        final AccountInfo primaryAccount = AccountList.findAccount(currentAccounts.accountRows, null, primaryUid, null);
        final AccountInfo secondaryAccount = AccountList.findAccount(currentAccounts.accountRows, null, secondaryUid, null);

        if (primaryAccount == null) {
            throw new PassportAccountNotFoundException(primaryUid);
        }

        if (secondaryAccount == null) {
            throw new PassportAccountNotFoundException(secondaryUid);
        }

        try {
            // The backend is chosen by the primary account's environment. The secondary account's
            // environment is not consulted.
            return accountTransferor.linkageApi
                    .getBackend(primaryAccount.getUid().environment)
                    .requestMergeToken(primaryAccount.getOptionalString(), secondaryAccount.getOptionalString())
                    .getToken();
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        } catch (ApiNetworkException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (ApiException e) {
            throw new PassportFailedResponseException(e.getLocalizedMessage());
        }
    }

    public final void dropClientTokenForAccount(Uid accountUid)
            throws PassportRuntimeUnknownException {
        final AccountInfo account = AccountList.findAccount(
                accountsRetrieverProvider.retrieve().accountRows, null, accountUid, null);
        if (account != null) {
            clientTokenStorage.dropByAccountName(account.getDisplayName(), accountUid);
        }
    }

    public final void logoutAccount(Uid uid) throws PassportRuntimeUnknownException {
        final AccountList currentAccounts = accountsRetrieverProvider.retrieve();
        final AccountInfo account = AccountList.findAccount(currentAccounts.accountRows, null, uid, null);
        if (account != null) {
            clientTokenStorage.dropByAccountName(account.getDisplayName(), uid);
        }
        autoLoginFilter.disableAutoLogin(currentAccounts.getAccounts());
        accountPreferences.preferences.edit()
                .remove("current_account_name")
                .remove("current_account_uid")
                .apply();
        // The null account is reported so statistics also show that no account is current.
        autoLoginStatistics.reportCurrentAccount((AccountInfo) null);
    }

    public final void removeAccountIfAllowed(Uid uid) throws PassportRuntimeUnknownException {
        final AccountsSyncer guard = accountRemovalGuard;
        final String packageName = guard.context.getPackageName();
        final String[] trustedPrefixes = AccountsSyncer.TRUSTED_PACKAGE_PREFIXES;
        boolean allowed = false;
        for (String prefix : trustedPrefixes) {
            if (kotlin.text.StringsKt.startsWith(packageName, prefix, false)) {
                allowed = true;
                break;
            }
        }
        if (!allowed) {
            allowed = guard.context.getResources().getBoolean(R.bool.passport_accounts_remove_allowed);
        }
        final EventReporter eventReporter = guard.eventReporter;
        final Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("allowed", Boolean.toString(allowed));
        // The decision is tracked before the check, so refused attempts are recorded too.
        eventReporter.tracker.trackEvent(AnalyticsEvents.Local.ACCOUNT_REMOVAL, params);
        if (!allowed) {
            throw new PassportRuntimeUnknownException("Unauthorized attempt to remove account.");
        }
        // Only reached when allowed is true. A refusal throws before anything is removed.
        guard.removeAccount(uid, true);
    }

    public final boolean isAccountPresent(Uid uid) throws PassportRuntimeUnknownException {
        return accountPreferences.isPresent(uid);
    }

    public final AccountDetails findAllowedAccount(Uid uid)
            throws PassportAccountNotFoundException, PassportRuntimeUnknownException {
        boolean autoLoginResult = false;
        try {
            final AccountList currentAccounts = accountsRetrieverSource.accountContext.retrieve();
            final AccountInfo account = AccountList.findAccount(currentAccounts.accountRows, null, uid, null);
            // Stays null for accounts that are not AccountImpl and for AccountImpl accounts
            // without triples. Those cases return null, not an exception.
            AccountImpl resultAccount = null;

            if (account != null) {
                if (account instanceof AccountImpl) {
                    final List<TokenTriple> triples = currentAccounts.listPairsFor(
                            (AccountImpl) account);
                    if (!triples.isEmpty()) {
                        for (final TokenTriple tokenTriple : triples) {
                            if (checkAutoLogin(tokenTriple)) {
                                resultAccount = tokenTriple.primary;
                                break;
                            }
                        }
                    }
                }
            } else {
                throw new PassportAccountNotFoundException(uid);
            }

            AccountDetails details = null;
            if (resultAccount != null) {
                details = resultAccount.getSessionInfo();
            }

            autoLoginResult = details != null;
            return details;
        } finally {
            // Runs on every exit, so a thrown PassportAccountNotFoundException is still reported,
            // as false.
            autoLoginStatistics.reportLinkage(autoLoginResult);
        }
    }

    public final void markMasterTokenInvalid(Uid uid) throws PassportRuntimeUnknownException {
        AccountInfo account = AccountList.findAccount(
                accountsRetrieverProvider.retrieve().accountRows, null, uid, null);
        if (account != null) {
            final AccountRepository repository = masterTokenHelper;
            if (repository.accountManagerHelper.updateMasterToken(account.getAccount(), "invalid_master_token")) {
                repository.changesNotifier.notifyChanged(AnalyticsEvents.Local.MASTER_TOKEN_INVALIDATED, true);
            }
        }
    }

    public final void downgradeAccount(Uid uid) throws PassportRuntimeUnknownException {
        AccountInfo account = AccountList.findAccount(
                accountsRetrieverProvider.retrieve().accountRows, null, uid, null);
        if (account != null) {
            final AccountRepository repository = masterTokenHelper;
            final AccountsRepository accountsHelper = repository.accountManagerHelper;
            final Account androidAccount = account.getAccount();
            // Checked before the first AccountManager call, so none of the four keys are cleared
            // when the thread check fails.
            accountsHelper.checkThread();
            accountsHelper.accountManager.setUserData(androidAccount, "uid", null);
            accountsHelper.accountManager.setUserData(androidAccount, "user_info_body", null);
            accountsHelper.accountManager.setUserData(androidAccount, "user_info_meta", null);
            accountsHelper.accountManager.setUserData(androidAccount, "stash", null);
            Logger.debug("i", "downgradeAccount: account=" + androidAccount);
            // Notifies once, after all four keys have been cleared.
            repository.changesNotifier.notifyChanged(AnalyticsEvents.Common.DOWNGRADE_ACCOUNT, true);
        }
    }

    public final void updateAccountUserInfo(Uid uid) throws PassportRuntimeUnknownException {
        AccountInfo account = AccountList.findAccount(
                accountsRetrieverProvider.retrieve().accountRows, null, uid, null);
        if (account != null) {
            LegacyExtraData value;
            if (account instanceof AccountImpl) {
                value = ((AccountImpl) account).buildUserData();
            } else if (account instanceof AccountImpl2) {
                value = ((AccountImpl2) account).legacyExtraData;
            } else {
                throw new IllegalStateException();
            }

            final AccountRepository repository = masterTokenHelper;
            // The first value is cleared before the data is written back
            final String serialized = new LegacyExtraData(null, value.displayName, value.displayLogin,
                    value.avatarUrl, value.avatarEmpty, value.defaultEmail, value.yandexoid,
                    value.betaTester, value.staff).serialize();
            repository.accountManagerHelper.setLegacyExtraData(account.getAccount(), serialized);
            repository.changesNotifier.notifyChanged(AnalyticsEvents.Common.LEGACY_EXTRA_DATA_UPDATE, true);
        }
    }

    public final void dropLinkage(Uid uid)
            throws PassportAccountNotFoundException, PassportLinkageNotPossibleException,
            PassportRuntimeUnknownException {
        final LinkageHolder holder = linkageRepository;
        final AccountInfo account = AccountList.findAccount(
                holder.accountContext.retrieve().accountRows, null, uid, null);
        if (account != null) {
            if (!(account instanceof AccountImpl)) {
                throw new PassportLinkageNotPossibleException();
            }
            final AccountImpl masterAccount = (AccountImpl) account;
            final AccountRepository repository = holder.linkageStorage.accountRepository;
            // Storing null under "passport_linkage" removes the saved linkage for this account.
            repository.storeValue(masterAccount, "passport_linkage", null);
            repository.changesNotifier.notifyChanged();
            Logger.debug("g", "dropLinkage: dropped");
        }
    }

    public final void syncAccount(Uid uid)
            throws PassportIOException, PassportFailedResponseException,
            PassportAccountNotFoundException, PassportSyncLimitExceededException,
            PassportAccountNotAuthorizedException {
        try {
            remoteAccountRepository.syncWithRateLimit(uid);
        } catch (ApiNetworkException e) {
            throw new PassportAccountNotAuthorizedException(uid);
        } catch (ApiException e) {
            throw new PassportFailedResponseException(e.getMessage());
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        }
    }

    /**
     * Looks the uid up in a fresh snapshot and turns a missing account into
     * PassportAccountNotFoundException. Other methods use it before any network call.
     */
    public final AccountInfo getAccountOrThrow(final Uid uid) throws PassportAccountNotFoundException {
        final AccountInfo account = AccountList.findAccount(
                accountsRetrieverProvider.retrieve().accountRows, null, uid, null);
        if (account == null) {
            throw new PassportAccountNotFoundException(uid);
        }
        return account;
    }

    // Linkage is allowed when the secondary uid is permitted and the last recorded time plus its interval has passed
    private boolean checkAutoLogin(TokenTriple tokenTriple) {
        // The linkage rules come from the secondary entry, but the uid checked against them comes
        // from the tertiary entry.
        AccessRules linkage = tokenTriple.secondary.linkage;
        Uid secondaryUid = tokenTriple.tertiary.uid;

        final int now = TimeUtils.currentTimeSeconds();

        // Any status other than ALLOWED, or a uid missing from the allowed list, refuses linkage
        // before timestamps are read.
        if (linkage.status.equals(AccessStatus.ALLOWED) &&
                linkage.uids.contains(secondaryUid)) {
            final int size = linkage.firstIds.size();
            // && binds tighter than ||, so no recorded timestamps means allowed at once. Otherwise
            // the last timestamp is paired with the interval at the same index. For timestamps
            // [100, 200] and intervals [60, 300], linkage is allowed once now >= 500. When there
            // are fewer intervals than timestamps, the result is false.
            boolean timestamps = size == 0 ||
                    size <= linkage.secondIds.size() &&
                            now >= linkage.firstIds.get(size - 1).intValue() + linkage.secondIds.get(size - 1).intValue();
            return timestamps;
        }

        return false;

    }

    /**
     * The intent SuspiciousEnterActivity.createIntent builds, with the activity named by class name so
     * the provider does not load the sign-in screens' classes.
     */
    private static Intent suspiciousEnterIntent(final Context context, final PushMessage pushMessage) {
        final Intent intent = new Intent().setClassName(context, "com.yandex.strannik.internal.ui.suspicious.SuspiciousEnterActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("push_payload", pushMessage);
        return intent;
    }
}
