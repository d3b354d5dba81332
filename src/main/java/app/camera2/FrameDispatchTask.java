/*
 * Runnable that passes the same frame byte array to onFrame of each CameraListener in the j
 * collection of the wrapped view's outer CameraView, so every listener receives one shared array
 * reference.
 */
package app.camera2;

import com.otaliastudios.cameraview.CameraView;

public class FrameDispatchTask implements Runnable {

    public final CameraView.a view;
    public final byte[] data;

    public FrameDispatchTask(CameraView.a thiz, byte[] data) {
        view = thiz;
        this.data = data;
    }

    @Override
    public void run() {
        for (CameraListener listener : view.this$0.j) {
            listener.onFrame(data);
        }
    }
}
