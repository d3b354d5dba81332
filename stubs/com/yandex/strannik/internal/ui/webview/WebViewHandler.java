package com.yandex.strannik.internal.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.strannik.internal.Cookie;
import com.yandex.strannik.internal.Environment;

import java.net.MalformedURLException;
import java.net.URL;

// Stand-in for the sign-in SDK's web page case base (the maker's class, missing from the checkout): each
// case names the page that the web screen opens, the text shown over it, and what a page the web view
// reaches means for the screen (the return address ends it with the page's cookie as the result).
public abstract class WebViewHandler {

    public abstract String getUrl();

    public abstract void handleUri(WebViewActivity webViewActivity, Uri uri);

    /** The text shown over the page; a case with none of its own shows none. */
    public String getDescription(Resources resources) {
        return "";
    }

    /** Whether the page reached is the return address: same scheme, host and path. */
    public static boolean uriMatches(Uri uri, Uri returnUri) {
        return TextUtils.equals(uri.getScheme(), returnUri.getScheme())
                && TextUtils.equals(uri.getAuthority(), returnUri.getAuthority())
                && TextUtils.equals(uri.getPath(), returnUri.getPath());
    }

    /** Ends the web screen with the cookie of the page reached, under "webview-result". */
    public static void finishWithResult(WebViewActivity activity, Environment environment, Uri uri) {
        Cookie cookie;
        try {
            cookie = new Cookie(environment, null, null, new URL(uri.toString()));
        } catch (MalformedURLException e) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("webview-result", cookie));
        activity.finish();
    }
}
