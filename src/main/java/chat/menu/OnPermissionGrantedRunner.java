/*
 * Second step of the camera chain: runs the stored action only if write-storage permission was
 * granted; otherwise nothing happens.
 */
package chat.menu;

public final class OnPermissionGrantedRunner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final CameraPermissionCallback wrapper;

    public OnPermissionGrantedRunner(CameraPermissionCallback permissionCallback) {
        super(1);

        this.wrapper = permissionCallback;
    }

    public Object invoke(
            Object permissionsGranted
    ) {
        // Unboxing throws on a null result.
        if ((Boolean) permissionsGranted) {
            wrapper.callback.invoke();
        }

        return kotlin.Unit.INSTANCE;
    }
}
