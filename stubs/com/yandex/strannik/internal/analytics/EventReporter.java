package com.yandex.strannik.internal.analytics;

import com.yandex.strannik.api.PassportAutoLoginMode;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.core.announcing.Announcement;
import com.yandex.strannik.internal.ui.EventError;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the sign-in SDK's EventReporter (the maker's class, missing from the checkout): the
// SDK's account and sign-in events, each sent as a named event with its parameters.
public final class EventReporter {
    public enum Result {
        EMPTY, FAIL, SUCCESS
    }

    public final AuthEnvironment analyticsTracker;
    public final AuthEnvironment reporter;
    public final AuthEnvironment tracker;
    public boolean fromAuthSdk;
    public String source;

    public EventReporter(AuthEnvironment analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
        this.reporter = analyticsTracker;
        this.tracker = analyticsTracker;
    }

    private void send(String name, Map<String, String> params) {
        if (fromAuthSdk) {
            params.put("from", "auth_sdk");
        }
        if (source != null) {
            params.put("source", source);
        }
        analyticsTracker.reportEvent(name, params);
    }

    private static Map<String, String> params(String key, String value) {
        Map<String, String> params = new HashMap<>();
        if (key != null) {
            params.put(key, value);
        }
        return params;
    }

    private static String uidOf(AccountInfo account) {
        return account == null ? "" : String.valueOf(account.getUid().value);
    }

    public void logDiagnostic(String message) {
        send("diagnostic", params("message", message));
    }

    public void onTokenDropped(Uid uid) {
        send("core.drop_token", params("uid", uid == null ? "" : String.valueOf(uid.value)));
    }

    public void report(String event, long uid, String message) {
        Map<String, String> params = params("uid", String.valueOf(uid));
        params.put("message", message);
        send(event, params);
    }

    public void reportAccountAuthorized(AccountInfo account, boolean relogin) {
        Map<String, String> params = params("uid", uidOf(account));
        params.put("relogin", String.valueOf(relogin));
        send(AnalyticsEvents.Auth.AUTH_SUCCESS.name, params);
    }

    public void reportAnnouncement(Announcement announcement) {
        send("core.announcement", params("announcement", String.valueOf(announcement)));
    }

    public void reportAuthCancel() {
        send(AnalyticsEvents.Auth.CANCEL.name, params(null, null));
    }

    public void reportCancel() {
        reportAuthCancel();
    }

    public void reportAutoLoginStart(PassportAutoLoginMode mode) {
        send(AnalyticsEvents.Auth.Autologin.START.name, params("mode", String.valueOf(mode)));
    }

    public void reportAutoLoginResult(PassportAutoLoginMode mode, Result result) {
        Map<String, String> params = params("mode", String.valueOf(mode));
        params.put("result", result.name().toLowerCase());
        send(AnalyticsEvents.Auth.Autologin.FINISH.name, params);
    }

    public void reportCurrentAccount(AccountInfo account) {
        send("core.current_account_changed", params("uid", uidOf(account)));
    }

    public void reportError(EventError error) {
        Map<String, String> params = params("error", error.errorCode);
        send(AnalyticsEvents.ERROR.name, params);
    }

    public void reportError(String errorCode) {
        send(AnalyticsEvents.ERROR.name, params("error", errorCode));
    }

    public void reportError(Throwable error, String packageName, AnalyticsEvents.EventName event) {
        Map<String, String> params = params("error", String.valueOf(error));
        params.put("package", packageName);
        send(event.name, params);
    }

    public void reportLink(boolean success) {
        send(AnalyticsEvents.Linkage.METHOD_LINK.name, params("success", String.valueOf(success)));
    }

    public void reportLinkage(boolean success) {
        send(AnalyticsEvents.Linkage.CHECK_FOR_LINKAGE.name, params("success", String.valueOf(success)));
    }

    public void reportMerge(boolean success) {
        send("linkage.merge", params("success", String.valueOf(success)));
    }

    /** How reports name a social provider: its id, marked as a mail box when it is not a social network. */
    public static String getProviderCode(String providerId, boolean isMail) {
        return isMail ? "mail_" + providerId : providerId;
    }

    public void reportSocialAuth(SocialProvider provider, boolean success) {
        Map<String, String> params = params("provider", String.valueOf(provider));
        send(success ? AnalyticsEvents.Auth.SocialAuth.SUCCESS.name : AnalyticsEvents.Auth.SocialAuth.FAILED.name, params);
    }

    public void reportException(Throwable error) {
        analyticsTracker.reportError(AnalyticsEvents.ERROR.name, error);
    }

    public void report(com.yandex.strannik.internal.push.PushMessage pushMessage) {
        Map<String, String> params = params("push_id", pushMessage.pushId);
        params.put("uid", String.valueOf(pushMessage.uid));
        send(AnalyticsEvents.SecurePush.GET_PUSH.name, params);
    }

    /** The analytics subtype of a provider: its id, marked "mailish_" when it is not a social network. */
    public static String getSubtype(String providerId, boolean notSocial) {
        return notSocial ? "mailish_" + providerId : providerId;
    }

    /** A fresh mutable map of the parameters every social binding event carries. */
    public static Map<String, String> getSocialBindingParams(SocialProvider provider) {
        return params("subtype", getSubtype(provider.getProviderId(), provider.type != SocialProvider.Type.SOCIAL));
    }

    public void reportSocialAuthStart(SocialProvider provider, boolean relogin) {
        Map<String, String> params = params("subtype", getSubtype(provider.getProviderId(), provider.type != SocialProvider.Type.SOCIAL));
        if (relogin) {
            params.put("relogin", "true");
        }
        send("auth.social.start", params);
    }

    public void reportSocialBindingError(SocialProvider provider, Throwable error) {
        Map<String, String> params = getSocialBindingParams(provider);
        params.put("error", android.util.Log.getStackTraceString(error));
        send(AnalyticsEvents.SocialBinding.FAILED.name, params);
    }

    /** An account handed to an application that asked the auth SDK for it; fromAuthSdk tells whether the auth SDK asked. */
    public void reportAccountUsage(AccountInfo account, boolean fromAuthSdk) {
        Map<String, String> params = params("uid", uidOf(account));
        params.put("from_auth_sdk", String.valueOf(fromAuthSdk));
        send("account_usage", params);
    }
}
