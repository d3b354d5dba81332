/*
 * Smooth-scrolls the preview's offers list to the position passed in, holding the view only weakly
 * so a collected view or missing list is silently skipped.
 */
package app.car.preview;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScrollPositionHandler extends Lambda implements Function1 {
    public final WeakReference viewRef;

    public ScrollPositionHandler(WeakReference weakReference) {
        super(1);
        this.viewRef = weakReference;
    }

    public Object invoke(Object obj) {
        // The argument must be a Number; for example 4 scrolls to adapter position 4.
        int intValue = ((Number) obj).intValue();
        CarPreviewView carPreviewView = (CarPreviewView) this.viewRef.get();
        RecyclerView recyclerView = carPreviewView != null ? carPreviewView.offersList : null;
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(intValue);
        }
        return Unit.INSTANCE;
    }
}
