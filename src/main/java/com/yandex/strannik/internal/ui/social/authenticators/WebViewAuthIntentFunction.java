/*
 * Builds the Intent for the web view activity in its mail OAuth case. The environment and theme
 * come from the view model's login properties, and the provider configuration travels in an extra
 * Bundle. The argument given to create must be a Context.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.content.Context;
import android.os.Bundle;

import com.yandex.strannik.internal.async.IntentFactory;
import com.yandex.strannik.internal.ui.webview.WebViewActivity;

public final class WebViewAuthIntentFunction implements IntentFactory {

    public final WebViewAuthMailOAuthViewModel viewModel;

    public WebViewAuthIntentFunction(WebViewAuthMailOAuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object create(Object o) {
        Context context = (Context) o;
        Bundle bundle = new Bundle();
        // The configuration is stored as a Parcelable under the "social-provider" key, so the web
        // view side must read it back by that same key.
        bundle.putParcelable("social-provider", viewModel.configuration);
        return WebViewActivity.createIntent(
                viewModel.loginProperties.filter.environment,
                context,
                viewModel.loginProperties.theme,
                WebViewActivity.WebCase.MAIL_OAUTH,
                bundle
        );
    }
}
