/*
 * Receives camera callbacks for a ScanScreen held only through a weak reference, so once the
 * screen is gone each callback does nothing. A captured picture goes to ScanScreen.onPicture only
 * when its bytes exist and the CameraView found in the screen's view reports a positive picture
 * size. A camera error is passed to d.i.a.b.e.r.f.b. It is then shown as the camera initialisation
 * message through the activity's alert dialog, if the screen, activity and dialog still exist.
 */
package app.camera;

import android.view.View;

import app.ScreenActivity;
import app.keys.AlertDialogHelper;

import com.otaliastudios.cameraview.CameraView;

import com.otaliastudios.cameraview.size.Size;

import java.lang.ref.WeakReference;

public final class CameraEventListener extends com.otaliastudios.cameraview.CameraListener {
    /**
     * Weak, so the camera holding this listener does not keep the screen alive; every get() is
     * cast to ScanScreen, so it must refer to one.
     */
    public final WeakReference cameraRef;

    public CameraEventListener(WeakReference cameraRef) {
        super();
        this.cameraRef = cameraRef;
    }

    @Override
    public void onPictureTaken(com.otaliastudios.cameraview.PictureResult result) {
        byte[] data = result.getData();
        Size pictureSize;
        View view;
        CameraView cameraView;
        // A null screen, view or camera view leaves pictureSize null, which the check below treats
        // as a picture to drop.
        ScanScreen scanScreen = (ScanScreen) this.cameraRef.get();
        if (scanScreen == null || (view = scanScreen.view) == null || (cameraView = (CameraView) view.findViewById(ViewIds.camera)) == null) {
            pictureSize = null;
        } else {
            pictureSize = cameraView.getPictureSize();
        }
        // Ignore empty pictures and pictures without a valid size
        if (data != null && pictureSize != null && pictureSize.getWidth() > 0 && pictureSize.getHeight() > 0) {
            // The reference is read again, and the screen may have been collected since the first
            // read; in that case the picture is dropped.
            ScanScreen scanScreen2 = (ScanScreen) this.cameraRef.get();
            if (scanScreen2 != null) {
                scanScreen2.onPicture(data);
            }
        }
    }

    @Override
    public void onCameraError(com.otaliastudios.cameraview.CameraException exception) {
        if (exception != null) {
            try {
                // If this call throws, the Throwable is passed to the same method instead, so the
                // dialog below is still reached.
                d.i.a.b.e.r.f.b(exception);
            } catch (Throwable th) {
                d.i.a.b.e.r.f.b(th);
            }
            ScanScreen scanScreen = (ScanScreen) this.cameraRef.get();
            if (scanScreen != null) {
                ScreenActivity activity = scanScreen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alertDialog = activity.getAlertDialog();
                    if (alertDialog != null) {
                        alertDialog.showMessage(StringResources.camera_init_error);
                    }
                }
            }
        } else {
            // A null exception fails here with a NullPointerException from checkNotNullParameter,
            // so the throw after it is never reached.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "exception");
            throw null;
        }
    }
}
