/*
 * Handles the end of one FFmpeg encode: success hands off to the recorder, failure may save a
 * timestamped copy of the video and marks state 2, and completion frees the queue's single
 * encoding slot and starts the next recorder.
 */
package app.camera;

import java.io.File;

import kotlin.io.FilesKt;

public final class EncodeCallback extends com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler {
  public final FrameRecorder recorder;

  public EncodeCallback(FrameRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onProgress(String message) {
  }

  @Override
  public void onSuccess(String message) {
    this.recorder.finish();
  }

  @Override
  public void onFailure(String message) {
    FrameRecorder recorder = this.recorder;
    // Copies only when the recorder keeps its source and an output file exists; the timestamp
    // keeps each saved name distinct.
    if (recorder.keepSource && recorder.getVideoFile().exists()) {
      File target = new File(recorder.getMoviesDir(),
          (new StringBuilder()).append("video_failed_").append(System.currentTimeMillis()).append(".mp4").toString());
      // overwrite existing file, default copy buffer size
      FilesKt.copyTo(recorder.getVideoFile(), target, true, 8 * 1024);
    }

    recorder.state.set(2);
  }

  @Override
  public void onFinish() {
    FrameRecorder recorder = this.recorder;
    recorder.finished.set(true);
    recorder.deleteFrames();
    // Locks the same interned string literal as VideoQueue, so queue and map edits never
    // interleave.
    synchronized ("LOCK") {
      String lab = this.recorder.name;
      // state 2 marks a failed encode
      if (this.recorder.state.get() == 2 && lab != null) {
        VideoQueue.pendingByKey.remove(lab);
      }

      VideoQueue.queue.remove(this.recorder);
    }

    VideoQueue.processing.set(false);
    VideoQueue.instance.processNext();
  }
}
