/*
 * Hosts the mail password login fragment and returns the logged-in account to the caller.
 * createIntent packs the login properties and an optional suggested login into extras. onCreate
 * rebuilds the properties, applies their theme and, on first creation only, adds the fragment with
 * the same data as arguments. When the fragment reports success, onLoginSuccess builds an
 * account-manager style result and finishes.
 */
package com.yandex.strannik.internal.ui.social;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.PassportConstants;
import com.yandex.strannik.internal.ui.SignatureCheckActivity;

public class MailPasswordLoginActivity
        extends SignatureCheckActivity
        implements MailPasswordLoginFragment.Listener {

    @NonNull
    public static final String TAG = MailPasswordLoginActivity.class.getSimpleName();

    public LoginProperties loginProperties;

    public static Intent createIntent(@NonNull Context baseContext,
                                      @NonNull LoginProperties loginProperties,
                                      String suggestedLogin) {
        Intent intent = new Intent(baseContext, MailPasswordLoginActivity.class);
        intent.putExtras(loginProperties.toBundle());
        intent.putExtra("suggested-login", suggestedLogin);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras the properties cannot be rebuilt, so this fails with a
        // NullPointerException instead.
        kotlin.jvm.internal.Intrinsics.checkNotNull(extras);

        loginProperties = LoginProperties.fromBundle(extras);
        // The theme must be set before super.onCreate so it applies to the views created from then
        // on.
        setTheme(com.yandex.strannik.internal.ui.base.UiUtil.themeResource(loginProperties.theme));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_activity_rambler_login);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        configureActionBar();

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            String suggestedLogin = getIntent().getStringExtra("suggested-login");
            androidx.fragment.app.Fragment fragment = new MailPasswordLoginFragment();
            Bundle arguments = new Bundle();
            // A null suggested login is left out, so the fragment finds no such key.
            if (suggestedLogin != null) {
                arguments.putString("suggested-login", suggestedLogin);
            }
            arguments.putAll(loginProperties.toBundle());
            fragment.setArguments(arguments);
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment, TAG);
            transaction.commit();
        }
    }

    @Override
    public final void onLoginSuccess(AccountInfo accountInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, PassportConstants.Account.packageName);
        bundle.putString(AccountManager.KEY_ACCOUNT_NAME, accountInfo.getDisplayName());
        // Both the uid bundle and the account name and type go into the result extras.
        intent.putExtras(accountInfo.getUid().toBundle());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
