/*
 * Shared state for social sign-in and binding view models: request codes, configuration, and the
 * live data through which outcomes leave the model. The constructor calls startAuth only when
 * there is no saved state, so a new model starts its flow at once while a recreated one just waits
 * for the pending activity result. Because startAuth is called from this constructor, subclass
 * overrides run before the subclass constructors' own assignments. Errors are posted on the errors
 * field inherited from BaseViewModel, after mapping by errorMapper.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.ui.util.LiveValue;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.internal.ui.base.ActivityLaunchRequest;
import com.yandex.passport.internal.ui.base.BaseViewModel;

public abstract class SocialViewModel extends BaseViewModel {
    /**
     * Each code marks the activity launched by one subclass, and subclasses act only on their own.
     */
    static final int REQUEST_BROWSER_AUTH = 101;
    static final int NATIVE_OAUTH_TOKEN = 102;
    /**
     * Compared with resultCode, not requestCode, in the native OAuth result handling.
     */
    static final int NATIVE_OAUTH_CANCELED = 100;
    static final int REQUEST_NATIVE_MAIL_PASSWORD = 103;
    static final int REQUEST_BINDING_BROWSER = 107;
    public final LoginProperties loginProperties;
    public final LiveValue<AuthAccount> resultLiveData = new LiveValue<>();
    public final LiveValue<Boolean> loadingLiveData = new LiveValue<>();
    public final SingleLiveEvent<ActivityLaunchRequest> activityResultLiveData = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> cancelLiveData = new SingleLiveEvent<>();
    public final ErrorMapper errorMapper = new ErrorMapper();
    public final AuthConfiguration configuration;
    public final AuthEventReporter eventReporter;
    public final boolean relogin;

    public SocialViewModel(LoginProperties loginProperties,
                           AuthConfiguration configuration,
                           AuthEventReporter eventReporter,
                           @Nullable Bundle savedInstanceState,
                           boolean relogin) {
        this.loginProperties = loginProperties;
        this.configuration = configuration;
        this.eventReporter = eventReporter;
        this.relogin = relogin;
        // A restored instance does not restart the flow, which avoids launching a second activity.
        if (savedInstanceState == null) {
            startAuth();
        }
    }

    /**
     * Empty by default; subclasses override it and call it first.
     */
    public void startAuth() {

    }

    /**
     * Empty by default; subclasses log through super and then check their own request code.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    public void showError(Throwable throwable) {
        errors.postValue(errorMapper.map(throwable));
    }
}
