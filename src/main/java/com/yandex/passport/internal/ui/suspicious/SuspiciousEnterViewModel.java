/*
 * View model behind the suspicious sign-in screen, and its constructor starts all the work. An
 * AuthInteractor, registered with addInteraction, sends logins to masterAccountLiveData and errors
 * to errors and the event reporter. When the push carries a map URL, the image is loaded into
 * mapData, and AccountFetchTask looks up the push's uid into masterAccountData. Each load's
 * Canceller goes to addCanceller. Static getters give helper classes field access, and
 * ChangePasswordData holds a URL, return URL and environment.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.AuthInteractor;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.network.image.CaptchaLoader;
import com.yandex.passport.internal.provider.InternalProviderHelper;
import com.yandex.passport.internal.push.PushPayload;
import com.yandex.passport.internal.async.Canceller;
import com.yandex.passport.internal.async.CaptchaRequest;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.LiveValue;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuspiciousEnterViewModel extends BaseViewModel
{

    /**
     * Also used as the log tag by ErrorCallback.
     */
    public static final String TAG = SuspiciousEnterViewModel.class.getSimpleName();

    public final Application context;
    public final PushPayload pushPayload;
    public final CaptchaLoader imageLoadingClient;
    public final AccountRetriever accountsRetriever;
    public final InternalProviderHelper internalProviderHelper;
    public final AuthInteractor eventHandler;
    public final ErrorMapper taskHolder;
    public final AuthEventReporter eventReporter;
    /**
     * Filled by BitmapCallback; it stays unset when the push has no map URL or the load fails.
     */
    public final LiveValue<Bitmap> mapData = new LiveValue<Bitmap>();
    /**
     * Holds the account found for the push uid, as opposed to masterAccountLiveData, which carries
     * a completed login.
     */
    public final LiveValue<AuthAccount> masterAccountData = new LiveValue<AuthAccount>();
    public final SingleLiveEvent<SuspiciousEnterViewModel.ChangePasswordData> changePasswordData = new SingleLiveEvent<SuspiciousEnterViewModel.ChangePasswordData>();
    public final SingleLiveEvent<AuthAccount> masterAccountLiveData = new SingleLiveEvent<AuthAccount>();
    public final BrowserTokenProvider clientChooser;

    public SuspiciousEnterViewModel(final Application context,
                                    final CaptchaLoader imageLoadingClient,
                                    final AccountRetriever accountsRetriever,
                                    final InternalProviderHelper internalProviderHelper,
                                    final BrowserTokenProvider clientChooser,
                                    final PushPayload pushPayload,
                                    final LoginHelper loginHelper,
                                    final AuthEventReporter eventReporter)
    {
        super();

        this.context = context;
        this.imageLoadingClient = imageLoadingClient;
        this.accountsRetriever = accountsRetriever;
        this.internalProviderHelper = internalProviderHelper;
        this.clientChooser = clientChooser;
        this.pushPayload = pushPayload;
        this.eventReporter = eventReporter;

        // The same ErrorMapper instance is passed to the interactor and exposed through
        // getTaskHolder.
        taskHolder = new ErrorMapper();
        eventHandler = addInteraction(new AuthInteractor(
                        loginHelper,
                        taskHolder,
                        new Function1<AuthAccount, Unit>()
                        {
                            @Override
                            public Unit invoke(AuthAccount account)
                            {
                                isLoading.postValue(true);
                                // A successful login is delivered as a one-shot event, so it is
                                // not replayed to a later observer.
                                masterAccountLiveData.postValue(account);
                                return Unit.INSTANCE;
                            }
                        },
                        new Function1<EventError, Unit>()
                        {
                            @Override
                            public Unit invoke(EventError error)
                            {
                                // Errors go both to the errors stream for the UI and to the event
                                // reporter; the static getter reaches the reporter from inside the
                                // anonymous class.
                                errors.postValue(error);
                                getEventReporter(SuspiciousEnterViewModel.this).reportError(error);
                                return Unit.INSTANCE;
                            }
                        }
                )
        );

        // TextUtils.isEmpty treats null and "" alike, so neither starts an image request.
        if (!TextUtils.isEmpty(pushPayload.mapUrl))
        {
            // BitmapCallback posts the bitmap, and the shared ErrorCallback only logs, so a failed
            // map never reaches errors.
            Canceller canceller = imageLoadingClient.load(pushPayload.mapUrl).run()
                    .subscribe(new BitmapCallback(this), ErrorCallback.INSTANCE);

            addCanceller(canceller);
        }

        // The task posts either the account or an account.not_found error to this view model.
        AccountFetchTask fetchTask = new AccountFetchTask(this, pushPayload.uid);
        // The lookup is run through CaptchaRequest.executeAsync, and its Canceller is registered
        // like the map load's.
        Canceller canceller = CaptchaRequest.executeAsync(fetchTask);

        addCanceller(canceller);
    }

    /**
     * Static accessors let helper classes read private-purpose fields: AccountFetchTask uses this
     * one and getPushPayload, and the error callback above uses getEventReporter.
     */
    public static final AccountRetriever getAccountsRetriever(SuspiciousEnterViewModel model)
    {
        return model.accountsRetriever;
    }

    public static final PushPayload getPushPayload(SuspiciousEnterViewModel model)
    {
        return model.pushPayload;
    }

    public static final BrowserTokenProvider getClientChooser(SuspiciousEnterViewModel model)
    {
        return model.clientChooser;
    }

    public static final Application getContext(SuspiciousEnterViewModel model)
    {
        return model.context;
    }

    public static final InternalProviderHelper getInternalProviderHelper(SuspiciousEnterViewModel model)
    {
        return model.internalProviderHelper;
    }

    public static final ErrorMapper getTaskHolder(SuspiciousEnterViewModel model)
    {
        return model.taskHolder;
    }

    public static final AuthEventReporter getEventReporter(SuspiciousEnterViewModel model)
    {
        return model.eventReporter;
    }

    /**
     * Value object for a password change screen. Equality and hashing cover all three fields, and
     * any of them may be null.
     */
    public static final class ChangePasswordData
    {
        public final String url;
        public final String returnUrl;
        public final Environment environment;

        public ChangePasswordData(String url, String returnUrl, Environment environment)
        {
            super();
            this.url = url;
            this.returnUrl = returnUrl;
            this.environment = environment;
        }

        public final boolean equals(Object object)
        {
            // The same instance is equal at once. Otherwise the other object must be a
            // ChangePasswordData whose url, returnUrl and environment each match by
            // Intrinsics.areEqual, which treats two nulls as equal.
            return this != object
                    ? (object instanceof SuspiciousEnterViewModel.ChangePasswordData
                       ? (Intrinsics.areEqual(this.url, ((SuspiciousEnterViewModel.ChangePasswordData) object).url)
                          ? (Intrinsics.areEqual(this.returnUrl, ((SuspiciousEnterViewModel.ChangePasswordData) object).returnUrl) ? Intrinsics.areEqual(this.environment, ((SuspiciousEnterViewModel.ChangePasswordData) object).environment) : false)
                          : false) : false) : true;
        }

        public final int hashCode()
        {
            String part = this.url;
            // The hash is (h(url)*31 + h(returnUrl))*31 + h(environment), with 0 for any null
            // field; for example, null url, null returnUrl and an environment hash of 5 give (0*31
            // + 0)*31 + 5 = 5.
            int urlHash = (part != null ? part.hashCode() : 0) * 31;
            part = this.returnUrl;
            int combinedHash = (urlHash + (part != null ? part.hashCode() : 0)) * 31;
            Environment environment = this.environment;
            return combinedHash + (environment != null ? environment.hashCode() : 0);
        }

        public final String toString()
        {
            // Prints every field, with null fields shown as "null".
            return "ChangePasswordData(url=" + this.url + ", returnUrl=" + this.returnUrl + ", environment=" + this.environment + ")";
        }
    }

}
