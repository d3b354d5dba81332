package com.yandex.strannik.internal.ui.webview;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;

// Stand-in for the sign-in SDK's password-restore web case (the maker's class, missing from the checkout; never
// taken from a registry): opens the sign-in service's restore page (its backend's "/restoration", the login under
// "key-login" filled in) with a return address on the same service; reaching it ends the screen with the cookie of
// that page, with which the password screen signs the account in.
public final class RestorePasswordHandler extends WebViewHandler {
    public final Environment environment;
    public final Uri returnUri;
    public final String url;

    public RestorePasswordHandler(Environment environment, EnvironmentRegistry clientChooser, Bundle data) {
        this.environment = environment;
        Uri base = Uri.parse(clientChooser.getBackend(environment).apiUrl.url);
        this.returnUri = base.buildUpon().appendPath("restoration").appendPath("finish").build();
        Uri.Builder builder = base.buildUpon().appendPath("restoration")
                .appendQueryParameter("retpath", returnUri.toString());
        String login = data.getString("key-login");
        if (login != null) {
            builder.appendQueryParameter("login", login);
        }
        this.url = builder.build().toString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void handleUri(WebViewActivity webViewActivity, Uri uri) {
        if (uriMatches(uri, returnUri)) {
            finishWithResult(webViewActivity, environment, uri);
        }
    }
}
