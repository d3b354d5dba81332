/*
 * Dispatches the photo screen's button and list callbacks by their code. Code 0 closes with a
 * confirmation when photos exist, 1 redraws the capture UI, 2 toggles the torch, 3 takes a picture
 * and 4 submits directly. The screen is kept as an Object and cast to PhotoFeedbackScreen inside
 * each branch, so every code needs that type.
 */
package app.feedback.photos;

import android.view.View;

import app.ScreenActivity;
import app.ViewIds;
import app.keys.AlertDialogHelper;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.yandex.mobile.drive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Handles the photo screen's callbacks, selected by the action code given at creation.
public final class PhotoScreenClickAction extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke. Codes outside 0 to 4 do not return normally.
     */
    public final int action;
    public final Object screen;

    public PhotoScreenClickAction(int action, Object screen) {
        super(0);
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            PhotoFeedbackScreen.submitFromAction((PhotoFeedbackScreen) this.screen);
                            return Unit.INSTANCE;
                        }
                        throw null;
                    }
                    // Hiding the take button first blocks a second capture until animateCaptureUi
                    // shows it again. The hud stays visible until then.
                    View findViewById = ((PhotoFeedbackScreen) this.screen).rootView.findViewById(ViewIds.take);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "view.take");
                    findViewById.setVisibility(View.GONE);
                    View findViewById2 = ((PhotoFeedbackScreen) this.screen).rootView.findViewById(ViewIds.hud);
                    Intrinsics.checkNotNullExpressionValue(findViewById2, "view.hud");
                    findViewById2.setVisibility(View.VISIBLE);
                    ((CameraView) ((PhotoFeedbackScreen) this.screen).rootView.findViewById(ViewIds.camera)).takePicture();
                    return Unit.INSTANCE;
                }
                // The toggle maps OFF to TORCH and any other mode to OFF. For example, if the
                // flash is on auto, a tap turns it off rather than to torch.
                CameraView cameraView = (CameraView) ((PhotoFeedbackScreen) this.screen).rootView.findViewById(ViewIds.camera);
                Intrinsics.checkNotNullExpressionValue(cameraView, "view.camera");
                CameraView cameraView2 = (CameraView) ((PhotoFeedbackScreen) this.screen).rootView.findViewById(ViewIds.camera);
                Intrinsics.checkNotNullExpressionValue(cameraView2, "view.camera");
                Flash flash = cameraView2.getFlash();
                Flash flash2 = Flash.OFF;
                cameraView.setFlash(flash == flash2 ? Flash.TORCH : flash2);
                ((PhotoFeedbackScreen) this.screen).updateTorchIcon();
                return Unit.INSTANCE;
            }
            PhotoFeedbackScreen.animateFromAction((PhotoFeedbackScreen) this.screen);
            return Unit.INSTANCE;
        }
        // An empty list submits at once. Otherwise a dialog opens whose close-and-erase button
        // runs ClearPhotosAction, which clears the photos and then submits. Without an activity or
        // dialog helper the tap does nothing.
        final PhotoFeedbackScreen photoFeedbackScreen = (PhotoFeedbackScreen) this.screen;
        if (!(!photoFeedbackScreen.adapter.photos.isEmpty())) {
            photoFeedbackScreen.submitPhotos();
        } else {
            ScreenActivity activity = photoFeedbackScreen.getActivity();
            if (activity != null) {
                AlertDialogHelper alertDialog = activity.getAlertDialog();
                if (alertDialog != null) {
                    AlertDialogHelper.showAlert$default(alertDialog, Integer.valueOf(R.string.camera_close_text), null, null, null, null, null, null, Integer.valueOf(R.string.close_and_erase), new ClearPhotosAction(photoFeedbackScreen), null, Integer.valueOf(R.string.cancel), null, null, null, false, null, 64126);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
