/*
 * Result callback handed out by PhotoDamageView.reloadPhotos. Given a new file list, it replaces
 * the view's shared photo list in place, then refreshes the adapter and the visible children.
 */
package app.accept.views;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoListUpdater extends Lambda implements Function1 {
    public final PhotoDamageView owner;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        List list = (List) value;
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "files");
            throw null;
        }
        // Clearing and refilling the same list, rather than assigning a new one, keeps the adapter
        // pointed at the current data.
        PhotoDamageView.getPhotos(this.owner).clear();
        PhotoDamageView.getPhotos(this.owner).addAll(list);
        this.owner.adapter.notifyDataSetChanged();
        PhotoDamageView.refreshViews(this.owner);
        return Unit.INSTANCE;
    }

    public PhotoListUpdater(PhotoDamageView photoDamageView) {
        super(1);
        this.owner = photoDamageView;
    }
}
