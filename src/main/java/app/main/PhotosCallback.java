package app.main;

import app.ScreenActivity;
import app.core.Photo;

import java.util.List;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

public final class PhotosCallback extends Lambda implements Function1 {
    public final ActiveRidePresenter.CameraResultCallback cameraCallback;

    public PhotosCallback(ActiveRidePresenter.CameraResultCallback callback) {
        super(1);
        this.cameraCallback = callback;
    }

    @Override
    public Object invoke(Object capture) {
        List<Photo> list = (List<Photo>) capture;
        // A null list throws before anything is forwarded.
        if (list == null) {
            Intrinsics.a("it");
            throw null;
        }

        // Photos go to the original callback before the photo screen is closed.
        this.cameraCallback.callback.invoke(list);
        ScreenActivity activity = cameraCallback.owner.getActivity();
        if (activity != null) {
            activity.popScreen(true);
        }
        return Unit.a;
    }
}
