/*
 * Builds the Intent that opens WebViewActivity in its social sign-in case. The environment and
 * theme come from the view model's login properties, and the provider configuration travels in a
 * Bundle under "social-provider".
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.async.IntentFactory;
import com.yandex.strannik.internal.ui.webview.WebViewActivity;

public final class WebViewAuthIntentFactory
        implements IntentFactory {

    @NonNull
    public final WebViewAuthSocialViewModel viewModel;

    public WebViewAuthIntentFactory(@NonNull WebViewAuthSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object create(@NonNull Object obj) {
        SocialViewModel socialViewModel = this.viewModel;
        // The argument is cast to Context, so anything else passed in fails here with a
        // ClassCastException.
        Context context = (Context) obj;
        LoginProperties loginProperties = socialViewModel.loginProperties;
        Bundle bundle = new Bundle();
        // Only the provider goes into the extras; unlike the binding factory, this case stores no
        // master token.
        bundle.putParcelable("social-provider", socialViewModel.configuration);
        return WebViewActivity.createIntent(
                loginProperties.filter.environment,
                context,
                loginProperties.theme,
                WebViewActivity.WebCase.SOCIAL_AUTH,
                bundle
        );
    }
}
