/*
 * Opens its fixed URL through LinkOpener.openLink, passing false as the second argument, each time
 * it is invoked.
 */
package app.ui.widget;

import app.keys.LinkOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PoiTapAction extends Lambda implements Function0 {
    public final String url;

    public PoiTapAction(String url) {
        super(0);
        this.url = url;
    }

    @Override
    public Object invoke() {
        LinkOpener.openLink(url, false);
        return Unit.INSTANCE;
    }
}
