package com.yandex.strannik.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.strannik.internal.async.IntentFactory;
import com.yandex.strannik.internal.k.request.PassportUrls;
import com.yandex.strannik.internal.ui.browser.SocialBrowserActivity;

// Stand-in for the sign-in SDK's BrowserBindingIntentFactory (the maker's, missing from the checkout; never taken from a registry).
// It opens the social broker's start page in the browser for binding the view model's provider to its account
// (the account's master token goes along), with the S256 challenge of the given code verifier.
public final class BrowserBindingIntentFactory implements IntentFactory<Intent, Context> {
    public final BrowserBindingSocialViewModel viewModel;
    public final String codeChallenge;

    public BrowserBindingIntentFactory(BrowserBindingSocialViewModel viewModel, String codeChallenge) {
        this.viewModel = viewModel;
        this.codeChallenge = codeChallenge;
    }

    @Override
    public Intent create(Context context) {
        PassportUrls urls = viewModel.environmentRegistry.urlsFor(viewModel.loginProperties.filter.environment);
        Uri uri = BrowserAuthIntentFactory.brokerStart(urls, context, viewModel.configuration.getProviderCode(), codeChallenge)
                .appendQueryParameter("master_token", viewModel.optionalString.getOrDash())
                .build();
        return SocialBrowserActivity.createIntent(context, uri);
    }
}
