/*
 * Handles the index from the carousel's snap listener. A negative index is ignored; a non-negative
 * index triggers haptic feedback on the list and raises the adapter's maxIndex when it exceeds the
 * stored value, so the adapter keeps the deepest offer reached.
 */
package app.car.preview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HapticIndexListener extends Lambda implements Function1 {
    public final RecyclerView recyclerView;

    public final int hapticConstant;

    public final CarPreviewView carPreview;

    public HapticIndexListener(RecyclerView recyclerView, int hapticConstant, CarPreviewView carPreview, Context context) {
        super(1);
        this.recyclerView = recyclerView;
        this.hapticConstant = hapticConstant;
        this.carPreview = carPreview;
    }

    @Override
    public Object invoke(Object index) {
        int i = ((Number) index).intValue();
        if (i >= 0) {
            this.recyclerView.performHapticFeedback(this.hapticConstant);
            Integer maxIndex = CarPreviewView.getOffersAdapter(this.carPreview).maxIndex;
            // For example, with a stored 3, index 2 leaves it and index 5 stores 5; when nothing
            // is stored yet, the first non-negative index is stored.
            if (maxIndex == null || Intrinsics.compare(i, maxIndex.intValue()) > 0) {
                CarPreviewView.getOffersAdapter(this.carPreview).updateMaxIndex(Integer.valueOf(i));
            }
        }
        return Unit.INSTANCE;
    }

}
