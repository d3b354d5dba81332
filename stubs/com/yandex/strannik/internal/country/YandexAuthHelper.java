package com.yandex.strannik.internal.country;

import android.content.Context;
import android.content.Intent;

import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.async.Cancelable;

// Stand-in for the sign-in SDK's YandexAuthHelper (the maker's class, missing from the checkout; never taken from a
// registry): the logo on the sign-in screen opens the sign-in service's web page in the browser. cancelable is the
// page address lookup still running, which the screen cancels when it goes.
public class YandexAuthHelper {
    public final AuthUrlBuilder authUrlBuilder;
    public Cancelable cancelable;

    public YandexAuthHelper(AuthUrlBuilder authUrlBuilder) {
        this.authUrlBuilder = authUrlBuilder;
    }

    public void openAuthPage(Context context, Environment environment) {
        Intent intent = new Intent(Intent.ACTION_VIEW, authUrlBuilder.buildAuthUrl(environment));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
