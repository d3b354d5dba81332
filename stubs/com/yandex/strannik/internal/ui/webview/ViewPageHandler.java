package com.yandex.strannik.internal.ui.webview;

import android.net.Uri;
import android.os.Bundle;

// Stand-in for the sign-in SDK's page-viewing web case (the maker's class, missing from the checkout; never taken
// from a registry): shows the page given under "url" (the terms of use); no page ends the screen, the user goes back.
public final class ViewPageHandler extends WebViewHandler {
    public final String url;

    public ViewPageHandler(Bundle data) {
        this.url = data.getString("url");
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void handleUri(WebViewActivity webViewActivity, Uri uri) {
        // Links on the page keep loading in the web view.
    }
}
