/*
 * Runs a social-network sign-in inside a web view and turns its final redirect into an activity
 * result. The constructor reads the social provider from the bundle and works out the
 * close-webview return URI from the locale. getUrl builds the broker start address and passes that
 * same close-webview URL as its retpath, so the flow ends by redirecting to returnUri. handleUri
 * watches each navigation and acts only on that redirect: status "ok" finishes with a Cookie built
 * from the redirect URL, and any other status finishes as cancelled.
 */
package com.yandex.strannik.internal.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yandex.strannik.internal.Cookie;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.k.request.PassportUrls;

import java.net.URL;
import java.util.Locale;
import java.util.Map;

public final class SocialBrokerHandler extends WebViewHandler {
    public final EnvironmentRegistry brokerProvider;
    public final Context context;
    public final Environment environment;
    public final Locale locale;
    public final Uri returnUri;
    public final SocialProvider socialProvider;

    public SocialBrokerHandler(Environment environment, EnvironmentRegistry environmentRegistry, Locale locale, Bundle bundle, Context context) {
        this.environment = environment;
        this.brokerProvider = environmentRegistry;
        this.locale = locale;
        // The bundle must hold a "social-provider" parcelable; if it is missing, checkNotNull
        // throws, and a parcelable of another type fails the cast below.
        Parcelable parcelable = bundle.getParcelable("social-provider");
        kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
        this.socialProvider = (SocialProvider) parcelable;
        this.context = context;
        this.brokerProvider.urlsFor(this.environment);
        // Computed once from the same locale that getUrl uses for retpath, so the broker's
        // redirect target and the URI that handleUri matches agree.
        this.returnUri = Uri.parse(PassportUrls.getCloseWebviewUrl(this.locale));
    }

    @Override
    public final String getUrl() {
        PassportUrls urls = this.brokerProvider.urlsFor(this.environment);
        Locale locale = this.locale;
        String provider = this.socialProvider.getProviderCode();
        String packageName = this.context.getPackageName();
        this.brokerProvider.urlsFor(this.environment);
        String closeWebviewUrl = PassportUrls.getCloseWebviewUrl(this.locale);
        SocialProvider socialProvider = this.socialProvider;
        String scope = socialProvider.scope;
        Map<String, String> extraQueryParams = socialProvider.extraQueryParams;
        Uri.Builder baseBuilder = Uri.parse(urls.buildDomainUrl(locale)).buildUpon();
        baseBuilder.appendEncodedPath("broker2/start");
        Uri.Builder builder = baseBuilder.appendQueryParameter("consumer", packageName).appendQueryParameter("provider", provider).appendQueryParameter("retpath", closeWebviewUrl).appendQueryParameter("place", "query").appendQueryParameter("display", "touch").appendQueryParameter("scope", scope).appendQueryParameter("passthrough_errors", "UserDeniedError");
        // Extra parameters go after the fixed ones, and Uri.Builder appends rather than replaces,
        // so a key that repeats a fixed one, such as "scope", appears twice.
        if (extraQueryParams != null) {
            for (Map.Entry<String, String> entry : extraQueryParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.toString();
    }

    @Override
    public final void handleUri(WebViewActivity webViewActivity, Uri uri) {
        try {
            // Navigations that don't match the return URI are ignored, so the web view keeps
            // loading them.
            if (WebViewHandler.uriMatches(uri, this.returnUri)) {
                // TextUtils.equals treats a missing status (null) as unequal, so an absent status
                // cancels just like an error status.
                if (TextUtils.equals(uri.getQueryParameter("status"), "ok")) {
                    Environment environment = this.environment;
                    String returnUrl = uri.toString();
                    if (environment == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "environment");
                        throw null;
                    } else if (returnUrl != null) {
                        URL url = new URL(returnUrl);
                        // The whole redirect URL, query included, goes into the cookie together
                        // with the environment.
                        Cookie cookie = new Cookie(environment, null, null, url);
                        Intent intent = new Intent();
                        intent.putExtra("webview-result", cookie);
                        // The cookie built from the return URL travels under "webview-result".
                        webViewActivity.setResult(Activity.RESULT_OK, intent);
                        webViewActivity.finish();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "returnUrl");
                        throw null;
                    }
                } else {
                    webViewActivity.setResult(Activity.RESULT_CANCELED);
                    webViewActivity.finish();
                }
            }
        } catch (Throwable throwable) {
            // new URL can throw the checked MalformedURLException, which handleUri does not
            // declare, so it leaves here unchecked and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
