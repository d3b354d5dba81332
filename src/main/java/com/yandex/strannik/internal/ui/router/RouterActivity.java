/*
 * Entry activity that reads LoginProperties from its intent, loads the device's accounts for them
 * and passes the result of the sign-in flow back to its caller. onCreate may rewrite the account
 * filter to drop Sberbank for untrusted packages. It then asks RouterViewModel to load accounts
 * and hands the single resulting state to RouterStateObserver. onActivityResult accepts request
 * code 1 only. A relogin result reloads accounts with a new social configuration, a successful
 * result becomes a LoginResult plus AccountManager fields and an analytics event, and anything
 * else is passed back unchanged. loginProperties is the state these steps and getAnimationTheme
 * share.
 */
package com.yandex.strannik.internal.ui.router;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportAnimationTheme;
import com.yandex.strannik.api.PassportSocialConfiguration;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.api.UserCredentials;
import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AnimationTheme;
import com.yandex.strannik.internal.AuthorizationResult;
import com.yandex.strannik.internal.BindPhoneProperties;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.LoginPropertiesHelper;
import com.yandex.strannik.internal.LoginResult;
import com.yandex.strannik.internal.PassportConstants;
import com.yandex.strannik.internal.SocialRegistrationProperties;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.ViewModelFactory;
import com.yandex.strannik.internal.VisualProperties;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.SignatureCheckActivity;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.RegistrationResult;
import com.yandex.strannik.internal.ui.social.gimap.MailProvider;
import com.yandex.strannik.internal.country.ListParser;
import com.yandex.strannik.internal.util.SberbankUtils;


import java.util.Map;

public class RouterActivity extends SignatureCheckActivity {

    /**
     * When a returned result carries this key, its value is a MailProvider to sign in again with,
     * instead of a finished login.
     */
    private static final String EXTRA_RELOGIN_CONFIGURATION = "configuration_to_relogin_with";

    public ProgressBar progressBar;

    public DomikTracker domikTracker;

    public RouterViewModel viewModel;

    /**
     * Assigned in onCreate, possibly with a rewritten filter, and replaced in onActivityResult on
     * relogin.
     */
    public LoginProperties loginProperties;

    public static Intent createIntent(Context context) {
        return new Intent(context, RouterActivity.class);
    }

    public static Intent createIntentWithProperties(Context context, LoginProperties loginProperties) {
        Intent intent = createIntent(context);
        // The properties travel as intent extras, which onCreate reads back through
        // getLoginProperties.
        intent.putExtras(loginProperties.toBundle());
        return intent;
    }

    public static LoginProperties.Builder newLoginPropertiesBuilder() {
        return LoginPropertiesHelper.newDefaultBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Component component = ComponentHolder.get();
        LoginProperties loginProperties = LoginPropertiesHelper.getLoginProperties(getIntent(), ((DaggerAppComponent) component).appComponentFactory);

        // Для пакетов не из списка доверенных Сбербанк исключается из фильтра аккаунтов
        if (loginProperties.filter.includeSberbank) {
            String packageName = getPackageName();
            // The rewrite runs only for packages outside trustedPackages; trusted packages keep
            // the filter exactly as requested.
            if (!LoginPropertiesHelper.trustedPackages.contains(packageName)) {
                // If SberbankUtils.isSberbankApp reports true for this context, the activity fails
                // with IllegalArgumentException instead of changing the filter.
                if (SberbankUtils.isSberbankApp(this)) {
                    throw new IllegalArgumentException("PassportFilter.includeSberbank not allowed for package name "
                            .concat(String.valueOf(packageName)));
                }
                LoginProperties.Builder builder = new LoginProperties.Builder(loginProperties);
                AccountFilter filter = loginProperties.filter;
                Environment secondary = null;
                Environment primaryEnvironment = filter.primaryEnvironment;
                Environment secondaryEnvironment = filter.secondaryEnvironment;
                boolean includeLite = filter.includeLite;
                boolean includeMailish = filter.includeMailish;
                boolean allowSocial = filter.allowSocial;
                boolean includePhonish = filter.includePhonish;
                boolean onlyPdd = filter.onlyPdd;
                boolean onlyPhonish = filter.onlyPhonish;
                boolean includeChild = filter.includeChild;
                // A missing primary environment stops the activity with IllegalStateException.
                if (primaryEnvironment == null) {
                    throw new IllegalStateException("You must set primary environment");
                }
                Environment primary = Environment.from(primaryEnvironment);
                if (secondaryEnvironment != null) {
                    secondary = Environment.from(secondaryEnvironment);
                }
                // A secondary is allowed only as team with a non-team primary: non-team primary
                // plus team secondary passes, a team primary with any secondary throws, and with
                // no secondary any primary passes.
                if (secondary != null && (primary.isTeam() || !secondary.isTeam())) {
                    throw new IllegalStateException("You must set non-team as primary environment and team as secondary environment");
                }
                // The constructor order differs from the reads above: onlyPdd, onlyPhonish,
                // includeChild, includePhonish, then the final false; swapping any of them changes
                // which accounts are shown.
                builder.setFilter(new AccountFilter(primary, secondary, includeLite, includeMailish, allowSocial,
                        onlyPdd, onlyPhonish, includeChild, includePhonish, false));
                loginProperties = builder.build();
            }
        }
        // Stored after any rewrite, so everything later in the activity sees the filtered
        // properties.
        this.loginProperties = loginProperties;

        domikTracker = ((DaggerAppComponent) component).getDomikTracker();
        viewModel = ViewModelFactory.getViewModel(this,
                RouterViewModel.class, () -> new RouterViewModel(
                        ((DaggerAppComponent) component).getAccountsRetriever()));

        setContentView(R.layout.passport_activity_router);

        progressBar = findViewById(android.R.id.progress);
        com.yandex.strannik.internal.ui.base.UiUtil.tintProgressBar(this, progressBar, R.color.passport_progress_bar);

        // When the activity is recreated, neither the account load nor the fade-in is started
        // again.
        if (savedInstanceState == null) {
            viewModel.updateLoginProperties(this.loginProperties);

            progressBar.setVisibility(View.VISIBLE);
            // The progress bar starts transparent and fades to full opacity over 300 ms after a
            // 100 ms delay.
            progressBar.setAlpha(0f);
            progressBar.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setStartDelay(100)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }

        // The observer is registered on every onCreate, including after recreation, and handles a
        // single state.
        viewModel.accountsLiveData.observeOnce(this, new RouterStateObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is rejected with IllegalStateException.
        if (requestCode == 1) {
            // Read before the result check so a cancelled result can still carry the skip flag; it
            // is false when data is null.
            boolean authSkipped = data != null && data.getBooleanExtra("com.yandex.strannik.AUTH_SKIPPED", false);
            // The success path needs RESULT_OK plus non-null data and extras; anything else falls
            // to the pass-through branch.
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                Bundle extras = data.getExtras();
                if (extras.containsKey(EXTRA_RELOGIN_CONFIGURATION)) {
                    // take the new social configuration and reload accounts with it
                    String accountName = extras.getString(AccountManager.KEY_ACCOUNT_NAME);
                    MailProvider mailProvider = (MailProvider) extras.getSerializable(EXTRA_RELOGIN_CONFIGURATION);
                    // A relogin result without an account name fails here with
                    // NullPointerException.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(accountName);
                    PassportSocialConfiguration passportSocialConfiguration = mailProvider.socialConfiguration;
                    LoginProperties source = loginProperties;
                    PassportTheme theme = PassportTheme.LIGHT;
                    SocialRegistrationProperties regProps = new SocialRegistrationProperties(null, null);
                    PassportSocialConfiguration socialConfig = passportSocialConfiguration;
                    // This builder only supplies default visual properties when the current ones
                    // are null.
                    VisualProperties.Builder builder = new VisualProperties.Builder();
                    String applicationId = source.applicationId;
                    String applicationName = source.applicationName;
                    AccountFilter filter = source.filter;
                    PassportTheme theme2 = source.theme;
                    AnimationTheme animationTheme = source.animationTheme;
                    Uid uid = source.uid;
                    String login = source.login;
                    boolean forceRelogin = source.forceRelogin;
                    boolean forceNativeLogin = source.forceNativeLogin;
                    PassportSocialConfiguration socialConfiguration = source.socialConfiguration;
                    String authAccount = source.authAccount;
                    boolean isSocialSignIn = source.isSocialSignIn;
                    UserCredentials credentials = source.credentials;
                    SocialRegistrationProperties socialRegistrationProperties = source.socialRegistrationProperties;
                    VisualProperties visualProperties = source.visualProperties;
                    BindPhoneProperties bindPhoneProperties = source.bindPhoneProperties;
                    // A null filter stops the relogin with IllegalStateException.
                    if (filter == null) {
                        throw new IllegalStateException("You must set filter");
                    } else {
                        // Everything is copied from the current properties except the social
                        // configuration, taken from the returned mail provider, and authAccount,
                        // set to the returned account name.
                        loginProperties = new LoginProperties(applicationId, applicationName, filter, theme2, animationTheme, uid, login, forceRelogin, forceNativeLogin, socialConfig, accountName, isSocialSignIn, credentials, socialRegistrationProperties, visualProperties != null ? visualProperties : builder.create(), bindPhoneProperties, null);
                        // Writing the new properties into the intent means a recreated activity
                        // reads them in onCreate rather than the old ones.
                        getIntent().putExtras(loginProperties.toBundle());
                        viewModel.updateLoginProperties(loginProperties);

                        // The activity stays open while accounts reload with the new properties;
                        // no result is set on this path.
                        return;
                    }
                }

                DomikResult result = DomikResult.DomikResultFactory.fromBundle(data.getExtras());
                AccountInfo accountData = result.getMasterAccount();
                // May be null; the auth token is added to the response only when it is present.
                AuthorizationResult loginResult = result.getUid();
                // The caller gets the uid and login action through the LoginResult bundle, merged
                // into the same intent as the AccountManager fields.
                LoginResult authResult = LoginResult.create(accountData.getUid(), result.getLoginAction());

                Intent resultIntent = new Intent();
                resultIntent.putExtras(authResult.toBundle());

                //  pass back result to AccountManager
                Bundle responseBundle = new Bundle();
                // These standard AccountManager keys carry the account type, display name and,
                // when available, the token.
                responseBundle.putString(AccountManager.KEY_ACCOUNT_TYPE, PassportConstants.Accounts.accountType);
                responseBundle.putString(AccountManager.KEY_ACCOUNT_NAME, accountData.getDisplayName());
                if (loginResult != null) {
                    responseBundle.putString(AccountManager.KEY_AUTHTOKEN, loginResult.token);
                }

                // The phone number is added only when the flow ended in registration.
                if (result instanceof RegistrationResult) {
                    RegistrationResult regResult = (RegistrationResult) result;
                    responseBundle.putString("phone-number", regResult.phoneNumber);
                }

                resultIntent.putExtras(responseBundle);

                setResult(RESULT_OK, resultIntent);
                // Counts as available only when there is an authorization result and
                // ListParser.parse returns non-null for its token.
                boolean isTokenAvailable = loginResult != null && ListParser.parse(loginResult.token) != null;

                // analytics
                EventReporter eventReporter = this.eventReporter;
                // The uid is reported in decimal form together with the token flag.
                long uid = accountData.getUid().value;
                Map<String, String> analyticsParams = new androidx.collection.ArrayMap<>();

                analyticsParams.put("uid", Long.toString(uid));
                analyticsParams.put("clientTokenIsNotNullNorEmpty", Boolean.toString(isTokenAvailable));

                eventReporter.reporter.reportEvent(AnalyticsEvents.Auth.RETURN_ACCOUNT, analyticsParams);

                finishWithAnimation();
                return;

            } else {
                // Any other outcome is passed back to the caller unchanged; a skipped login closes
                // with the animation, everything else closes plainly.
                setResult(resultCode, data);
                if (authSkipped) {
                    finishWithAnimation();
                    return;
                }
            }
            finish();
        } else {
            throw new IllegalStateException("Unknown requestCode");
        }
    }

    @Override
    public final PassportAnimationTheme getAnimationTheme() {
        // Relies on loginProperties having been set in onCreate.
        return loginProperties.animationTheme;
    }
}
