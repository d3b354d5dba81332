package com.yandex.strannik.internal.country;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

// Stand-in for the sign-in SDK's UrlClickSpan (the maker's class, missing from the checkout; never taken from a
// registry): a link in the terms text under the sign-up form; a tap on it is handled by UrlMovementMethod (the page
// opens inside the app), not by the browser.
public class UrlClickSpan extends URLSpan {
    public UrlClickSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        // UrlMovementMethod hands the tap to its listener.
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
