package com.yandex.strannik.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.yandex.strannik.internal.async.IntentFactory;
import com.yandex.strannik.internal.k.request.PassportUrls;
import com.yandex.strannik.internal.ui.base.UiUtil;
import com.yandex.strannik.internal.ui.browser.SocialBrowserActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// Stand-in for the sign-in SDK's BrowserAuthIntentFactory (the maker's, missing from the checkout; never taken from a registry).
// It opens the social broker's start page in the browser (SocialBrowserActivity) for the view model's provider, with the
// S256 challenge of the view model's code verifier; the broker comes back to retpath with yandex_authorization_code.
public final class BrowserAuthIntentFactory implements IntentFactory<Intent, Context> {
    public final BrowserAuthSocialViewModel viewModel;

    public BrowserAuthIntentFactory(BrowserAuthSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Intent create(Context context) {
        PassportUrls urls = viewModel.environmentRegistry.urlsFor(viewModel.loginProperties.filter.environment);
        Uri uri = brokerStart(urls, context, viewModel.configuration.getProviderCode(), viewModel.codeChallenge).build();
        return SocialBrowserActivity.createIntent(context, uri);
    }

    /** The broker's start address for a provider, coming back to this application with the code of the given verifier. */
    public static Uri.Builder brokerStart(PassportUrls urls, Context context, String provider, String codeVerifier) {
        return Uri.parse(urls.buildDomainUrl(UiUtil.getCurrentLocale(context))).buildUpon()
                .appendEncodedPath("broker2/start")
                .appendQueryParameter("consumer", context.getPackageName())
                .appendQueryParameter("provider", provider)
                .appendQueryParameter("retpath", context.getPackageName() + "://social-browser")
                .appendQueryParameter("code_challenge", s256(codeVerifier))
                .appendQueryParameter("code_challenge_method", "S256");
    }

    static String s256(String codeVerifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
