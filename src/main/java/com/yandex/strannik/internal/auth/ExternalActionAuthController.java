/*
 * Signs in from a cookie on a background task and reports the outcome through two caller-supplied
 * callbacks. startExternalActionAuth posts loading true, wraps MailishLoginHelper.loginWithGimap
 * in a CallableTask inside a BackgroundTask, and subscribes two bound function references to it.
 * On success the AccountInfo is passed to onSuccess. On failure the Throwable is mapped by
 * ErrorMapper into an EventError and passed to onFailure. Both paths post loading false before
 * calling out, and the subscription's Cancelable is kept in the shared taskRunner.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Cookie;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.CallableTask;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.error.BaseApiException;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.EventError;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.json.JSONException;

public final class ExternalActionAuthController extends BaseAuthViewModel {
    public final MailishLoginHelper loginHelper;
    public final ErrorMapper errors;
    /**
     * Called with the signed-in account after loading has been set back to false.
     */
    public final Function1<AccountInfo, Unit> onSuccess;
    /**
     * Called with the mapped EventError after loading has been set back to false.
     */
    public final Function1<EventError, Unit> onFailure;

    public ExternalActionAuthController(
            MailishLoginHelper loginHelper,
            ErrorMapper errors,
            Function1<? super AccountInfo, Unit> onSuccess,
            Function1<? super EventError, Unit> onFailure) {
        this.loginHelper = loginHelper;
        this.errors = errors;
        // Raw casts are needed because a Function1<? super AccountInfo, Unit> argument cannot be
        // assigned to the exact-typed Function1<AccountInfo, Unit> field; the same holds for the
        // failure handler.
        this.onSuccess = (Function1) onSuccess;
        this.onFailure = (Function1) onFailure;
    }

    public final void startExternalActionAuth(Cookie cookie) {
        // Set before the task is built so progress shows for the whole call; each of the two
        // callbacks clears it again.
        this.loading.postValue(true);
        CallableTask callableTask = new CallableTask((Callable) new Callable() {
            @Override
            public final Object call() throws CoreException, ApiException, ApiNetworkException, BaseApiException, IOException, JSONException {
                // Runs inside the BackgroundTask rather than on the caller's thread; the cookie
                // comes from the method argument, and the analytics event and the
                // "external_action_webview" string tag this as a cookie sign-in from the
                // external-action web view.
                return loginHelper.loginWithGimap(cookie, AnalyticsEvents.Local.AUTHORIZE_BY_COOKIE, "external_action_webview", false);
            }
        });
        BackgroundTask backgroundTask = new BackgroundTask(callableTask);
        // Bound Kotlin function reference. super(1, controller) sets arity 1 and stores this controller
        // as the receiver that invoke casts back.
        final class SuccessFunction extends FunctionReference implements Function1 {
            SuccessFunction(ExternalActionAuthController controller) {
                super(1, controller);
            }

            /**
             * Name, owner and signature only describe this reference for Kotlin reflection; invoke
             * does not read any of them.
             */
            @Override
            public final String getName() {
                return "onSuccessExternalActionAuth";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ExternalActionAuthController.class);
            }

            @Override
            public final String getSignature() {
                return "onSuccessExternalActionAuth(Lcom/yandex/strannik/internal/MasterAccount;)V";
            }
            @Override
            public final Object invoke(Object obj) {
                // receiver is the controller given to the constructor, cast back here; loading is
                // cleared before the account is forwarded so the handler sees a finished state.
                AccountInfo accountInfo = (AccountInfo) obj;
                ExternalActionAuthController externalActionAuthController = (ExternalActionAuthController) receiver;
                externalActionAuthController.loading.postValue(false);
                externalActionAuthController.onSuccess.invoke(accountInfo);
                return Unit.INSTANCE;
            }
        }
        SuccessFunction successFunction = new SuccessFunction(this);
        // Wraps the function reference so it can be handed to subscribe as the success callback.
        FunctionCallback onSuccessCallback = new FunctionCallback(successFunction);
        final class FailureFunction extends FunctionReference implements Function1 {
            FailureFunction(ExternalActionAuthController controller) {
                super(1, controller);
            }

            @Override
            public final String getName() {
                return "onFailedExternalActionAuth";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ExternalActionAuthController.class);
            }

            @Override
            public final String getSignature() {
                return "onFailedExternalActionAuth(Ljava/lang/Throwable;)V";
            }
            @Override
            public final Object invoke(Object obj) {
                Throwable throwable = (Throwable) obj;
                ExternalActionAuthController externalActionAuthController = (ExternalActionAuthController) receiver;
                externalActionAuthController.loading.postValue(false);
                // exceptionToErrorCode turns any Throwable into the EventError the failure handler
                // takes, so onFailure never receives the raw exception.
                externalActionAuthController.onFailure.invoke(externalActionAuthController.errors.exceptionToErrorCode(throwable));
                return Unit.INSTANCE;
            }
        }
        // subscribe returns a Cancelable, which is stored in taskRunner.cancelables with the
        // runner's other cancelables rather than discarded.
        Cancelable cancelable = backgroundTask.subscribe(onSuccessCallback, new FunctionCallback(new FailureFunction(this)));
        this.taskRunner.cancelables.add(cancelable);
    }
}
