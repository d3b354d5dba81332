// Stand-in for the newer sign-in SDK's result of a web sign-in page (com.yandex.passport.internal.WebAuthResult),
// missing from this checkout: the same thing as the older SDK copy's Cookie, which that copy's web page screen
// (WebViewActivity) ends with: the session cookies and the return address the page reached.
package com.yandex.passport.internal;

import android.content.Intent;

import com.yandex.strannik.internal.Cookie;

import java.net.URL;

public final class WebAuthResult {
    public final Cookie cookie;
    public final URL returnUrl;

    public WebAuthResult(Cookie cookie) {
        this.cookie = cookie;
        this.returnUrl = cookie.getReturnUrl();
    }

    public static WebAuthResult fromIntent(Intent data) {
        return new WebAuthResult(Cookie.fromIntent(data));
    }
}
