package app.car.preview;

import java.lang.ref.WeakReference;

/** The car card that a panel action (ScrollAction) works on, held weakly so the action never keeps it alive. */
public final class OwnerRef {
    public final WeakReference<CarPreviewView> viewRef;

    public OwnerRef(CarPreviewView view) {
        this.viewRef = new WeakReference<>(view);
    }
}
