/*
 * Zero-argument Kotlin function object whose kind selects one of six camera-screen actions, each
 * run against a ScanScreen held through a WeakReference. Kinds 0 and 5 pop the screen from its
 * activity, and kind 1 runs and resets the cleanup hook, then restarts the camera. Kind 2 flips
 * between the back and front lenses, kind 3 toggles the torch along with its button background,
 * and kind 4 takes a picture. Every branch first resolves the weak reference and does nothing once
 * the screen has been collected, then returns Unit.
 */
package unnamed;

import android.view.View;

import com.otaliastudios.cameraview.CameraView;

import java.lang.ref.WeakReference;

import app.ScreenActivity;
import app.camera.DrawableIds;
import app.drive.fueling.EmptyAction;
import app.camera.ScanScreen;
import app.camera.ViewIds;
import app.screens.doc.BaseScreen;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraActionHandler
        extends Lambda
        implements Function0 {

    // Selects which of the merged lambda bodies this instance runs
    public final int kind;
    /**
     * Must be a WeakReference to a ScanScreen for every kind, or the cast in each branch throws.
     * Being weak, it does not keep the screen reachable, so each branch must handle get()
     * returning null.
     */
    public final Object ref;

    /**
     * kind must be 0 to 5; any other value makes invoke throw.
     */
    public CameraActionHandler(final int kind, final Object ref) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.kind = kind;
        this.ref = ref;
    }


    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                ScanScreen scanScreen = (ScanScreen) ((WeakReference) ref).get();
                if(scanScreen != null) {
                    ScreenActivity activity = scanScreen.activity();
                    if(activity != null) {
                        activity.popScreen(true);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ScanScreen scanScreen = (ScanScreen) ((WeakReference) ref).get();
                if(scanScreen != null) {
                    // This check always passes here because of the null test just above.
                    Intrinsics.checkNotNullExpressionValue(scanScreen, "ref.get() ?: return@tapDelayed");
                    // The current cleanup hook runs once and is then replaced with
                    // EmptyAction.INSTANCE, so a second run of this branch calls that instead of
                    // the old hook again.
                    Function0 cleanup = scanScreen.onCleanup;
                    cleanup.invoke();
                    scanScreen.onCleanup = EmptyAction.INSTANCE;
                    ScanScreen.restartCamera(scanScreen);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ScanScreen scanScreen = (ScanScreen) ((WeakReference) ref).get();
                if(scanScreen != null) {
                    View view = scanScreen.view;
                    if(view != null) {
                        CameraView cameraView = view.findViewById(ViewIds.camera);
                        if(cameraView != null) {
                            Facing facing = cameraView.getFacing();
                            Facing back = Facing.BACK;
                            // Only BACK maps to FRONT; any other facing, FRONT included, maps to
                            // BACK.
                            Facing next = ((facing == back) ? Facing.FRONT : back);
                            cameraView.setFacing(next);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ScanScreen scanScreen = (ScanScreen) ((WeakReference) ref).get();
                if(scanScreen != null) {
                    View view = scanScreen.view;
                    if(view != null) {
                        CameraView cameraView = view.findViewById(ViewIds.camera);
                        // Unlike kinds 2 and 4, a view without the camera child throws here rather
                        // than being skipped.
                        Intrinsics.checkNotNullExpressionValue(cameraView, "self.camera");
                        // The torch state is read from the flash mode. OFF switches to TORCH with
                        // the enabled drawable, and any other mode, including a flash setting that
                        // is not TORCH, switches to OFF with the disabled drawable.
                        if(cameraView.getFlash() == Flash.OFF) {
                            view.findViewById(ViewIds.torch).setBackgroundResource(DrawableIds.torch_enabled);
                            cameraView = view.findViewById(ViewIds.camera);
                            Intrinsics.checkNotNullExpressionValue(cameraView, "self.camera");
                            cameraView.setFlash(Flash.TORCH);
                        } else {
                            view.findViewById(ViewIds.torch).setBackgroundResource(DrawableIds.torch_disabled);
                            cameraView = view.findViewById(ViewIds.camera);
                            Intrinsics.checkNotNullExpressionValue(cameraView, "self.camera");
                            cameraView.setFlash(Flash.OFF);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ScanScreen scanScreen = (ScanScreen) ((WeakReference) ref).get();
                if(scanScreen != null) {
                    View view = scanScreen.view;
                    if(view != null) {
                        CameraView cameraView = view.findViewById(ViewIds.camera);
                        if(cameraView != null) {
                            // takePicture returns nothing, so the captured image is not handled in
                            // this branch.
                            cameraView.takePicture();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ScanScreen scanScreen = (ScanScreen) ((WeakReference) ref).get();
                if(scanScreen != null) {
                    // Behaves like kind 0, with activity() called through the BaseScreen type.
                    ScreenActivity activity = ((BaseScreen) scanScreen).activity();
                    if(activity != null) {
                        activity.popScreen(true);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only for a kind outside 0 to 5; throw null raises a NullPointerException.
        throw null;
    }

}
