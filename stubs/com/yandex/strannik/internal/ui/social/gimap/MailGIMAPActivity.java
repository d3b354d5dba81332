package com.yandex.strannik.internal.ui.social.gimap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.ui.SignatureCheckActivity;

// Stand-in for the sign-in SDK's sign-in screen for a custom mail server (the maker's activity, missing
// from the checkout): it is opened with the sign-in properties and the mail account to sign in again,
// and, having no form of its own, closes as a user who leaves the screen would.
public class MailGIMAPActivity extends SignatureCheckActivity {
    public static final String KEY_CURRENT_ACCOUNT = "current-account";

    public static Intent createIntent(Context context, LoginProperties loginProperties, AccountInfo currentAccount) {
        Intent intent = new Intent(context, MailGIMAPActivity.class);
        intent.putExtras(loginProperties.toBundle());
        if (currentAccount != null) {
            intent.putExtra(KEY_CURRENT_ACCOUNT, currentAccount.getUid());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
