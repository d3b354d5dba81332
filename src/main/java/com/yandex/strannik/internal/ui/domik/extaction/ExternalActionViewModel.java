/*
 * Runs an external-action login through an ExternalActionAuthController and turns its outcome into
 * observable events. On success, the account from the controller is converted into a DomikResult
 * marked as a password login and posted to loginResult, after progress has been posted as true. On
 * failure, the error goes to resultLiveData and is reported through the event reporter. The
 * controller is built in the constructor and kept in interactor, and the login helper is also kept
 * in loginHelper2.
 */
package com.yandex.strannik.internal.ui.domik.extaction;

import androidx.annotation.NonNull;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.auth.ExternalActionAuthController;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExternalActionViewModel extends BaseDomikViewModel {

    @NonNull
    public final MailishLoginHelper loginHelper2;

    @NonNull
    public final SingleLiveEvent<DomikResult> loginResult = new SingleLiveEvent<>();

    @NonNull
    public final ExternalActionAuthController interactor;

    public ExternalActionViewModel(@NonNull @NotNull MailishLoginHelper loginHelper,
                                   @NonNull @NotNull EventReporter eventReporter,
                                   @NonNull @NotNull ExperimentsFlags experimentsSchema) {
        super(eventReporter, experimentsSchema);
        loginHelper2 = loginHelper;

        // loginHelper2 is assigned on the line above, so the controller receives the helper rather
        // than a null field.
        interactor = addInteraction(new ExternalActionAuthController(
                loginHelper2,
                errors,
                new Function1<AccountInfo, Unit>() {
                    @Override
                    public final Unit invoke(final AccountInfo accountInfo) {
                        AccountInfo masterAccount = accountInfo;

                        progressLiveData.postValue(Boolean.TRUE);
                        // The second argument is null, and the login action is fixed to PASSWORD
                        // for whatever account arrives.
                        DomikResult result = DomikResult.Companion.createFromAccount(
                                masterAccount, null, PassportLoginAction.PASSWORD);
                        loginResult.postValue(result);

                        return Unit.INSTANCE;
                    }
                },
                new Function1<EventError, Unit>() {
                    @Override
                    public final Unit invoke(final EventError eventError) {
                        // The error is posted for the UI first and reported afterwards, both on
                        // the thread that invokes this callback.
                        resultLiveData.postValue(eventError);
                        eventReporter.reportError(eventError);

                        return Unit.INSTANCE;
                    }
                }));
    }
}
