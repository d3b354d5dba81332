package com.yandex.strannik.internal.country;

import android.view.View;

import com.yandex.strannik.internal.Environment;

// Stand-in for the sign-in SDK's click listener of the sign-in screen's logo (the maker's class, missing from the
// checkout; never taken from a registry): opens the sign-in service's page of the production environment.
public final class YandexAuthHelperClickListener implements View.OnClickListener {
    public final YandexAuthHelper helper;

    public YandexAuthHelperClickListener(YandexAuthHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.openAuthPage(view.getContext(), Environment.PRODUCTION);
    }
}
