/*
 * Runnable that applies a new VideoQuality to the CameraEngine. While recording, it stores the
 * quality and then throws IllegalStateException. Otherwise, in VIDEO mode, it recomputes the
 * capture size and pushes it to the camera only if it changed. In any other mode it returns
 * without changes.
 */
package app.camera2;

import android.hardware.Camera;

public class VideoQualityTask implements Runnable {

    public final CameraEngine controller;
    public final VideoQuality quality;

    public VideoQualityTask(CameraEngine controller, VideoQuality quality) {
        this.controller = controller;
        this.quality = quality;
    }

    @Override
    public void run() {
        if (controller.recording) {
            controller.videoQuality = quality;
            throw new IllegalStateException("Can't change video quality while recording a video.");
        }
        if (controller.mode == Mode.VIDEO) {
            Size oldCapture = controller.captureSize;
            // The picture size is written and onCaptureSizeChanged is called only when the
            // recomputed size differs by equals from the old one, so an unchanged size costs no
            // parameter write.
            controller.captureSize = controller.computeCaptureSize();
            if (!controller.captureSize.equals(oldCapture)) {
                Camera.Parameters params = controller.camera.getParameters();
                params.setPictureSize(controller.captureSize.width, controller.captureSize.height);
                controller.camera.setParameters(params);
                controller.onCaptureSizeChanged();
            }
            // Both sizes are logged with level argument 1, whether or not the capture size
            // changed.
            CameraEngine.LOG.log(1, "setVideoQuality:", "captureSize:", controller.captureSize);
            CameraEngine.LOG.log(1, "setVideoQuality:", "previewSize:", controller.previewSize);
        }
    }
}
