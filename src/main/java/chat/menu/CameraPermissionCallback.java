/*
 * Handles the camera permission result. If it is granted, it requests write-storage permission and
 * lets OnPermissionGrantedRunner run the stored action; if it is refused, it shows a settings
 * alert about the camera.
 */
package chat.menu;

import app.keys.PermissionManager;
import app.drive.common.StringResources;

public final class CameraPermissionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final kotlin.jvm.functions.Function0 callback;

    public CameraPermissionCallback(kotlin.jvm.functions.Function0 callback) {
        super(1);

        this.callback = callback;
    }


    public Object invoke(
            Object permissionRequestsWasAccepted
    ) {
        // The argument is unboxed, so a null result throws.
        if ((Boolean) permissionRequestsWasAccepted) {
            PermissionManager.instance.requestWriteStorage(
                    new OnPermissionGrantedRunner(this)
            );
        } else {
            PermissionManager.instance.showSettingsAlert(StringResources.required_camera_permissions);
        }

        return kotlin.Unit.INSTANCE;
    }
}
