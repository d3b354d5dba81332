/*
 * Drives the auth SDK consent screen as a view model. The current BaseState is advanced in a
 * registered task until a state returns null, and states receive the presenter to post ViewAction
 * objects or router launches. The state is parcelled into the saved bundle under "state" and read
 * back in the constructor, so one instance survives recreation. openRouter starts account
 * selection and, from PermissionsRequiredState, switches to WaitingAccountState. Errors are mapped
 * to an EventError, shown, and reported.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportUid;
import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.AccountRecord;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.CredentialsHelper;
import com.yandex.passport.internal.network.client.AuthorizationHelper;
import com.yandex.passport.internal.network.response.AccountProfile;
import com.yandex.passport.internal.network.response.ClientInfo;
import com.yandex.passport.internal.tasks.AuthTaskRunner;
import com.yandex.passport.internal.tasks.CaptchaRequest;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.util.LiveValue;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.internal.ui.base.ActivityLaunchRequest;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.router.RouterActivity;

import java.util.List;
import java.util.Map;

/**
 * View model for the auth SDK screen. It drives a BaseState machine and publishes view actions
 * and router launches to the fragment.
 */
public class AuthSdkPresenter extends BaseViewModel {

    public static final String TAG = "AuthSdkPresenter";

    /**
     * Turns exceptions into the EventError that showError posts to the view.
     */
    public final ErrorMapper exceptionMapper = new ErrorMapper();

    /**
     * Its tracker records the start event in the constructor and, through its reporter, errors in
     * showError.
     */
    public AuthEventReporter component;
    public final AccountRetriever accountFetcher;
    public final CredentialsHelper credentialsHelper;
    public final AuthorizationHelper clientInfoLoader;


    public final String clientPackage;
    public final List<String> scopes;
    public final Application application;
    public final LoginProperties loginProperties;
    public final String callerId;


    public final ViewAction emptyAction = InitialViewAction.INSTANCE;
    /**
     * Begins with emptyAction and keeps the latest action to apply to the fragment.
     */
    public final LiveValue<ViewAction> actionLiveData = LiveValue.create(emptyAction);
    /**
     * A single live event, so each router launch request goes out once rather than with every
     * value it holds.
     */
    public final SingleLiveEvent<ActivityLaunchRequest> routerEvent = new SingleLiveEvent<>();


    /**
     * Replaced step by step in runStateMachine, switched in openRouter, and written out in
     * saveState.
     */
    public BaseState state;

    public AuthSdkPresenter(
            AuthEventReporter authEventReporter,
            AccountRetriever accountFetcher,
            CredentialsHelper credentialsHelper,
            AuthorizationHelper clientInfoLoader,
            String clientPackage,
            List<String> scopes,
            Application application,
            String callerId,
            LoginProperties loginProperties,
            AccountRecord currentAccount,
            Bundle savedInstanceState) {
        component = authEventReporter;
        this.accountFetcher = accountFetcher;
        this.credentialsHelper = credentialsHelper;
        this.clientInfoLoader = clientInfoLoader;

        this.clientPackage = clientPackage;
        this.scopes = scopes;
        this.application = application;
        this.loginProperties = loginProperties;
        this.callerId = callerId;

        if (savedInstanceState == null) {
            // В случае обычного запуска - начинаем с начала
            state = new InitialState(currentAccount);
            Map<String, String> params = new androidx.collection.ArrayMap<>();
            params.put("subtype", "login");
            params.put("fromLoginSDK", "true");

            // The start event is tracked only on a fresh launch, so restoring from a bundle
            // doesn't count the same login twice.
            authEventReporter.tracker.trackEvent(AuthEvent.Auth.START, params);
        } else {
            // This must use the same "state" key that saveState writes. The cast fails if anything
            // other than a BaseState was stored there.
            Parcelable parcelable = savedInstanceState.getParcelable("state");
            // Throws if the bundle has no "state" entry, rather than leaving state null for
            // runStateMachine.
            kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
            state = (BaseState) parcelable;
        }

        // Runs on both paths, so a restored state resumes from where it was saved.
        runStateMachine();

    }

    /**
     * Продвигает машину состояний, пока очередное состояние не вернёт null.
     */
    public final void runStateMachine() {
        registerTask(CaptchaRequest.execute(() -> {
            while (true) {
                // Each step gets the presenter so the state can read its helpers and post actions;
                // state keeps the last non-null result when the loop ends.
                BaseState next = state.advance(AuthSdkPresenter.this);
                if (next == null) {
                    return;
                }
                state = next;
            }
        }));
    }

    // region helpers
    @Override
    public final void saveState(Bundle outState) {
        super.saveState(outState);

        // The key must match the one the constructor reads on restore.
        outState.putParcelable("state", state);
    }

    /**
     * Copies the presenter's login properties, selects the given account and forces that selection
     * before building the router intent.
     */
    public static Intent getRouterIntent(AuthSdkPresenter authSdkPresenter, AccountRecord account, Context context) throws Exception {
        LoginProperties.Builder propBuilder = new LoginProperties.Builder(authSdkPresenter.loginProperties);
        propBuilder.selectAccount(account);
        propBuilder.forceSelectedAccount = true;
        return RouterActivity.createIntent(context, propBuilder.build());
    }


    public final void showError(Exception e) {
        // Only posts the value, so the fragment shows the message when the live value is observed.
        actionLiveData.postValue(new ShowMessageAction(exceptionMapper.mapException(e)));

        component.tracker.reporter.reportError(AuthEvent.Failure.AUTH_SDK_ERROR.name, e);
    }
    // endregion

    public final void openRouter(boolean isPlus) {
        final LoginProperties loginProperties;
        // For plus, the selected uid, login hint and account filter are cleared so the router is
        // not tied to the current account; otherwise the original properties are used as they are.
        if (isPlus) {
            LoginProperties.Builder propBuilder = new LoginProperties.Builder(this.loginProperties);
            propBuilder.setSelectedUid((PassportUid) null);

            propBuilder.loginHint = null;
            propBuilder.accountFilter = null;

            loginProperties = propBuilder.build();
        } else {
            loginProperties = this.loginProperties;
        }
        // The intent is built later from the given context, with request code 400.
        ActivityLaunchRequest event = new ActivityLaunchRequest(context -> RouterActivity.createIntent(context, loginProperties), 400);
        routerEvent.postValue(event);

        BaseState currentState = state;
        // Leaving the permissions step makes the machine wait for the account whose uid was shown,
        // so the router's result can be matched to it.
        if (currentState instanceof PermissionsRequiredState) {
            state = new WaitingAccountState(((PermissionsRequiredState) currentState).account.getUid(), false);
        }
    }

    /**
     * Each action is applied against the fragment; implementations cast the view to
     * AuthSdkFragment.
     */
    interface ViewAction {
        void apply(AuthSdkView view);
    }

    static final class DismissAction implements ViewAction {
        public DismissAction(byte ignored) {}

        @Override
        public final void apply(AuthSdkView view) {
            ((AuthSdkFragment) view).close();
        }
    }

    /**
     * Fills the consent screen with the client's icon, name and scopes and the user's display
     * name, and wires the accept button.
     */
    static final class ShowClientInfoAction implements ViewAction {

        public final ClientInfo clientInfo;
        public final AuthAccount userInfo;

        public ShowClientInfoAction(ClientInfo clientInfo, AuthAccount userInfo) {
            this.clientInfo = clientInfo;
            this.userInfo = userInfo;
        }

        @Override
        public final void apply(AuthSdkView authSdkView) {
            ClientInfo clientInfo = this.clientInfo;
            AuthAccount userInfo = this.userInfo;
            AuthSdkFragment view = (AuthSdkFragment) authSdkView;

            view.showContent();

            view.contentLayout.setVisibility(View.VISIBLE);

            final String avatarUrl = clientInfo.iconUrl;

            // The avatar is loaded only when there is an icon URL; the tag holds that URL, and the
            // same URL is passed to onAvatarLoaded.
            if (!TextUtils.isEmpty(avatarUrl)) {
                view.avatarView.setTag(avatarUrl);

                AuthSdkPresenter presenter = (AuthSdkPresenter) view.viewModel;

                CaptchaRequest task = view.imageLoadingClient.downloadImage(avatarUrl);
                // Registered with the presenter, so the download subscription is tied to the view
                // model; failures go to AvatarErrorCallback.
                presenter.registerSubscription(new AuthTaskRunner(task)
                        .subscribe(image -> AuthSdkFragment.onAvatarLoaded(view, avatarUrl, (Bitmap) image), AvatarErrorCallback.INSTANCE));
            }

            final String clientName = clientInfo.name;
            final String userName = userInfo.getDisplayName();
            final String displayText = view.getString(R.string.passport_sdk_ask_access_text, clientName, userName);

            Spannable spanned = new SpannableStringBuilder(displayText);
            // Bolds the last userName.length() characters, on the expectation that the name ends
            // the text: for text "app wants ann" (13) and name "ann" (3) the span is 10 to 13.
            spanned.setSpan(new StyleSpan(Typeface.BOLD), displayText.length() - userName.length(), displayText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            view.titleText.setText(spanned);

            AuthSdkFragment.ScopesAdapter scopesAdapter = view.scopesAdapter;
            // The adapter's items are replaced by the client's scopes, then the list is refreshed.
            scopesAdapter.items.clear();
            scopesAdapter.items.addAll(clientInfo.scopes);
            scopesAdapter.notifyDataSetChanged();

            // A new listener is set each time the action is applied, replacing any earlier one.
            view.acceptButton.setOnClickListener(new AcceptClickListener(view));
        }
    }

    /**
     * Carries a loaded profile and its account to the fragment's showAccount.
     */
    static final class ShowAccountAction implements ViewAction {

        public final AccountProfile accountProfile;
        public final AccountRecord account;

        public ShowAccountAction(AccountProfile accountProfile, AccountRecord account) {
            this.accountProfile = accountProfile;
            this.account = account;
        }

        @Override
        public final void apply(AuthSdkView view) {
            AccountProfile accountProfile = this.accountProfile;
            AccountRecord account = this.account;
            ((AuthSdkFragment) view).showAccount(accountProfile, account);
        }
    }

    /**
     * Carries the mapped EventError from showError to the fragment's error display.
     */
    static final class ShowMessageAction implements ViewAction {

        public final EventError message;

        public ShowMessageAction(EventError message) {
            this.message = message;
        }

        @Override
        public final void apply(AuthSdkView view) {
            EventError message = this.message;
            ((AuthSdkFragment) view).showError(message);
        }
    }

}
