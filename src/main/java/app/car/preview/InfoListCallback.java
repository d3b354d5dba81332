/*
 * Takes loaded images info and puts its content list into a PhotoFeedAdapter reached through a
 * weak reference. A null info, a null content list or an adapter already collected leaves the
 * adapter's items unchanged.
 */
package app.car.preview;

import app.welledex.model.ContentInfo;
import app.welledex.model.InstagramImagesInfo;
import app.carousel.adapter.BaseListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.List;

public final class InfoListCallback extends Lambda implements Function1 {

    public final WeakReference reference;

    public InfoListCallback(WeakReference weakReference) {
        super(1);
        this.reference = weakReference;
    }

    @Override
    public Object invoke(Object info) {
        InstagramImagesInfo imagesInfo = (InstagramImagesInfo) info;
        if (imagesInfo != null) {
            List<ContentInfo> list = imagesInfo.content;
            if (list != null) {
                // The referent is cast to PhotoFeedAdapter, so the reference must hold one.
                BaseListAdapter adapter = (PhotoFeedAdapter) reference.get();
                if (adapter != null) {
                    adapter.setItems(list);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
