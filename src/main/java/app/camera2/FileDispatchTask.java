/*
 * Runnable that, when run, calls onFileSaved on each CameraListener in the j collection of the
 * wrapped view's outer CameraView, in that collection's iteration order.
 */
package app.camera2;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;

public class FileDispatchTask implements Runnable {

    public final CameraView.a view;
    public final File file;

    public FileDispatchTask(CameraView.a thiz, File file) {
        view = thiz;
        this.file = file;
    }

    @Override
    public void run() {
        for (CameraListener listener : view.this$0.j) {
            listener.onFileSaved();
        }
    }
}
