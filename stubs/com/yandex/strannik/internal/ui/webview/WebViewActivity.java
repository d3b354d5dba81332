package com.yandex.strannik.internal.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.UiUtil;

// Stand-in for the sign-in SDK's web page screen (the maker's, missing from the checkout; never taken from a registry).
// It opens the page of one web case in a web view and hands each page the web view reaches to the case, which ends
// the screen (with the page's cookie as the result) once the case's return address is reached.
public class WebViewActivity extends AppCompatActivity {
    private static final String KEY_ENVIRONMENT = "environment";
    private static final String KEY_THEME = "theme";
    private static final String KEY_CASE = "web-case";
    private static final String KEY_CASE_DATA = "web-case-data";

    /** The pages the sign-in screens open in the web view, each with its own case. */
    public enum WebCase {
        CHANGE_PASSWORD,
        SOCIAL_AUTH,
        /** A page to read (the terms of use): shown until the user goes back. */
        VIEW_PAGE,
        /** The sign-in service's password restore page for the login given under "key-login". */
        WEB_RESTORE_PASSWORD,
        MAIL_OAUTH,
        BIND_SOCIAL_WEB
    }

    private WebViewHandler handler;

    public static Intent createIntent(Environment environment, Context context, PassportTheme theme, WebCase webCase, Bundle data) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_ENVIRONMENT, environment);
        intent.putExtra(KEY_THEME, theme);
        intent.putExtra(KEY_CASE, webCase);
        intent.putExtra(KEY_CASE_DATA, data);
        return intent;
    }

    /** The cookie the case's handler ended the screen with (WebViewHandler.finishWithResult, SocialBrokerHandler: "webview-result"). */
    public static Object extractResult(Intent intent) {
        intent.setExtrasClassLoader(WebViewActivity.class.getClassLoader());
        return intent.getParcelableExtra("webview-result");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.setExtrasClassLoader(WebViewActivity.class.getClassLoader());
        PassportTheme theme = (PassportTheme) intent.getSerializableExtra(KEY_THEME);
        setTheme(UiUtil.themeResource(theme));
        super.onCreate(savedInstanceState);
        Environment environment = intent.getParcelableExtra(KEY_ENVIRONMENT);
        WebCase webCase = (WebCase) intent.getSerializableExtra(KEY_CASE);
        Bundle data = intent.getBundleExtra(KEY_CASE_DATA);
        handler = createHandler(webCase, environment, data);
        setTitle(handler.getDescription(getResources()));

        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                handler.handleUri(WebViewActivity.this, Uri.parse(url));
            }
        });
        setContentView(webView);
        if (savedInstanceState == null) {
            webView.loadUrl(handler.getUrl());
        }
    }

    private WebViewHandler createHandler(WebCase webCase, Environment environment, Bundle data) {
        switch (webCase) {
            case SOCIAL_AUTH:
            case MAIL_OAUTH:
            case BIND_SOCIAL_WEB:
                DaggerAppComponent component = (DaggerAppComponent) ComponentHolder.getComponent();
                return new SocialBrokerHandler(environment, component.getEnvironmentRegistry(),
                        UiUtil.getCurrentLocale(this), data, this);
            case VIEW_PAGE:
                return new ViewPageHandler(data);
            case WEB_RESTORE_PASSWORD:
                return new RestorePasswordHandler(environment,
                        ((DaggerAppComponent) ComponentHolder.getComponent()).getEnvironmentRegistry(), data);
            case CHANGE_PASSWORD:
            default:
                return new WebCaseHandler(environment, data);
        }
    }
}
