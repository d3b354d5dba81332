package app.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up the app's web views the way its in-app pages need them: links open inside the view (see
 * also WebScreen).
 */
public final class WebViewConfigurator {
    public final void setupWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient());
    }
}
