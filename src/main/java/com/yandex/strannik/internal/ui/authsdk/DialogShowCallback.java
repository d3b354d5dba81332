/*
 * Shared view action that hides the content and error panels and then shows the progress dialog;
 * the order matters because hideLoading dismisses that dialog.
 */
package com.yandex.strannik.internal.ui.authsdk;

public final class DialogShowCallback implements AuthSdkPresenter.ViewAction {
    public static final DialogShowCallback INSTANCE = new DialogShowCallback();

    @Override
    public final void apply(AuthSdkView authSdkView) {
        AuthSdkFragment fragment = (AuthSdkFragment) authSdkView;
        fragment.hideLoading();
        fragment.progressDialog.show();
    }
}
