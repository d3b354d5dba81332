/*
 * Opens a page whose address comes from the bundle and finishes the activity once navigation
 * reaches a return URI that also comes from the bundle. The constructor reads and checks both
 * values once. getUrl hands back the stored address, and handleUri compares each navigation with
 * returnUri and passes a match, along with the environment, to WebViewHandler.finishWithResult.
 */
package com.yandex.strannik.internal.ui.webview;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.strannik.internal.Environment;

public final class WebCaseHandler extends WebViewHandler {
    public final Environment environment;
    public final Uri returnUri;
    public final String url;

    public WebCaseHandler(Environment environment, Bundle bundle) {
        if (environment == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "environment");
            throw null;
        } else if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        } else {
            this.environment = environment;
            String url = bundle.getString("url", null);
            // A null "url" already throws here, so the isEmpty check below only catches an empty
            // string.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "data.getString(WEB_CASE_URL, null)");
            this.url = url;
            if (TextUtils.isEmpty(this.url)) {
                throw new IllegalStateException("URL should be specified in WebCaseData!");
            }
            // The return URI is parsed once, so every handleUri call compares against the same
            // value.
            Uri parsedUri = Uri.parse(bundle.getString("return_url"));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsedUri, "Uri.parse(data.getString(KEY_RETURN_URL))");
            this.returnUri = parsedUri;
        }
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String getDescription(Resources resources) {
        if (resources != null) {
            // The description is always empty for non-null resources, and null resources throw.
            return "";
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "resources");
        throw null;
    }

    @Override
    public final void handleUri(WebViewActivity webViewActivity, Uri uri) {
        if (webViewActivity == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        } else if (uri != null) {
            // Only a matching URI finishes the activity; the full current URI, not returnUri, is
            // the one passed on.
            if (WebViewHandler.uriMatches(uri, this.returnUri)) {
                WebViewHandler.finishWithResult(webViewActivity, this.environment, uri);
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "currentUri");
            throw null;
        }
    }
}
