/*
 * Hosts the login SDK access screen. createIntent packs the client id, response type, optional uid
 * extras, account filter, theme ordinal and a flag against changing the account into an Intent for
 * this activity. onCreate reads the theme back and applies it before anything is inflated. It then
 * sets up the layout and toolbar and, on first creation only, hands every intent extra to a new
 * AuthSdkFragment in the container.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.yandex.strannik.R;
import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.ui.SignatureCheckActivity;

public final class AuthSdkActivity extends SignatureCheckActivity {
    public PassportTheme theme = PassportTheme.LIGHT;

    public static final Intent createIntent(
            Context context,
            String clientId,
            String responseType,
            AccountFilter accountFilter,
            Uid uid,
            PassportTheme passportTheme) {
        Intent intent = new Intent(context, AuthSdkActivity.class);
        intent.putExtra("com.yandex.auth.CLIENT_ID", clientId);
        intent.putExtra("com.yandex.strannik.RESPONSE_TYPE", responseType);
        // A null uid simply adds no uid extras; the fragment then gets no preselected account from
        // the intent.
        if (uid != null) {
            intent.putExtras(uid.toBundle());
        }
        intent.putExtra("com.yandex.strannik.ACCOUNTS_FILTER", accountFilter);
        // The theme travels as an enum ordinal and onCreate indexes PassportTheme.values() with
        // it, so both sides depend on the same constant order.
        intent.putExtra("com.yandex.strannik.THEME", passportTheme.ordinal());
        intent.putExtra("com.yandex.auth.DISALLOW_ACCOUNT_CHANGE", true);
        return intent;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // A missing extra gives 0, the first PassportTheme constant; an ordinal outside the enum
        // would throw here.
        this.theme = PassportTheme.values()[this.getIntent().getIntExtra("com.yandex.strannik.THEME", 0)];
        // The theme is set before super.onCreate and setContentView so that the views inflated
        // below pick it up.
        this.setTheme(com.yandex.strannik.internal.ui.base.UiUtil.themeResource(this.theme));
        super.onCreate(bundle);
        this.setContentView(R.layout.passport_activity_auth_sdk);
        this.setTitle("");
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar));
        this.configureActionBar();
        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate.
        if (bundle == null) {
            androidx.fragment.app.FragmentTransaction fragmentTransaction =
                    this.getSupportFragmentManager().beginTransaction();
            int container = R.id.container;
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                androidx.fragment.app.Fragment fragment = new AuthSdkFragment();
                fragment.setArguments(extras);
                fragmentTransaction.add(container, fragment, null);
                fragmentTransaction.commit();
            } else {
                // An intent without extras ends with a NullPointerException instead of a fragment
                // with no arguments.
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
