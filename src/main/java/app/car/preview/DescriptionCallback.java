/*
 * Tap action for a property row: it holds the row only through a WeakReference, so the listener
 * does not keep the row reachable, and on invoke passes the stored description to the row's
 * onDescription, doing nothing once the row has been collected or when that handler is null.
 */
package app.car.preview;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DescriptionCallback extends Lambda implements Function0 {
    public final WeakReference viewRef;
    public final String description;

    @NonNull
    @Override
    public Object invoke() {
        PropertyRowView view;
        Function1 callback = (view = (PropertyRowView) this.viewRef.get()) == null ? null : view.onDescription;
        if (callback != null) {
            callback.invoke(this.description);
        }

        return Unit.INSTANCE;
    }

    public DescriptionCallback(@NonNull WeakReference viewRef, @NonNull String description) {
        super(0);
        this.viewRef = viewRef;
        this.description = description;
    }
}
