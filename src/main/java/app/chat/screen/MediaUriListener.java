/*
 * Forwards each uri the chat view reports to the navigator's openUrl, casting the navigator to
 * ChatPresenter; a null uri fails the parameter check.
 */
package app.chat.screen;

import android.net.Uri;

import app.support.chat.ChatPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaUriListener extends Lambda implements Function1 {
    public final ChatMessagesPresenter presenter;

    public MediaUriListener(ChatMessagesPresenter chatMessagesPresenter) {
        super(1);
        this.presenter = chatMessagesPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        if (uri != null) {
            ((ChatPresenter) this.presenter.navigator).openUrl(uri);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
