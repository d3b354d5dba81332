/*
 * View model behind the login SDK access prompt. It keeps the current AuthSdkStep in state. A
 * fresh start begins at AccountStep; otherwise the step is restored from the "state" key that
 * saveState writes. In both cases loadAccountState then runs PresenterStepLoop as a Task. Results
 * reach the fragment as ViewAction objects posted to stateHolder, and each one's apply casts the
 * view to AuthSdkFragment and drives it. Router launches go through the separate one-shot
 * viewActions event.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportUid;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.AuthEnvironment;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.response.AccessToken;
import com.yandex.strannik.internal.network.response.ClientInfo;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.base.IntentCreator;
import com.yandex.strannik.internal.ui.widget.NonNullLiveData;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import java.util.List;
import java.util.Map;

public class AuthSdkPresenter extends BaseViewModel {
    /**
     * Hands the mapped error to the fragment's onResult.
     */
    public static final class ShowErrorAction implements ViewAction {
        public final EventError error;

        public ShowErrorAction(EventError eventError) {
            this.error = eventError;
        }

        @Override
        public final void apply(AuthSdkView authSdkView) {
            EventError eventError = this.error;
            ((AuthSdkFragment) authSdkView).onResult(eventError);
        }
    }

    /**
     * Turns the loaded client data and chosen account into the visible prompt: icon, bold account
     * text, scope list and accept button.
     */
    public static final class ShowAccessAction implements ViewAction {
        public final ClientInfo clientInfo;
        public final AccountInfo account;

        public ShowAccessAction(ClientInfo clientInfo, AccountInfo accountInfo) {
            this.clientInfo = clientInfo;
            this.account = accountInfo;
        }

        @Override
        public final void apply(AuthSdkView authSdkView) {
            ClientInfo clientInfo = this.clientInfo;
            AccountInfo accountInfo = this.account;
            AuthSdkFragment authSdkFragment = (AuthSdkFragment) authSdkView;
            authSdkFragment.hideLoading();
            authSdkFragment.contentView.setVisibility(View.VISIBLE);
            String iconUrl = clientInfo.iconUrl;
            // The icon is fetched in the background only for a non-empty URL; the subscription is
            // handed to the fragment's view model through addCanceller.
            if (!TextUtils.isEmpty(iconUrl)) {
                authSdkFragment.appIconView.setTag(iconUrl);
                BaseViewModel viewModel = authSdkFragment.viewModel;
                Task task = authSdkFragment.component.loadBitmapWithCache(iconUrl);
                viewModel.addCanceller(new BackgroundTask(task).subscribe(new AvatarLoadCallback(authSdkFragment, iconUrl), AppIconErrorCallback.INSTANCE));
            }
            String email = accountInfo.getEmail();
            // For a formatted text of 40 characters and an email of 10, characters 30 to 40 become
            // bold; a resource that did not end with the email would bold the wrong range.
            Spannable spannable = new SpannableStringBuilder(authSdkFragment.getString(R.string.passport_sdk_ask_access_text, clientInfo.title, email));
            // the account name closes the text and is shown in bold
            spannable.setSpan(new StyleSpan(Typeface.BOLD), spannable.length() - email.length(), spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            authSdkFragment.appNameText.setText(spannable);
            AuthSdkFragment.ScopeAdapter scopeAdapter = authSdkFragment.scopesAdapter;
            List<ClientInfo.ClientScope> list = clientInfo.scopes;
            // The adapter's scope list is replaced wholesale and then redrawn with
            // notifyDataSetChanged.
            scopeAdapter.scopes.clear();
            scopeAdapter.scopes.addAll(list);
            scopeAdapter.notifyDataSetChanged();
            // The accept listener is set only here, after the prompt content has been filled in.
            authSdkFragment.acceptButton.setOnClickListener(new AcceptClickListener(authSdkFragment));
        }
    }

    /**
     * Despite its name, this action ends the fragment with the received token and uid.
     */
    public static final class ShowAccountsAction implements ViewAction {
        public final AccessToken token;
        public final Uid uid;

        public ShowAccountsAction(AccessToken accessToken, Uid uid) {
            this.token = accessToken;
            this.uid = uid;
        }

        @Override
        public final void apply(AuthSdkView authSdkView) {
            AccessToken accessToken = this.token;
            Uid uid = this.uid;
            ((AuthSdkFragment) authSdkView).finishWithToken(accessToken, uid);
        }
    }

    /**
     * Ends the fragment through finishWithError; the byte argument is ignored.
     */
    public static final class ResetAction implements ViewAction {
        public ResetAction(byte unused) {
        }

        @Override
        public final void apply(AuthSdkView authSdkView) {
            ((AuthSdkFragment) authSdkView).finishWithError();
        }
    }

    public final String clientId;
    public final List<String> scopes;
    /**
     * Holds the latest ViewAction. initialState is a field initializer, so it is already set when
     * the constructor seeds this holder from it.
     */
    public final NonNullLiveData<ViewAction> stateHolder;
    /**
     * One-shot channel for router launches posted by restartLogin.
     */
    public final SingleLiveEvent<IntentCreator> viewActions;
    public final ErrorMapper errorMapper = new ErrorMapper();
    public final ApiRequester clientChooser;
    public final LoginProperties loginProperties;
    public final String responseType;
    public final AccountRepository uidRetriever;
    /**
     * Current step of the flow. It is replaced by restartLogin and persisted by saveState under
     * "state".
     */
    public AuthSdkStep state;
    public final ViewAction initialState = DialogShowCallback.INSTANCE;
    public final AccountsRetriever accountsRetriever;
    public final Application application;
    public EventReporter analytics;

    public AuthSdkPresenter(EventReporter eventReporter, AccountsRetriever accountsRetriever, AccountRepository accountRepository, ApiRequester apiRequester, String clientId, List<String> scopes, Application application, String responseType, LoginProperties loginProperties, Uid uid, Bundle bundle) {
        this.stateHolder = NonNullLiveData.of(initialState);
        this.viewActions = new SingleLiveEvent<>();
        this.analytics = eventReporter;
        this.accountsRetriever = accountsRetriever;
        this.uidRetriever = accountRepository;
        this.clientChooser = apiRequester;
        this.clientId = clientId;
        this.scopes = scopes;
        this.application = application;
        this.loginProperties = loginProperties;
        this.responseType = responseType;
        // A null bundle means a fresh start: begin at AccountStep with the given uid and report
        // AUTH_TRY with subtype "login" and fromLoginSDK "true".
        if (bundle == null) {
            this.state = new AccountStep(uid);
            Map<String, String> map = new androidx.collection.ArrayMap<>();
            map.put("subtype", "login");
            map.put("fromLoginSDK", "true");
            eventReporter.tracker.trackEvent(AnalyticsEvents.Auth.AUTH_TRY, map);
        } else {
            Parcelable parcelable = bundle.getParcelable("state");
            // Restoring requires a saved "state"; if it is absent, this check throws instead of
            // running with a null step.
            kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
            this.state = (AuthSdkStep) parcelable;
        }
        // Both the fresh and the restored path resume the flow from the current step.
        this.loadAccountState();
    }

    public final void loadAccountState() {
        // The step loop runs as a Task, and its handle is kept through setCanceller.
        this.setCanceller(Task.fromRunnable(new PresenterStepLoop(this)));
    }

    @Override
    public final void saveState(Bundle bundle) {
        super.saveState(bundle);
        // Written under the same "state" key the constructor reads back after recreation.
        bundle.putParcelable("state", this.state);
    }

    public final void postError(Exception exception) {
        // postValue is used so errors can be posted from the background step loop; the same
        // exception is also reported under the LoginSdk.ERROR event name.
        this.stateHolder.postValue(new ShowErrorAction(this.errorMapper.map(exception)));
        AuthEnvironment tracker = this.analytics.tracker;
        AnalyticsEvents.EventName eventName = AnalyticsEvents.LoginSdk.ERROR;
        tracker.reporter.reportError(eventName.name, exception);
    }

    /**
     * When clearSelection is true, the selected uid and login hint are dropped so no
     * account is preselected. Otherwise the original properties are reused unchanged.
     */
    public final void restartLogin(boolean clearSelection) {
        final LoginProperties loginProperties;
        if (!clearSelection) {
            loginProperties = this.loginProperties;
        } else {
            LoginProperties.Builder builder = new LoginProperties.Builder(this.loginProperties);
            builder.setUid((Uid) null);
            builder.loginHint = null;
            loginProperties = builder.build();
        }
        final RouterIntentFactory routerIntentFactory =
                new RouterIntentFactory(loginProperties);
        // The router intent is requested with code 400.
        this.viewActions.postValue(new IntentCreator(routerIntentFactory, 400));
        AuthSdkStep authSdkStep = this.state;
        // Only an AccountAuthAction step is changed: it becomes AuthFinishAction for that
        // account's uid with the flag false. Any other step is left unchanged.
        if (authSdkStep instanceof AccountAuthAction) {
            this.state = new AuthFinishAction(((AccountAuthAction) authSdkStep).account.getUid(), false);
        }
    }

    /**
     * Command applied to the fragment when it observes stateHolder.
     */
    public interface ViewAction {
        void apply(AuthSdkView authSdkView);
    }
}
