package com.yandex.strannik.internal.country;

import android.net.Uri;

import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;

// Stand-in for the sign-in SDK's AuthUrlBuilder (the maker's class, missing from the checkout; never taken from a
// registry): the address of the sign-in service's own web page for an environment (its backend's "/auth" page).
public class AuthUrlBuilder {
    public final EnvironmentRegistry clientChooser;

    public AuthUrlBuilder(EnvironmentRegistry clientChooser) {
        this.clientChooser = clientChooser;
    }

    public Uri buildAuthUrl(Environment environment) {
        return Uri.parse(clientChooser.getBackend(environment).apiUrl.url).buildUpon().appendPath("auth").build();
    }
}
