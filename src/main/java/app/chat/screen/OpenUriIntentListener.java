/*
 * Receives a loaded file's uri and its mime type, hides the loading overlay that MediaLoadListener
 * showed, and asks another app to view the file.
 */
package app.chat.screen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.screens.doc.BaseScreen;
import app.support.chat.ChatPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenUriIntentListener extends Lambda implements Function2 {
    public final MediaLoadListener mediaLoadListener;

    public OpenUriIntentListener(MediaLoadListener mediaLoadListener) {
        super(2);
        this.mediaLoadListener = mediaLoadListener;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Uri uri = (Uri) obj;
        String mimeType = (String) obj2;
        if (uri == null) {
            Intrinsics.checkNotNullParameter(null, "uri");
            throw null;
        }
        ((BaseScreen) this.mediaLoadListener.presenter.hudManager).hideLoading();
        Activity activity = ((ChatPresenter) this.mediaLoadListener.presenter.navigator).activity;
        if (activity != null) {
            // setFlags replaces all flags with the read grant alone, which lets the receiving app
            // read the uri. A null mimeType leaves the intent without a type.
            Intent flags = new Intent().setAction("android.intent.action.VIEW").setDataAndType(uri, mimeType).setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The intent starts only when resolveActivity finds a handler, so a file no app can
            // view is skipped instead of raising ActivityNotFoundException.
            if (flags.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(flags);
            }
        }
        return Unit.INSTANCE;
    }
}
