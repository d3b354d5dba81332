/*
 * Runnable that ends a focus event. It may play the focus-complete sound, calls onFocusEnd on the
 * outer view's n when the gesture maps to FOCUS_WITH_MARKER, and then calls onFocusEnd on each
 * CameraListener in j.
 */
package app.camera2;

import android.graphics.PointF;
import android.media.MediaActionSound;

import com.otaliastudios.cameraview.CameraView;

public class ShutterTask implements Runnable {

    public final CameraView.a view;
    public final boolean playSound;
    public final Gesture key;
    public final PointF point;

    public ShutterTask(CameraView.a thiz, boolean playSound, Gesture key, PointF point) {
        this.view = thiz;
        this.playSound = playSound;
        this.key = key;
        this.point = point;
    }

    @Override
    public void run() {
        if (playSound) {
            CameraView camera = view.this$0;
            // The sound plays only when playSound is set and the outer view's c flag is true. The
            // MediaActionSound is created on first use, stored in i, and reused on later runs.
            if (camera.c) {
                if (camera.i == null) {
                    camera.i = new MediaActionSound();
                }
                camera.i.play(MediaActionSound.FOCUS_COMPLETE);
            }
        }
        if (key != null) {
            GestureAction action = view.this$0.d_4.get(key);
            if (action == GestureAction.FOCUS_WITH_MARKER) {
                // playSound is passed through as the argument, so the marker's end call receives
                // the same flag that chose whether a sound played.
                view.this$0.n.onFocusEnd(playSound);
            }
        }
        for (CameraListener listener : view.this$0.j) {
            listener.onFocusEnd();
        }
    }
}
