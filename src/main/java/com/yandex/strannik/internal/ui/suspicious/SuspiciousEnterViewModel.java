/*
 * Holds the suspicious sign-in screen's state for one push payload. The constructor starts two
 * jobs and registers each through addCanceller: a cached download of the map image when the
 * payload has a map URL, and a lookup of the stored account by the push uid. Results reach the
 * fragment through live data: the map and account as non-null data, and the change-password data,
 * authorized account and errors as single events. After the web view, the fragment hands the
 * returned cookie to authController, whose handlers post success to authorizedAccountData and
 * failure to resultLiveData.
 */
package com.yandex.strannik.internal.ui.suspicious;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.auth.ExternalActionAuthController;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.cache.BitmapLoader;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.provider.AccountOperations;
import com.yandex.strannik.internal.push.PushMessage;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.widget.NonNullLiveData;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SuspiciousEnterViewModel extends BaseViewModel {
    public final Application application;
    public final AccountOperations accountOperations;
    public final EnvironmentRegistry environmentRegistry;
    public final BitmapLoader bitmapLoader;
    public final AccountsRetriever accountsRetriever;
    public final PushMessage pushPayload;
    public final EventReporter eventReporter;
    /**
     * Filled by MapBitmapCallback. It stays unset when the payload has no map URL or the download
     * fails.
     */
    public final NonNullLiveData<Bitmap> mapBitmapData;
    /**
     * Filled by AccountLoaderRunnable. AuthErrorObserver reads its current value and treats null
     * as no account to log in again with.
     */
    public final NonNullLiveData<AccountInfo> accountData;
    /**
     * The fragment consumes this once to open the change-password web view.
     */
    public final SingleLiveEvent<SuspiciousEnterViewModel.ChangePasswordData> changePasswordData;
    public final ErrorMapper errorMapper;
    /**
     * Built in the constructor. The fragment calls startExternalActionAuth on it with the cookie
     * from the web view.
     */
    public final ExternalActionAuthController authController;
    /**
     * Posted by MasterAccountHandler when authorization succeeds; FinishObserver then closes the
     * screen.
     */
    public final SingleLiveEvent<AccountInfo> authorizedAccountData;

    /**
     * Value object holding the web view URL, its return URL and the environment, all three
     * required. equals and hashCode compare the three fields.
     */
    public static final class ChangePasswordData {

        public final Environment environment;

        public final String url;

        public final String returnUrl;

        /**
         * Null arguments are rejected in order (url, returnUrl, then environment), each with an
         * exception carrying that label.
         */
        public ChangePasswordData(String url, String returnUrl, Environment environment) {
            if (url == null) {
                Intrinsics.checkNotNullParameter(null, "url");
                throw null;
            } else if (returnUrl == null) {
                Intrinsics.checkNotNullParameter(null, "returnUrl");
                throw null;
            } else if (environment != null) {
                this.url = url;
                this.returnUrl = returnUrl;
                this.environment = environment;
            } else {
                Intrinsics.checkNotNullParameter(null, "environment");
                throw null;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            // Identity short-circuits to true. Otherwise the result is true only for another
            // ChangePasswordData whose three fields are equal, compared null-safely.
            if (this != obj) {
                if (obj instanceof ChangePasswordData) {
                    ChangePasswordData changePasswordData = (ChangePasswordData) obj;
                    if (Intrinsics.areEqual(this.url, changePasswordData.url) && Intrinsics.areEqual(this.returnUrl, changePasswordData.returnUrl) && Intrinsics.areEqual(this.environment, changePasswordData.environment)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // With field hashes u, r and e, the result is (u*31 + r)*31 + e in wrapping int
            // arithmetic. A null field would count as 0.
            String url = this.url;
            int i = 0;
            int hashCode = (url != null ? url.hashCode() : 0) * 31;
            String returnUrl = this.returnUrl;
            int hashCode2 = (hashCode + (returnUrl != null ? returnUrl.hashCode() : 0)) * 31;
            Environment environment = this.environment;
            if (environment != null) {
                i = environment.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public final String toString() {
            // Produces "ChangePasswordData(url=…, returnUrl=…, environment=…)".
            StringBuilder sb = new StringBuilder();
            sb.append("ChangePasswordData(url=");
            sb.append(this.url);
            sb.append(", returnUrl=");
            sb.append(this.returnUrl);
            sb.append(", environment=");
            sb.append(this.environment);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * All eight arguments are required. They are checked in parameter order, and the first null
     * fails with an exception carrying the label passed to checkNotNullParameter.
     */
    public SuspiciousEnterViewModel(Application application, BitmapLoader bitmapLoader, AccountsRetriever accountsRetriever, AccountOperations accountOperations, EnvironmentRegistry environmentRegistry, PushMessage pushMessage, MailishLoginHelper mailishLoginHelper, EventReporter eventReporter) {
        if (application == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (bitmapLoader == null) {
            Intrinsics.checkNotNullParameter(null, "imageLoadingClient");
            throw null;
        } else if (accountsRetriever == null) {
            Intrinsics.checkNotNullParameter(null, "accountsRetriever");
            throw null;
        } else if (accountOperations == null) {
            Intrinsics.checkNotNullParameter(null, "internalProviderHelper");
            throw null;
        } else if (environmentRegistry == null) {
            Intrinsics.checkNotNullParameter(null, "clientChooser");
            throw null;
        } else if (pushMessage == null) {
            Intrinsics.checkNotNullParameter(null, "pushPayload");
            throw null;
        } else if (mailishLoginHelper == null) {
            Intrinsics.checkNotNullParameter(null, "loginHelper");
            throw null;
        } else if (eventReporter != null) {
            this.application = application;
            this.bitmapLoader = bitmapLoader;
            this.accountsRetriever = accountsRetriever;
            this.accountOperations = accountOperations;
            this.environmentRegistry = environmentRegistry;
            this.pushPayload = pushMessage;
            this.eventReporter = eventReporter;
            // Live data objects are created before the jobs below start, because those jobs'
            // callbacks post into them.
            this.mapBitmapData = new NonNullLiveData<>();
            this.accountData = new NonNullLiveData<>();
            this.changePasswordData = new SingleLiveEvent<>();
            this.errorMapper = new ErrorMapper();
            this.authorizedAccountData = new SingleLiveEvent<>();

            // Keeps the progress shown and publishes the account once authorization succeeds.
            final class MasterAccountHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                /**
                 * super(1) declares a one-argument function.
                 */
                public MasterAccountHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    AccountInfo masterAccount = (AccountInfo) obj;
                    Intrinsics.checkNotNullParameter(masterAccount, "masterAccount");
                    // Progress stays on, so the content does not reappear before FinishObserver
                    // closes the screen.
                    SuspiciousEnterViewModel.this.progressLiveData.postValue(Boolean.TRUE);
                    SuspiciousEnterViewModel.this.authorizedAccountData.postValue(masterAccount);
                    return kotlin.Unit.INSTANCE;
                }
            }

            // Publishes the authorization error and reports it.
            final class EventErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                /**
                 * super(1) declares a one-argument function.
                 */
                public EventErrorHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    EventError eventError = (EventError) obj;
                    Intrinsics.checkNotNullParameter(eventError, "eventError");
                    SuspiciousEnterViewModel.this.resultLiveData.postValue(eventError);
                    // Every authorization error goes both to the screen through resultLiveData and
                    // to the reporter.
                    SuspiciousEnterViewModel.this.eventReporter.reportError(eventError);
                    return kotlin.Unit.INSTANCE;
                }
            }

            // The value returned by addInteraction is what gets kept as authController.
            this.authController = addInteraction(new ExternalActionAuthController(mailishLoginHelper, this.errorMapper, new MasterAccountHandler(), new EventErrorHandler()));
            // TextUtils.isEmpty is true for both null and "", so neither starts a download.
            if (!TextUtils.isEmpty(pushMessage.mapUrl)) {
                String mapUrl = this.pushPayload.mapUrl;
                if (mapUrl != null) {
                    Intrinsics.checkNotNullExpressionValue(mapUrl, "pushPayload.mapUrl!!");
                    // BackgroundTask runs the cached bitmap load and routes the bitmap to
                    // MapBitmapCallback or the failure to MapErrorCallback.
                    Cancelable mapLoading = new BackgroundTask(bitmapLoader.loadBitmapWithCache(mapUrl)).subscribe(new MapBitmapCallback(this), MapErrorCallback.INSTANCE);
                    Intrinsics.checkNotNullExpressionValue(mapLoading, "imageLoadingClient.downl\u2026rror loading map\", th) })");
                    addCanceller(mapLoading);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // The account lookup starts whether or not a map is loaded, independently of the
            // download.
            Cancelable accountLoading = Task.executeAsync(new AccountLoaderRunnable(this, this.pushPayload.uid));
            Intrinsics.checkNotNullExpressionValue(accountLoading, "Task.executeAsync {\n    \u2026(masterAccount)\n        }");
            addCanceller(accountLoading);
        } else {
            Intrinsics.checkNotNullParameter(null, "eventReporter");
            throw null;
        }
    }
}
