/*
 * Callback fed a carousel position. For any non-negative index it triggers haptic feedback on the
 * list and makes that index the adapter's selected one.
 */
package app.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HapticSelectionListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final RecyclerView $recyclerView;
    public final int $hapticType;
    public final OffersCarouselView this$0;

    public HapticSelectionListener(RecyclerView recyclerView, int hapticType, OffersCarouselView offersCarouselView, Context $context) {
        super(1);
        $recyclerView = recyclerView;
        $hapticType = hapticType;
        this$0 = offersCarouselView;
    }

    public Unit invoke(Integer obj) {
        int idx = obj.intValue();
        // Negative indices are ignored entirely, with no feedback.
        if (idx >= 0) {
            $recyclerView.performHapticFeedback($hapticType);
            // The selection moves to whichever position is shown.
            Integer selected = this$0.offersAdapter.selectedIndex;
            // setSelectedIndex is called only when nothing is selected or the index differs; for
            // index 3 with 3 already selected, the feedback still fires but the adapter is left as
            // it is.
            if (selected == null || Intrinsics.compare(idx, selected.intValue()) != 0) {
                this$0.offersAdapter.setSelectedIndex(Integer.valueOf(idx));
            }
        }
        return Unit.INSTANCE;
    }
}
