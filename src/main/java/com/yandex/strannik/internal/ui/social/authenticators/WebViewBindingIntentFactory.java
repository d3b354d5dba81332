/*
 * Builds the Intent that opens WebViewActivity in its social-binding case. The environment and
 * theme come from the view model's login properties. The extras Bundle carries two entries: the
 * provider under "social-provider" and the master token string under "master-token".
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.async.IntentFactory;
import com.yandex.strannik.internal.ui.webview.WebViewActivity;

public final class WebViewBindingIntentFactory
        implements IntentFactory {

    @NonNull
    public final WebViewBindingSocialViewModel viewModel;

    public WebViewBindingIntentFactory(@NonNull WebViewBindingSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object create(@NonNull Object obj) {
        WebViewBindingSocialViewModel socialViewModel = this.viewModel;
        // The argument is cast to Context, so anything else passed in fails here with a
        // ClassCastException.
        Context context = (Context) obj;
        LoginProperties loginProperties = socialViewModel.loginProperties;
        Environment environment = loginProperties.filter.environment;
        PassportTheme theme = loginProperties.theme;
        WebViewActivity.WebCase type = WebViewActivity.WebCase.BIND_SOCIAL_WEB;
        SocialProvider provider = socialViewModel.configuration;
        // The view model's optionalString holds the master token of the account being bound.
        OptionalString masterToken = socialViewModel.optionalString;
        Bundle bundle = new Bundle();
        bundle.putParcelable("social-provider", provider);
        // The optional token is flattened with getOrDash before storing, since the Bundle entry is
        // written as a plain String.
        bundle.putString("master-token", masterToken.getOrDash());
        return WebViewActivity.createIntent(environment, context, theme, type, bundle);
    }
}
