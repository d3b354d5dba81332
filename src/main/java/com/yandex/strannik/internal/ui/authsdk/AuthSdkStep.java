/*
 * Base of the parcelable flow steps. nextStep runs one step against the presenter and returns the
 * step that follows, or null to stop PresenterStepLoop.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.os.Parcelable;

public abstract class AuthSdkStep implements Parcelable {
    public AuthSdkStep() {
    }

    public AuthSdkStep(byte b) {
    }

    public abstract AuthSdkStep nextStep(AuthSdkPresenter presenter);

    @Override
    public int describeContents() {
        return 0;
    }
}
