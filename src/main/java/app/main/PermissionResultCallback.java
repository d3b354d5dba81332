/*
 * Handles the storage permission answer. The grant is stored as the save-photos preference, and
 * the landings photo screen opens either way through the outer callback's presenter and activity.
 */
package app.main;

import app.internet.UserPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultCallback extends Lambda implements Function1 {
    public final CameraPermissionCallback outer;

    public PermissionResultCallback(CameraPermissionCallback callback) {
        super(1);
        this.outer = callback;
    }

    @Override
    public Object invoke(Object value) {
        boolean granted = (Boolean) value;
        UserPreferences.instance.setSavePhotos(granted);
        CameraPermissionCallback callback = this.outer;
        // The photo screen opens even when storage access was refused.
        ActiveRidePresenter.showLandingsFrom(callback.presenter, callback.activity);
        return Unit.INSTANCE;
    }
}
