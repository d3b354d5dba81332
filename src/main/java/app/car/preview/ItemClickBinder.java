/*
 * Adapts a feed-menu item click into a call of that item's onClick, passing the shared EmptyAction
 * as its callback; a null item throws a NullPointerException naming "item".
 */
package app.car.preview;

import ui.feedmenu.FeedMenuItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickBinder extends Lambda implements Function1 {
    public static final ItemClickBinder INSTANCE = new ItemClickBinder();

    public ItemClickBinder() {
        super(1);
    }

    public Object invoke(Object obj) {
        FeedMenuItem feedMenuItem = (FeedMenuItem) obj;
        if (feedMenuItem != null) {
            feedMenuItem.onClick(EmptyAction.INSTANCE);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "item");
        throw null;
    }
}
