/*
 * Runnable that drives the presenter's step chain. Each non-null result replaces presenter.state,
 * so a null result stops the loop with the last step still current. It keeps no state of its own,
 * and a chain that never returns null keeps it looping.
 */
package com.yandex.strannik.internal.ui.authsdk;

public final class PresenterStepLoop implements Runnable {
    public final AuthSdkPresenter authSdkPresenter;

    public PresenterStepLoop(AuthSdkPresenter authSdkPresenter) {
        this.authSdkPresenter = authSdkPresenter;
    }

    // advances the presenter's steps until one yields no successor
    @Override
    public final void run() {
        AuthSdkPresenter presenter = this.authSdkPresenter;
        while (true) {
            AuthSdkStep authSdkStepNextStep = presenter.state.nextStep(presenter);
            if (authSdkStepNextStep == null) {
                return;
            } else {
                presenter.state = authSdkStepNextStep;
            }
        }
    }
}
