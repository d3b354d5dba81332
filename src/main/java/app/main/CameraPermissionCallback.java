/*
 * Handles the camera permission answer before the landings photo screen opens. With the
 * save-photos preference on and the camera granted, it first asks for storage access through
 * PermissionResultCallback. Otherwise it opens the screen on a grant, or shows the settings alert
 * on a refusal.
 */
package app.main;

import app.ScreenActivity;
import app.drive.common.StringResources;
import app.internet.UserPreferences;
import app.keys.PermissionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionCallback extends Lambda implements Function1 {
    public final ActiveRidePresenter presenter;
    public final ScreenActivity activity;

    public CameraPermissionCallback(ActiveRidePresenter presenter, ScreenActivity activity) {
        super(1);
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        boolean granted = (Boolean) value;
        // With the preference off, a grant goes straight to the photo screen. With it on, a
        // refusal still lands in this branch and gets the settings alert, so storage is requested
        // only when both are true.
        if (!UserPreferences.instance.getSavePhotos() || !granted) {
            if (granted) {
                ActiveRidePresenter.showLandingsFrom(this.presenter, this.activity);
            } else {
                PermissionManager.INSTANCE.showSettingsAlert(StringResources.required_camera_permissions);
            }
        } else {
            PermissionManager.INSTANCE.requestWriteStorage(new PermissionResultCallback(this));
        }
        return Unit.INSTANCE;
    }
}
