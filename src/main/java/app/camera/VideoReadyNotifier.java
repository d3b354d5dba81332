/*
 * Runnable that FrameRecorder posts to the main looper, so the video-ready callback is called with
 * the finished file on the main thread.
 */
package app.camera;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class VideoReadyNotifier implements Runnable {
    public final File file;
    public final Function1 callback;

    @Override
    public final void run() {
        this.callback.invoke(this.file);
    }

    public VideoReadyNotifier(File file, FrameRecorder recorder, Function1 callback) {
        this.file = file;
        this.callback = callback;
    }
}
