package com.yandex.strannik.internal.ui.domik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BackStackHost;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneProperties;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.identifier.SocialAuthListener;
import com.yandex.strannik.internal.ui.domik.phone_number.PhoneNumberFragment;
import com.yandex.strannik.internal.ui.social.SocialViewModelFactory;
import com.yandex.strannik.internal.ui.social.authenticators.SocialViewModel;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the sign-in SDK's sign-in screen (the maker's activity, missing from the checkout): it is opened
// with the sign-in properties, the accounts on the device and the account to sign in again. It hosts the SDK's
// sign-in screens (the identifier screen first, then the ones they ask for through CommonViewModel; a registration
// starts on the phone-number screen) and ends
// with the result of the flow, or cancelled when the user leaves it. A social button hands its provider to the SDK's
// social sign-in (its web view flow), whose account ends the flow. The bind-phone screens end the flow with the
// account whose phone they bound, or send the user to sign in again when its token is refused.
public class DomikActivity extends BackStackHost implements SocialAuthListener {
    public static final String KEY_ACCOUNT_UIDS = "master-account-uids";
    public static final String KEY_CURRENT_ACCOUNT = "current-account";
    public static final String KEY_IS_RELOGIN = "is_relogin";
    public static final String KEY_FROM_ROUTER = "from_router";

    public CommonViewModel commonViewModel;
    public LoginProperties loginProperties;
    public SocialViewModel socialViewModel;

    public static Intent createIntent(Context context, LoginProperties loginProperties, List<AccountInfo> accounts,
                                      AccountInfo currentAccount, boolean isRelogin, boolean fromRouter) {
        Intent intent = new Intent(context, DomikActivity.class);
        intent.putExtras(loginProperties.toBundle());
        ArrayList<Uid> uids = new ArrayList<>();
        for (AccountInfo account : accounts) {
            uids.add(account.getUid());
        }
        intent.putParcelableArrayListExtra(KEY_ACCOUNT_UIDS, uids);
        if (currentAccount != null) {
            intent.putExtra(KEY_CURRENT_ACCOUNT, currentAccount.getUid());
        }
        intent.putExtra(KEY_IS_RELOGIN, isRelogin);
        intent.putExtra(KEY_FROM_ROUTER, fromRouter);
        return intent;
    }

    /** Shows the screen (in place of the current one, kept on the back stack), or goes one screen back. */
    public void showFragment(FragmentInfo info) {
        if (info.callable == null) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        Fragment fragment;
        try {
            fragment = info.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (info.animation != null) {
            transaction.setCustomAnimations(info.animation[0], info.animation[1], info.animation[2], info.animation[3]);
        }
        transaction
                .replace(android.R.id.content, fragment, info.name)
                .addToBackStack(info.name)
                .commit();
    }

    /** The user leaves the sign-in without an account. */
    public void close() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** The flow ended with an account: the caller gets the result. */
    public void finishWithResult(DomikResult result) {
        setResult(RESULT_OK, new Intent().putExtras(result.toBundle()));
        finish();
    }

    /** The phone is bound to the account: the flow ends with that account. */
    public void finishBindPhone(BindPhoneProperties track, Uid uid) {
        DaggerAppComponent component = (DaggerAppComponent) ComponentHolder.getComponent();
        AccountInfo account = component.accountsRetrieverProvider.get().retrieve().getAccount(uid);
        if (account == null) {
            close();
            return;
        }
        finishWithResult(DomikResult.DomikResultFactory.create(account, null, track.loginAction));
    }

    /** The code confirmed the number (the phone is bound). */
    public void onPhoneConfirmed(BindPhoneProperties track, String phoneNumber) {
        finishBindPhone(track, track.getSelectedAccount());
    }

    /** The account's token was refused or the account is gone: the user signs in again from the start. */
    public void restartBindPhone(BindPhoneProperties track) {
        showFragment(BaseDomikViewModel.createLoginRoute(AuthTrack.create(track.properties), null));
    }

    public void onBindPhoneAccountInvalid(BindPhoneProperties track) {
        restartBindPhone(track);
    }

    /** The code step failed in a way its screen can't show: back to the number screen, to try again. */
    public void onBindPhoneError() {
        showFragment(FragmentInfo.popBack());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        loginProperties = LoginProperties.fromBundle(getIntent().getExtras());
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        commonViewModel.showFragmentEvent.observeOnce(this, this::showFragment);
        commonViewModel.domikResultData.observeOnce(this, this::finishWithResult);
        commonViewModel.finishLiveData.observeOnce(this, this::finishWithResult);
        commonViewModel.registrationLiveData.observeOnce(this, track -> showFragment(
                new FragmentInfo(() -> PhoneNumberFragment.newInstance(track), PhoneNumberFragment.TAG, true)));
        commonViewModel.errorMessageEvent.observeOnce(this,
                message -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
        if (savedInstanceState == null) {
            showFragment(BaseDomikViewModel.createLoginRoute(AuthTrack.create(loginProperties), null));
        }
    }

    /** Signs in with the provider (account: the one to sign in again, or null); its account ends the flow. */
    @Override
    public void onSocialAuthRequested(boolean isRelogin, SocialProvider provider, boolean fromIdentifier, AccountInfo account) {
        DaggerAppComponent component = (DaggerAppComponent) ComponentHolder.getComponent();
        socialViewModel = new SocialViewModelFactory(loginProperties, provider, component.getEnvironmentRegistry(),
                component.getEventReporter(), getApplicationContext(), component.getMailishLoginHelper(), isRelogin, account,
                null).createWebViewSocialViewModel();
        socialViewModel.interactionEvent.observeOnce(this,
                creator -> startActivityForResult(creator.createIntent(this), creator.resultCode));
        socialViewModel.accountLiveData.observeNonNull(this,
                signedIn -> finishWithResult(DomikResult.DomikResultFactory.create(signedIn, null, PassportLoginAction.SOCIAL)));
        socialViewModel.resultLiveData.observeOnce(this,
                error -> Toast.makeText(this, error.errorCode, Toast.LENGTH_LONG).show());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (socialViewModel != null) {
            socialViewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            close();
        } else {
            super.onBackPressed();
        }
    }
}
