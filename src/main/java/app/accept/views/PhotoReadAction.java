/*
 * Runs on taps of AcceptPhotoView's button: it resolves the view through a weak reference, reads
 * its onRead at that moment and invokes it, and does nothing once the view has been collected.
 */
package app.accept.views;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoReadAction extends Lambda implements Function0 {
    public final WeakReference reference;

    public PhotoReadAction(WeakReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public Object invoke() {
        AcceptPhotoView photoView = (AcceptPhotoView) reference.get();
        if (photoView != null) {
            Function0<Unit> onRead = photoView.getOnRead();
            if (onRead != null) {
                onRead.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
