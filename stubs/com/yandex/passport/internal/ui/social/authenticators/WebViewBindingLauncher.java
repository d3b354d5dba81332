// Stand-in for the newer sign-in SDK's step of WebViewBindingSocialViewModel that opens the web page binding the
// provider to the account (its master token goes along), missing from this checkout.
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.ui.webview.WebViewActivity;

import kotlin.jvm.functions.Function1;

public final class WebViewBindingLauncher implements Function1<Context, Intent> {
    public final WebViewBindingSocialViewModel viewModel;

    public WebViewBindingLauncher(WebViewBindingSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Intent invoke(Context context) {
        Bundle data = new Bundle();
        data.putString("master-token", viewModel.bindingInfo.getMasterTokenValue());
        return StrannikScreens.webPage(context, viewModel, WebViewActivity.WebCase.BIND_SOCIAL_WEB, data);
    }
}
