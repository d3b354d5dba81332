package com.yandex.strannik.internal.ui.social.gimap;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.ViewModelFactory;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BackStackHost;
import com.yandex.strannik.internal.ui.base.FragmentInfo;

// Stand-in for the sign-in SDK's sign-in screen for a custom mail server (the maker's activity, missing
// from the checkout): it is opened with the sign-in properties and the mail account to sign in again, and
// hosts the gimap steps (GimapLoginFragment, then the IMAP and SMTP server settings) around the shared
// GimapViewModel (formState). A signed-in account ends it with that account (GimapLoginResultObserver); an
// address whose provider has its own sign-in ends it with that provider, for the router to sign in again by.
public class MailGIMAPActivity extends BackStackHost {
    public static final String KEY_CURRENT_ACCOUNT = "current-account";
    /** The router's key for the provider to sign in again with (RouterActivity). */
    public static final String KEY_RELOGIN_CONFIGURATION = "configuration_to_relogin_with";

    public LoginProperties properties;
    public EventReporter eventReporter;
    public GimapViewModel formState;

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
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        properties = LoginProperties.fromBundle(getIntent().getExtras());
        Component component = ComponentHolder.getComponent();
        eventReporter = ((DaggerAppComponent) component).getEventReporter();
        GimapTrack track = new GimapTrack(properties.hintLogin, null, GimapServerSettings.Companion.empty(),
                GimapServerSettings.Companion.empty(), properties.filter.environment);
        formState = ViewModelFactory.getViewModel(this, GimapViewModel.class, new GimapViewModelFactory(this, track, component));
        formState.restoreState(savedInstanceState);
        formState.accountEvent.observe(this, new GimapLoginResultObserver(this));
        formState.loginEvent.observe(this, login -> onLogin(login.first, login.second));
        if (savedInstanceState == null) {
            showFragment(new FragmentInfo(new GimapLoginFragmentFactory(this), GimapLoginFragment.TAG, false));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        formState.saveState(outState);
    }

    /** An address of no known provider goes on to its server settings; one of a known provider ends here. */
    public void onLogin(String email, MailProvider provider) {
        if (provider == MailProvider.OTHER) {
            showFragment(new FragmentInfo(GimapServerPrefsFragmentFactory.INSTANCE, GimapServerPrefsFragment.TAG, true));
            return;
        }
        Intent data = new Intent();
        data.putExtra(AccountManager.KEY_ACCOUNT_NAME, email);
        data.putExtra(KEY_RELOGIN_CONFIGURATION, provider);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Shows the step; a step that can be gone back from is put on the back stack. */
    public void showFragment(FragmentInfo info) {
        Fragment fragment;
        try {
            fragment = info.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, info.name);
        if (info.retryable) {
            transaction.addToBackStack(info.name);
        }
        transaction.commit();
    }
}
