package app.accept;

import java.util.List;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Relays a new photo list to the wrapped callback, then lets the presenter react if it still
 * exists.
 */
public final class CameraStartHandler extends Lambda implements Function1 {
    public final AcceptancePresenter.CameraHandler holder;
    public final Function1 callback;

    @Override // n1.w.b.Function1
    public Object invoke(Object obj) {
        List list = (List) obj;
        if (list == null) {
            Intrinsics.a("list");
            throw null;
        }
        // The callback runs before the presenter check, so it is invoked even when the presenter
        // is already gone.
        this.callback.invoke(list);
        AcceptancePresenter acceptancePresenter = (AcceptancePresenter) this.holder.ref.get();
        if (acceptancePresenter != null) {
            Intrinsics.a(acceptancePresenter, "ref.get() ?: return@onCameraStart");
            // Only the photo step reacts to a new set of shots
            if (acceptancePresenter.footer.getCurrentStep() instanceof AcceptancePresenter.Step.PhotosStep) {
                acceptancePresenter.onPhotosChanged();
            }
        }
        return Unit.INSTANCE;
    }

    public CameraStartHandler(AcceptancePresenter.CameraHandler cameraHandler, Function1 function1) {
        super(1);
        this.holder = cameraHandler;
        this.callback = function1;
    }
}
