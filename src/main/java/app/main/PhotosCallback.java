/*
 * Completion callback of the camera photo screen. It hands the captured list to the onCameraDone
 * callback held by CameraResultCallback, then pops the top screen of the owner's activity.
 */
package app.main;

import app.ScreenActivity;
import app.accounts.TempFileHandle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotosCallback extends Lambda implements Function1 {
    public final ActiveRidePresenter.CameraResultCallback cameraCallback;

    public PhotosCallback(ActiveRidePresenter.CameraResultCallback callback) {
        super(1);
        this.cameraCallback = callback;
    }

    @Override
    public Object invoke(Object capture) {
        List<TempFileHandle> list = (List<TempFileHandle>) capture;
        // A null list throws before onCameraDone runs. Otherwise onCameraDone runs before the pop,
        // and it still runs when no activity is attached.
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }

        this.cameraCallback.callback.invoke(list);
        ScreenActivity activity = cameraCallback.owner.getActivity();
        if (activity != null) {
            activity.popScreen(true);
        }
        return Unit.INSTANCE;
    }
}
