package com.yandex.strannik.internal.ui.webview;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.strannik.internal.Cookie;

// Stand-in for the sign-in SDK's web page screen (the maker's, missing from the checkout; never taken from a registry).
// A plain screen stand-in: the cookie a finished web sign-in hands back in its result intent.
public class WebViewActivity extends AppCompatActivity {
    public static Object extractResult(Intent intent) {
        return Cookie.fromBundle(intent.getExtras());
    }
}
