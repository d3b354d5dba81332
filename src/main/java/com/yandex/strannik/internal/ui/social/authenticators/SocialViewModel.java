/*
 * Base for the social authentication view models. It holds the login properties, provider
 * configuration and event reporter, and it exposes live data and one-shot events for the UI to
 * observe. Subclasses override start to launch their step and onActivityResult to handle what
 * comes back. Failures from any step go through postError, which maps the throwable before
 * publishing it.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.base.IntentCreator;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.widget.NonNullLiveData;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

public abstract class SocialViewModel extends BaseViewModel {

    @NonNull
    public final LoginProperties loginProperties;
    @NonNull
    public final SocialProvider configuration;
    @NonNull
    public final EventReporter eventReporter;
    /**
     * Passed through unchanged from the constructor. Subclasses such as the mail and web view
     * sign-in models receive it and forward it here.
     */
    public final boolean isLoginFlow;

    @NonNull
    public final NonNullLiveData<AccountInfo> accountLiveData = new NonNullLiveData<>();

    @NonNull
    public final NonNullLiveData<Boolean> booleanLiveData = new NonNullLiveData<>();

    /**
     * Carries the IntentCreator that subclasses pass to showActivity, pairing an intent factory
     * with the request code they later match in onActivityResult.
     */
    @NonNull
    public final SingleLiveEvent<IntentCreator> interactionEvent = new SingleLiveEvent<>();

    @NonNull
    public final SingleLiveEvent<Boolean> booleanEvent = new SingleLiveEvent<>();

    /**
     * Each view model has its own mapper, used only by postError.
     */
    @NonNull
    public final ErrorMapper errorMapper = new ErrorMapper();

    public SocialViewModel(@NonNull LoginProperties loginProperties,
                           @NonNull SocialProvider configuration,
                           @NonNull EventReporter eventReporter,
                           @Nullable Bundle savedState,
                           boolean isLoginFlow) {
        super();
        this.loginProperties = loginProperties;
        this.configuration = configuration;
        this.eventReporter = eventReporter;
        this.isLoginFlow = isLoginFlow;
        // The flow is started only on first creation, not when restored from saved state
        if (savedState == null) {
            start();
        }
    }

    /**
     * Empty by default. Each subclass shown calls super.start() first and then launches its
     * activity. Because the constructor calls it, the method runs before a subclass constructor's
     * own field assignments.
     */
    public void start() {
    }

    /**
     * Empty by default. The subclasses call super first and then act only on their own request
     * code.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * Maps the throwable with errorMapper and posts the mapped value to resultLiveData. Subclasses
     * call it both for failed checks on activity results and as the error callback of their
     * background tasks.
     */
    public void postError(@NonNull Throwable throwable) {
        resultLiveData.postValue(errorMapper.map(throwable));
    }
}
