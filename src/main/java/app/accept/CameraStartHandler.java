/*
 * Forwards a new photo list from the camera to a wrapped callback. Then, if the presenter held by
 * the CameraHandler can still be reached and its view is on the photos step, it tells the
 * presenter that the photos changed. It returns Unit whenever it does not throw.
 */
package app.accept;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraStartHandler extends Lambda implements Function1 {
    public final AcceptancePresenter.CameraHandler holder;
    public final Function1 callback;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        // A null list is rejected: checkNotNullParameter throws, so the throw after it is never
        // reached.
        List list = (List) value;
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "list");
            throw null;
        }
        // The callback runs before the presenter is looked up, so it still gets the list when the
        // presenter is gone.
        this.callback.invoke(list);
        AcceptancePresenter acceptancePresenter = (AcceptancePresenter) this.holder.reference.get();
        if (acceptancePresenter != null) {
            Intrinsics.checkNotNullExpressionValue(acceptancePresenter, "ref.get() ?: return@onCameraStart");
            // Only the photo step reacts to a new set of shots
            if (acceptancePresenter.contentView.getCurrentStep() instanceof AcceptancePresenter.Step.PhotosStep) {
                acceptancePresenter.onPhotosChanged();
            }
        }
        return Unit.INSTANCE;
    }

    public CameraStartHandler(AcceptancePresenter.CameraHandler holder, Function1 callback) {
        super(1);
        this.holder = holder;
        this.callback = callback;
    }
}
