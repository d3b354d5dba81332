package app.accept.views;

import java.util.List;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Result callback for the camera. It replaces the owner's photos with the given files.
 */
public final class PhotoListUpdater extends Lambda implements Function1 {
    public final PhotoDamageView owner;

    @Override // n1.w.b.Function1
    public Object invoke(Object obj) {
        List list = (List) obj;
        if (list == null) {
            Intrinsics.a("files");
            throw null;
        }
        // Refilled in place because photos is final and was the list handed to the adapter.
        PhotoDamageView.getPhotos(this.owner).clear();
        PhotoDamageView.getPhotos(this.owner).addAll(list);
        this.owner.adapter.notifyDataSetChanged();
        // Updates the add-slot offset and visibility, then notifies the layout listener.
        PhotoDamageView.refreshViews(this.owner);
        return Unit.INSTANCE;
    }

    public PhotoListUpdater(PhotoDamageView photoDamageView) {
        super(1);
        this.owner = photoDamageView;
    }
}
