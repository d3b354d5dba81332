/*
 * Entry activity for a login flow. onCreate resolves LoginProperties from the intent and
 * process-wide defaults, asks RouterViewModel to load accounts and fades in a progress bar. When
 * the accounts result arrives, it resets the shared RouterState, launches the activity chosen by
 * RouterViewModel.createIntent under REQUEST_CODE_AUTH, and calls startAuthorization.
 * onActivityResult turns that activity's answer into this activity's result. If the answer asks
 * for a relogin with another mail configuration, it rebuilds the properties and loads accounts
 * again.
 */
package com.yandex.passport.internal.ui.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportAnimationTheme;
import com.yandex.passport.api.PassportSocialConfiguration;
import com.yandex.passport.internal.AccountManagerConstants;
import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.ClientToken;
import com.yandex.passport.internal.Filter;
import com.yandex.passport.internal.FlowProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.LoginPropertiesUtil;
import com.yandex.passport.internal.ResultArgs;
import com.yandex.passport.internal.ViewModelUtil;
import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.RouterState;
import com.yandex.passport.internal.di.DaggerWrapper;
import com.yandex.passport.internal.di.component.ProcessComponent;
import com.yandex.passport.internal.di.component.ProcessComponentImpl;
import com.yandex.passport.internal.ui.BaseActivity;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.PhoneDomikResult;
import com.yandex.passport.internal.ui.social.gimap.MailProvider;
import com.yandex.passport.internal.util.StringUtil;

import java.util.List;
import java.util.Map;

public class RouterActivity extends BaseActivity {

    /**
     * The only request code onActivityResult accepts; any other code throws.
     */
    public static final int REQUEST_CODE_AUTH = 1;

    public ProgressBar progressBar;
    /**
     * Assigned in onCreate and replaced by restartWithNewConfiguration; getAnimationTheme
     * dereferences it, so it has to be assigned before the theme is asked for.
     */
    public LoginProperties loginProperties;
    public RouterViewModel viewModel;
    /**
     * Process-wide state from the component; it is reset and refilled each time an authorization
     * activity is launched.
     */
    public RouterState routerState;

    public static Intent createIntent(Context context) {
        return new Intent(context, RouterActivity.class);
    }

    public static Intent createIntent(Context context, LoginProperties properties) {
        Intent intent = createIntent(context);
        // The properties travel as intent extras via toBundle; onCreate reads them back through
        // LoginPropertiesUtil.fromIntent.
        intent.putExtras(properties.toBundle());
        return intent;
    }

    public static LoginProperties.Builder createBuilder() {
        return LoginPropertiesUtil.createBuilder();
    }

    @Override
    public final PassportAnimationTheme getAnimationTheme() {
        return loginProperties.animationTheme;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (REQUEST_CODE_AUTH == requestCode) {
            // The skip flag is read before the result code is checked, so a non-OK result carrying
            // AUTH_SKIPPED still ends through finishWithResult rather than plain finish.
            boolean authSkipped = intent != null && intent.getBooleanExtra("com.yandex.passport.AUTH_SKIPPED", false);
            // Success needs RESULT_OK, an intent and a non-null extras bundle; any other case
            // takes the else branch and passes the result through unchanged.
            if (resultCode == RESULT_OK && (intent != null) && intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                // A relogin request takes precedence over the success path. No result is set, and
                // the flow restarts with the account name and mail configuration taken from the
                // bundle.
                if (bundle.containsKey("configuration_to_relogin_with")) {
                    final String authAccount = bundle.getString("authAccount");
                    final MailProvider configuration =
                            (MailProvider) bundle.getSerializable("configuration_to_relogin_with");
                    restartWithNewConfiguration(authAccount, configuration);
                    return;
                }
                // Internal authorization successfully completed
                final DomikResult domikResult = DomikResult.Factory.fromBundle(intent.getExtras());
                final AuthAccount account = domikResult.getMasterAccount();
                final ClientToken token = domikResult.getClientToken();
                // The result extras combine ResultArgs (uid and login action) with a bundle
                // holding the account type, the name, an optional auth token and, for phone
                // results, the phone number.
                ResultArgs resultNotifier = ResultArgs.create(
                        account.getUid(), domikResult.getLoginAction()
                );

                final Intent result = new Intent();
                result.putExtras(resultNotifier.toBundle());
                Bundle provideResult = new Bundle();
                provideResult.putString("accountType", AccountManagerConstants.Account.TYPE);
                provideResult.putString("authAccount", account.getName());
                // The authtoken key is written only when the result carries a client token.
                if (token != null) {
                    provideResult.putString("authtoken", token.value);
                }
                if (domikResult instanceof PhoneDomikResult) {
                    provideResult.putString(
                            "phone-number",
                            ((PhoneDomikResult) domikResult)
                                    .phoneNumber);
                }
                result.putExtras(provideResult);

                setResult(RESULT_OK, result);

                // False whenever the token is null; otherwise it depends on StringUtil.nullIfEmpty
                // on the value. It is reported as a string in the success event, together with the
                // uid.
                final boolean accessTokenOk = token == null ? false : StringUtil.nullIfEmpty(token.value) != null;
                final Map<String, String> params = new a.b.i.i.b_2<>();
                params.put("uid", Long.toString(account.getUid().value));
                params.put("clientTokenIsNotNullNorEmpty", Boolean.toString(accessTokenOk));
                // The success event is sent after setResult and before the activity finishes.
                eventReporter.analyticsTracker.reportEvent(AuthEvent.Router.AUTH_SUCCESS, params);

                finishWithResult();
                return;
            } else {
                // Non-success results are forwarded with the original code and intent before the
                // activity decides how to finish.
                setResult(resultCode, intent);
                // A skipped authorization ends through finishWithResult; other failures and
                // cancellations use plain finish.
                if (authSkipped) {
                    finishWithResult();
                    return;
                }
                finish();
                return;
            }
        } else {
            // Reached only for a request code other than REQUEST_CODE_AUTH.
            throw new IllegalStateException("Unknown requestCode");
        }
    }

    // Rebuilds the login properties with the chosen social configuration and account, then logs in again
    private void restartWithNewConfiguration(final String authAccount, final MailProvider configuration) {
        c.h.a.b.d.b.a.c_2.a((Object) authAccount);
        final PassportSocialConfiguration socialConfiguration = configuration.socialConfiguration;
        final LoginProperties source = loginProperties;
        final FlowProperties.Builder flowPropertiesBuilder = new FlowProperties.Builder();
        // A filter is mandatory: without one the restart throws instead of building new
        // properties.
        final Filter filter = LoginProperties.getFilter(source);
        FlowProperties flowProperties = LoginProperties.getFlowProperties(source);
        if (filter == null) {
            throw new IllegalStateException("You must set filter");
        }
        // Missing flow properties are replaced by a default built from a fresh builder.
        if (flowProperties == null) {
            flowProperties = flowPropertiesBuilder.build();
        }
        // Every value is carried over from the current properties except two: the social
        // configuration and the account name, which come from the relogin result.
        loginProperties = new LoginProperties(
                source.applicationPackageName,
                source.applicationVersion,
                filter,
                LoginProperties.getTheme(source),
                LoginProperties.getEnvironment(source),
                LoginProperties.getSelectedUid(source),
                LoginProperties.getLoginHint(source),
                LoginProperties.isRegistrationOnly(source),
                LoginProperties.isSocialRegistrationOnly(source),
                socialConfiguration,
                authAccount,
                source.isAdditionOnly,
                source.userCredentials,
                LoginProperties.getVisualProperties(source),
                flowProperties,
                LoginProperties.getGimapProperties(source));
        // The new properties are written into this activity's intent, so a later onCreate that
        // reads the intent sees them.
        getIntent().putExtras(loginProperties.toBundle());
        // Starts a new account load. Its result reaches the observer registered in onCreate, which
        // launches the authorization activity again.
        viewModel.login(loginProperties);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ProcessComponent component = DaggerWrapper.getComponent();
        // Intent extras are merged with the component's defaults and then resolved against this
        // activity.
        loginProperties = LoginPropertiesUtil.resolve(this,
                LoginPropertiesUtil.fromIntent(getIntent(), ((ProcessComponentImpl) component).loginPropertiesDefaults));
        routerState = ((ProcessComponentImpl) component).getRouterState();
        // The factory lambda supplies the accounts retriever from the process component when
        // ViewModelUtil needs a new RouterViewModel.
        viewModel = ViewModelUtil.get(this, RouterViewModel.class, () -> new RouterViewModel(
                ((ProcessComponentImpl) component).getAccountsRetriever()
        ));

        setContentView(R.layout.passport_activity_router);
        progressBar = findViewById(android.R.id.progress);
        c.h.a.b.d.b.a.c_2.a(this, progressBar, R.color.passport_progress_bar);

        // Accounts are loaded and the fade-in started only on first creation; when there is saved
        // state, login is not called from here.
        if (savedInstanceState == null) {
            viewModel.login(loginProperties);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setAlpha(0f);
            progressBar.animate()
                    .alpha(1f)
                    .setDuration(300L)
                    .setStartDelay(100L)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }

        // Runs for each accounts result delivered by the view model, hiding the progress bar
        // before handing off.
        viewModel.resultLiveData.observeEvent(this, result -> {
            progressBar.setVisibility(View.GONE);
            final AuthAccount account = result.account;
            final List<AuthAccount> masterAccounts = result.masterAccounts;

            // The shared state is cleared before being filled, so values from an earlier run do
            // not carry into this authorization.
            routerState.reset();
            routerState.isAdditionOnly = loginProperties.isAdditionOnly;
            routerState.analyticsParams = loginProperties.analyticsParams;

            final Intent intent = RouterViewModel.createIntent(this, account, masterAccounts, loginProperties);
            // The launched activity's answer returns to onActivityResult under REQUEST_CODE_AUTH.
            startActivityForResult(intent, REQUEST_CODE_AUTH);

            startAuthorization();
        });
    }
}
