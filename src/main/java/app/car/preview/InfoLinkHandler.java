/*
 * Opens a content item's post URL through LinkOpener, passing false as the second argument; a
 * blank or whitespace-only URL is skipped, and a null item throws through checkNotNullParameter.
 * One shared INSTANCE serves every caller, as it holds no state.
 */
package app.car.preview;

import app.welledex.model.ContentInfo;
import app.keys.LinkOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class InfoLinkHandler extends Lambda implements Function1 {
    public static final InfoLinkHandler INSTANCE = new InfoLinkHandler();

    public InfoLinkHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object contentInfo) {
        ContentInfo info = (ContentInfo) contentInfo;
        if (info == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }
        if (!StringsKt.isBlank((CharSequence) info.getPostUrl())) {
            LinkOpener.INSTANCE.openLink(info.getPostUrl(), false);
        }
        return Unit.INSTANCE;
    }
}
