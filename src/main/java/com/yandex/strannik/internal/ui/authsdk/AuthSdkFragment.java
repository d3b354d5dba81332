/*
 * Screen that asks the user to grant an app's requested scopes for an account, then returns the
 * resulting OAuth token, or an error, to the calling activity. createViewModel turns the launch
 * arguments into LoginProperties and an AuthSdkPresenter. onResume subscribes to the presenter's
 * state, whose ViewAction values render this fragment, and to its one-shot intents, which are
 * started for a result. The button listeners call the static accept, decline and retry helpers,
 * and onActivityResult feeds the router's answer back in as a new AccountStep. Observers are added
 * in onResume and removed in onPause, so the view reacts only while resumed.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.LoginResult;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.k.cache.BitmapLoader;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.response.AccessToken;
import com.yandex.strannik.internal.network.response.ClientInfo;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.base.BaseViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AuthSdkFragment extends BaseFragment implements AuthSdkView {

    public static final String TAG = AuthSdkFragment.class.getSimpleName();

    /**
     * Used when the caller passes no filter: it keeps production accounts only. Its environment
     * also picks the API client in createViewModel.
     */
    public static final AccountFilter DEFAULT_ACCOUNTS_FILTER;

    static {
        AccountFilter.Builder builder = new AccountFilter.Builder();
        builder.setEnvironment(Environment.PRODUCTION);
        DEFAULT_ACCOUNTS_FILTER = builder.build();
    }

    public View contentView;
    public View errorView;

    public Dialog progressDialog;

    public TextView errorText;

    public TextView appNameText;
    public ImageView appIconView;

    public final ScopeAdapter scopesAdapter = new ScopeAdapter();
    public RecyclerView scopesList;

    public Button acceptButton;

    public BitmapLoader component;
    public String clientId;
    /**
     * Set from DISALLOW_ACCOUNT_CHANGE in onCreate; when true, the change-account menu item is
     * hidden.
     */
    public boolean disallowAccountChange;
    /**
     * Saved instance state kept from onCreate and handed to the presenter. It is null the first
     * time the screen is created.
     */
    public Bundle savedState;

    /**
     * Only the step that asks for the permissions (AccountAuthAction) moves on to CommitStep. In any other state the tap just sends
     * the ACCEPT event.
     */
    public static void acceptConsent(AuthSdkFragment fragment) {
        AuthSdkPresenter presenter = (AuthSdkPresenter) fragment.viewModel;
        AuthSdkStep state = presenter.state;
        if (state instanceof AccountAuthAction) {
            AccountAuthAction step = (AccountAuthAction) state;
            // The consent step carries the client info and the account, and CommitStep needs both
            // to commit the request. loadAccountState is then asked to carry on from the new step.
            presenter.state = new CommitStep(step.properties, step.account);
            presenter.loadAccountState();
        }
        EventReporter eventReporter = presenter.analytics;
        // map holding the client id under "reporter"
        androidx.collection.ArrayMap data = d.b.a.a.a.c("reporter", presenter.clientId);
        eventReporter.tracker.trackEvent(AnalyticsEvents.AuthSdk.ACCEPT, data);
    }

    /**
     * Retry calls loadAccountState again without changing the step. When a step posts an error and
     * returns null, PresenterStepLoop leaves that step current, so the failed step is the one that
     * runs again.
     */
    public static void retryLogin(AuthSdkFragment fragment) {
        ((AuthSdkPresenter) fragment.viewModel).loadAccountState();
    }

    public static void declineConsent(AuthSdkFragment fragment) {
        AuthSdkPresenter presenter = (AuthSdkPresenter) fragment.viewModel;
        // Declining leaves the current step as it is; only a ResetAction is set as the view state,
        // and the decline is reported after that.
        presenter.stateHolder.setValue(new AuthSdkPresenter.ResetAction((byte) 0));
        EventReporter eventReporter = presenter.analytics;
        // map holding the client id under "reporter"
        androidx.collection.ArrayMap data = d.b.a.a.a.c("reporter", presenter.clientId);
        eventReporter.tracker.trackEvent(AnalyticsEvents.AuthSdk.DECLINE, data);
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        // Missing scopes become an empty list rather than null, so SubmitStep's scope loop adds no
        // requested_scopes parameters.
        java.util.List<String> scopes = getArgumentsNonNull().getStringArrayList("com.yandex.auth.SCOPES");
        if (scopes == null) {
            scopes = new ArrayList<>();
        }
        String responseType = getArgumentsNonNull().getString("com.yandex.strannik.RESPONSE_TYPE", "token");
        AccountFilter accountFilter = getArgumentsNonNull().getParcelable("com.yandex.strannik.ACCOUNTS_FILTER");
        if (accountFilter == null) {
            accountFilter = DEFAULT_ACCOUNTS_FILTER;
        }
        // The theme arrives as an enum ordinal, and 0 is used when none is given.
        PassportTheme passportTheme = PassportTheme.values()[getArgumentsNonNull()
                .getInt("com.yandex.strannik.THEME", 0)];
        Uid uid = Uid.fromBundleOrNull(getArgumentsNonNull());
        long uidValue = getArgumentsNonNull().getLong("com.yandex.auth.UID_VALUE");
        // An explicit Uid bundle takes priority. Otherwise a positive raw UID_VALUE becomes a Uid
        // whose environment depends on its range: for example, 1105000000000000 gives
        // TEAM_TESTING, 1125000000000000 gives TEAM_PRODUCTION and 42 gives PRODUCTION.
        if (uid == null && getArgumentsNonNull().containsKey("com.yandex.auth.UID_VALUE") && uidValue > 0L) {
            Environment environment;
            // team accounts use their own uid ranges
            if (1100000000000000L <= uidValue && uidValue <= 1109999999999999L) {
                environment = Environment.TEAM_TESTING;
            } else if (1120000000000000L <= uidValue
                    && uidValue <= 1129999999999999L) {
                environment = Environment.TEAM_PRODUCTION;
            } else {
                environment = Environment.PRODUCTION;
            }
            uid = Uid.UidFactory.of(environment, uidValue);
        }
        String loginHint = getArgumentsNonNull().getString("com.yandex.auth.LOGIN_HINT");

        DaggerAppComponent daggerAppComponent = (DaggerAppComponent) component;
        EventReporter eventReporter = daggerAppComponent.getEventReporter();
        AccountsRetriever accountsRetriever = daggerAppComponent.getAccountsRetriever();
        AccountRepository uidRetriever = daggerAppComponent.getAccountRepository();
        // The API client follows the account filter's environment, so with a team filter every
        // step request goes through that environment's client.
        ApiRequester apiRequester = daggerAppComponent.getPreferences().getClient(accountFilter.environment);
        LoginProperties.Builder loginPropertiesBuilder = new LoginProperties.Builder();
        // The built properties always force login and carry the filter, theme, login hint,
        // resolved uid (possibly null) and source tag. AccountRouterIntentFactory later copies
        // them and overrides only the uid.
        loginPropertiesBuilder.forceLogin = true;
        loginPropertiesBuilder.setFilter(accountFilter);
        loginPropertiesBuilder.setTheme(passportTheme);
        loginPropertiesBuilder.loginHint = loginHint;
        loginPropertiesBuilder.setUid(uid);
        loginPropertiesBuilder.source = "passport/authsdk";
        // The presenter gets both the built properties and the raw uid, together with the client
        // id and savedState stored in onCreate.
        return new AuthSdkPresenter(
                eventReporter,
                accountsRetriever,
                uidRetriever,
                apiRequester,
                this.clientId,
                scopes,
                requireActivity().getApplication(),
                responseType,
                loginPropertiesBuilder.build(),
                uid,
                this.savedState
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.component = ((DaggerAppComponent) ComponentHolder.get()).getAnnouncer();
        this.clientId = getArgumentsNonNull().getString("com.yandex.auth.CLIENT_ID");
        this.disallowAccountChange = getArgumentsNonNull().getBoolean("com.yandex.auth.DISALLOW_ACCOUNT_CHANGE");

        // Stored before super.onCreate, as are component, clientId and disallowAccountChange, so
        // all of them are already set if the base class builds the view model during that call.
        this.savedState = savedInstanceState;

        // A missing CLIENT_ID argument fails here with an exception, before super.onCreate runs.
        kotlin.jvm.internal.Intrinsics.checkNotNull(this.clientId);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.passport_auth_sdk, menu);
        // Callers that pin the account hide the change-account action; if it is left visible,
        // choosing it restarts login from onOptionsItemSelected.
        if (this.disallowAccountChange) {
            menu.findItem(R.id.action_change_account).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Change account calls restartLogin with true, while AccountStep calls it with false when
        // it cannot resolve an account.
        if (item.getItemId() == R.id.action_change_account) {
            ((AuthSdkPresenter) this.viewModel).restartLogin(true);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.passport_fragment_sdk_login, container, false);

        this.contentView = layout.findViewById(R.id.layout_content);
        this.errorView = layout.findViewById(R.id.layout_error);
        // The progress dialog is created once per view. DialogShowCallback shows it and
        // hideLoading dismisses it.
        this.progressDialog = com.yandex.strannik.internal.ui.base.UiUtil.createProgressDialog(requireContext());

        appNameText = layout.findViewById(R.id.text_app_name);
        appIconView = layout.findViewById(R.id.image_app_icon);

        this.scopesList = layout.findViewById(R.id.recycler_permissions);
        this.scopesList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.scopesList.setAdapter(this.scopesAdapter);
        this.scopesList.setNestedScrollingEnabled(false);

        this.errorText = layout.findViewById(R.id.text_error);
        this.acceptButton = layout.findViewById(R.id.button_accept);
        final View declineButton = layout.findViewById(R.id.button_decline);
        final View retryButton = layout.findViewById(R.id.button_retry);
        declineButton.setOnClickListener(new DeclineClickListener(this));
        retryButton.setOnClickListener(new RetryClickListener(this));
        return layout;
    }

    @Override
    public void onResume() {
        // After super.onResume the fragment subscribes to two streams. Each state value is a
        // ViewAction applied to this fragment. Each posted IntentCreator is started once for a
        // result with its own request code, which is 400 for SubmitStep's router intent.
        super.onResume();

        ((AuthSdkPresenter) viewModel).stateHolder
                .observeNonNull(this, viewAction -> viewAction.apply(this));

        ((AuthSdkPresenter) viewModel).viewActions
                .observeOnce(
                        this,
                        intentCreator -> startActivityForResult(
                                intentCreator.createIntent(requireContext()),
                                intentCreator.resultCode
                        )
                );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AuthSdkPresenter presenter = (AuthSdkPresenter) this.viewModel;
        // Only request code 400, used by the router intent that SubmitStep posts, is handled; any
        // other code is only logged as an illegal state.
        if (requestCode == 400) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                // A cancelled or empty result casts the current step to AuthFinishAction, the step
                // that SubmitStep and AccountStep leave behind when they send the user to the
                // router.
                AuthFinishAction action = (AuthFinishAction) presenter.state;
                // When there is no uid to return to, or the finish action asks to finish, the
                // screen resets and a cancel is reported. Otherwise the flow goes back to that
                // uid's account through a new AccountStep.
                if (action.uid == null || action.shouldFinish) {
                    presenter.stateHolder.setValue(new AuthSdkPresenter.ResetAction((byte) 0));
                    presenter.analytics.reportCancel();
                } else {
                    presenter.state = new AccountStep(action.uid);
                    presenter.loadAccountState();
                    Logger.warn("AuthSdkPresenter", "Change account cancelled");
                }
                return;
            }
            // A successful router result carries the chosen uid, and the flow restarts from
            // AccountStep with it.
            LoginResult loginResult = LoginResult.fromBundle(data.getExtras());
            presenter.state = new AccountStep(loginResult.uid);
            presenter.loadAccountState();
        } else {
            Logger.warn(new IllegalStateException("Unknown request or illegal state"));
        }
    }

    @Override
    public void onPause() {
        ((AuthSdkPresenter) viewModel).stateHolder.removeObservers(this);
        ((AuthSdkPresenter) viewModel).viewActions.removeObservers(this);
        super.onPause();
    }

    @Override
    public final void onProgressChanged(boolean inProgress) {
    }

    @Override
    public final void onResult(EventError eventError) {
        Throwable error = eventError.exception;
        Logger.error(TAG, "Auth sdk error", error);
        // hideLoading also hides the content panel, so after the next line only the error view is
        // visible.
        hideLoading();
        this.errorView.setVisibility(View.VISIBLE);
        // IOExceptions show the network message, and every other error shows the generic try-again
        // message.
        if (error instanceof IOException) {
            this.errorText.setText(R.string.passport_error_network);
        } else {
            this.errorText.setText(R.string.passport_am_error_try_again);
        }
    }

    /**
     * Hides both panels and dismisses the progress dialog. Callers then show whatever they need,
     * as onResult does with the error view and DialogShowCallback does with the dialog.
     */
    public final void hideLoading() {
        this.contentView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
        this.progressDialog.dismiss();
    }

    /**
     * Puts the token value, type, expiry and authorization code under the caller-facing extras,
     * adds the uid as a LoginResult bundle, then closes the activity with RESULT_OK.
     */
    public final void finishWithToken(AccessToken accessToken, Uid uid) {
        Intent data = new Intent();
        data.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN", accessToken.value);
        data.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE", accessToken.type);
        data.putExtra("com.yandex.auth.OAUTH_TOKEN_EXPIRES", accessToken.expiresIn);
        data.putExtra("com.yandex.strannik.AUTHORIZATION_CODE", accessToken.code);
        data.putExtras(LoginResult.create(uid, PassportLoginAction.EMPTY).toBundle());
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }

    /**
     * The error is still returned with RESULT_OK, so the caller must check the OAUTH_TOKEN_ERROR
     * extra, whose single message is access_denied.
     */
    public final void finishWithError() {
        Intent data = new Intent();
        data.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR", true);
        data.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR_MESSAGES", new String[] {"access_denied"});
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }

    /**
     * Shows one row per client scope: the scope key as the title and its features below, one per
     * line. The row count is the size of scopes, so the adapter must be notified after that list
     * changes.
     */
    public static final class ScopeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<ClientInfo.ClientScope> scopes = new ArrayList<>();

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ScopeViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.passport_item_scope, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ScopeViewHolder holderView = (ScopeViewHolder) holder;
            ClientInfo.ClientScope clientScope = scopes.get(position);
            holderView.scopeText.setText(clientScope.key);
            // For example, features read and write are shown as two lines, read then write.
            holderView.permissionsText.setText(TextUtils.join("\n", clientScope.features));
        }

        @Override
        public final int getItemCount() {
            return this.scopes.size();
        }
    }

    public static final class ScopeViewHolder extends RecyclerView.ViewHolder {

        public final TextView scopeText;
        public final TextView permissionsText;

        public ScopeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.scopeText = itemView.findViewById(R.id.text_scope);
            this.permissionsText = itemView.findViewById(R.id.text_permissions);
        }
    }

}
