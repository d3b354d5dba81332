/*
 * Runnable that makes the screen's camera visible again and then reopens the CameraView found in
 * the screen's view, in that order.
 */
package app.camera;

import com.otaliastudios.cameraview.CameraView;

public final class CameraRestartTask implements Runnable {

    public final ScanScreen screen;

    public CameraRestartTask(ScanScreen scanScreen) {
        this.screen = scanScreen;
    }

    @Override
    public final void run() {
        this.screen.setCameraVisible(true);
        ((CameraView) this.screen.view.findViewById(ViewIds.camera)).open();
    }
}
