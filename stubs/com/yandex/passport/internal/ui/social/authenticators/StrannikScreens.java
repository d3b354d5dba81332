// Stand-in glue for the newer sign-in SDK's social sign-in screens, missing from this checkout: the web page,
// browser and mail password screens of this SDK are the older SDK copy's built ones (WebViewActivity,
// SocialBrowserActivity, MailPasswordLoginActivity), so the newer view models' settings are handed to them in
// that copy's types (environment by id, theme by name, provider by code). The newer router (GlobalRouterActivity)
// is the older copy's RouterActivity in the same way.
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.browser.SocialBrowserActivity;
import com.yandex.strannik.internal.ui.webview.WebViewActivity;

public final class StrannikScreens {
    private StrannikScreens() {
    }

    public static Environment environment(LoginProperties properties) {
        return Environment.from(properties.getFilter().getPrimaryEnvironment().id);
    }

    /** The older copy has no theme that follows the system: the device's night mode picks dark or light. */
    public static PassportTheme theme(Context context, com.yandex.passport.api.PassportTheme theme) {
        switch (theme) {
            case DARK:
            case DARK_CUSTOM:
                return PassportTheme.DARK;
            case LIGHT_CUSTOM:
                return PassportTheme.LIGHT_CUSTOM;
            case FOLLOW_SYSTEM:
                int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                return night == Configuration.UI_MODE_NIGHT_YES ? PassportTheme.DARK : PassportTheme.LIGHT;
            default:
                return PassportTheme.LIGHT;
        }
    }

    /** The sign-in settings: the accounts' environment, the theme, the account to preselect and the login hint. */
    public static com.yandex.strannik.internal.LoginProperties loginProperties(Context context, LoginProperties properties) {
        AccountFilter.Builder filter = new AccountFilter.Builder();
        filter.setEnvironment(environment(properties));
        com.yandex.strannik.internal.LoginProperties.Builder builder = new com.yandex.strannik.internal.LoginProperties.Builder()
                .setFilter(filter.build())
                .setTheme(theme(context, properties.getTheme()));
        Uid selected = properties.getSelectedUid();
        if (selected != null) {
            builder.selectAccount(com.yandex.strannik.internal.Uid.UidFactory.from(Environment.from(selected.environment.id), selected.value));
        }
        builder.loginHint = properties.getLoginHint();
        builder.source = properties.getSource();
        return builder.build();
    }

    /** The web page screen of the given case for the view model's provider; extra values go to the case. */
    static Intent webPage(Context context, SocialViewModel viewModel, WebViewActivity.WebCase webCase, Bundle data) {
        AuthConfiguration configuration = viewModel.configuration;
        data.putParcelable("social-provider", SocialProvider.from(configuration.getProvider()));
        return WebViewActivity.createIntent(environment(viewModel.loginProperties), context,
                theme(context, viewModel.loginProperties.getTheme()), webCase, data);
    }

    /** The social broker's start page in the browser, with the S256 challenge of the given code verifier. */
    static Intent browser(Context context, SocialViewModel viewModel, String codeVerifier, String masterToken) {
        DaggerAppComponent component = (DaggerAppComponent) ComponentHolder.getComponent();
        Uri.Builder uri = com.yandex.strannik.internal.ui.social.authenticators.BrowserAuthIntentFactory.brokerStart(
                component.getEnvironmentRegistry().urlsFor(environment(viewModel.loginProperties)), context,
                viewModel.configuration.getProvider(), codeVerifier);
        if (masterToken != null) {
            uri.appendQueryParameter("master_token", masterToken);
        }
        return SocialBrowserActivity.createIntent(context, uri.build());
    }
}
