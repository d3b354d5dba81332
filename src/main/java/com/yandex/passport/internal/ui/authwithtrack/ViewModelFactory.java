/*
 * Builds SendAuthToTrackViewModel instances for PassportViewModelFactory, taking the
 * DeviceAuthorizationHelper from the process-wide dependency component. INSTANCE is the shared
 * callable that the activity passes in.
 */
package com.yandex.passport.internal.ui.authwithtrack;

import com.yandex.passport.internal.di.DaggerWrapper;
import com.yandex.passport.internal.di.component.DaggerProcessComponent;
import com.yandex.passport.internal.di.component.ProcessComponent;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;

import java.util.concurrent.Callable;

public final class ViewModelFactory implements Callable<SendAuthToTrackViewModel> {

    public static final com.yandex.passport.internal.ui.authwithtrack.ViewModelFactory INSTANCE = new com.yandex.passport.internal.ui.authwithtrack.ViewModelFactory();

    @Override
    public final SendAuthToTrackViewModel call() {
        ProcessComponent component = DaggerWrapper.getPassportProcessGlobalComponent();

        DeviceAuthorizationHelper deviceAuthorizationHelper =
                ((DaggerProcessComponent) component).deviceAuthorizationHelperProvider.get();
        return new SendAuthToTrackViewModel(deviceAuthorizationHelper);
    }
}
