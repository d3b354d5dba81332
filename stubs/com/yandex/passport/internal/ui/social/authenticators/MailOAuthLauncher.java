// Stand-in for the newer sign-in SDK's step of WebViewAuthMailOAuthViewModel that opens the mail service's sign-in web page, missing from this checkout.
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.ui.webview.WebViewActivity;

import kotlin.jvm.functions.Function1;

public final class MailOAuthLauncher implements Function1<Context, Intent> {
    public final WebViewAuthMailOAuthViewModel viewModel;

    public MailOAuthLauncher(WebViewAuthMailOAuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Intent invoke(Context context) {
        return StrannikScreens.webPage(context, viewModel, WebViewActivity.WebCase.MAIL_OAUTH, new Bundle());
    }
}
