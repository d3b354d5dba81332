/*
 * Runnable that reads the camera's current Camera.Parameters and lets CameraEngine.applySettings
 * modify them from the given CameraSettings. It writes them back with setParameters only when
 * applySettings returns true; when it returns false, no camera write happens.
 */
package app.camera2;

import android.hardware.Camera;

public class ParametersApplier implements Runnable {
    public final CameraEngine controller;
    public final CameraSettings settings;
    public ParametersApplier(CameraEngine controller, CameraSettings settings) {
        this.controller = controller;
        this.settings = settings;
    }
    @Override
    public void run() {
        Camera.Parameters params = controller.camera.getParameters();
        if (controller.applySettings(params, settings)) {
            controller.camera.setParameters(params);
        }
    }
}
