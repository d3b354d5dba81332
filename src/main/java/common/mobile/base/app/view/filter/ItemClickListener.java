/*
 * Holding the strip weakly lets it be collected while an item's click callback still points back
 * at it.
 */
package common.mobile.base.app.view.filter;

import com.yandex.mobile.drive.view.filter.FilterItem;
import com.yandex.mobile.drive.view.filter.SegmentFilters;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A tap on one of SegmentFilters' items selects that item's filter, while the strip lives. */
public final class ItemClickListener implements Function0<Unit> {
    public final FilterItem item;
    public final WeakReference<SegmentFilters> segmentRef;

    public ItemClickListener(FilterItem item, WeakReference<SegmentFilters> segmentRef) {
        this.item = item;
        this.segmentRef = segmentRef;
    }

    @Override
    public Unit invoke() {
        SegmentFilters segmentFilters = segmentRef.get();
        // Null once the strip has been collected; the tap is then dropped and Unit is still
        // returned.
        if (segmentFilters != null) {
            SegmentFilters.applySelection(segmentFilters, item.getFilter());
        }
        return Unit.INSTANCE;
    }
}
