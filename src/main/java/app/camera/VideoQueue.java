/*
 * Runs FFmpeg encodes of recorded frame sequences one at a time. enqueue keys each recorder into a
 * FIFO list and a map, then calls processNext, which claims the processing flag and encodes the
 * list head; EncodeCallback removes that recorder, clears the flag and calls processNext again.
 * init must set up FFmpeg first, or recorders are dropped.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

@SuppressLint("StaticFieldLeak")
public final class VideoQueue {
  public static final VideoQueue instance = new VideoQueue();
  /**
   * Held from a successful start until EncodeCallback.onFinish; cleared at once if starting fails.
   */
  public static final AtomicBoolean processing = new AtomicBoolean(false);
  public static final ArrayList<FrameRecorder> queue = new ArrayList();
  public static final HashMap<String, FrameRecorder> pendingByKey = new HashMap();
  public static com.github.hiteshsondhi88.libffmpeg.FFmpeg ffmpeg;

  public final void processNext() {
    // Only the caller that flips the flag from false proceeds, so one encode runs at a time.
    if (processing.compareAndSet(false, true)) {
      synchronized ("LOCK") {
        if (queue.isEmpty()) {
          processing.set(false);
        } else {
          FrameRecorder recorder = queue.get(0);
          if (!this.startEncode(recorder)) {
            // Encoding could not be started: drop this recorder and retry with the next one
            processing.set(false);
            // The retry is posted to the main looper rather than called directly, so it runs after
            // this lock is released.
            recorder.deleteFrames();
            queue.remove(0);
            (new Handler(Looper.getMainLooper())).post(QueueDrainer.instance);
          }
        }

      }
    }
  }

  public final void init(Context ctx) {
    ctx.getApplicationContext();

    // Failures are swallowed; startEncode checks ffmpeg for null and counts any exception as not
    // started.
    try {
      ffmpeg = com.github.hiteshsondhi88.libffmpeg.FFmpeg.getInstance(ctx);
      com.github.hiteshsondhi88.libffmpeg.FFmpeg engine = ffmpeg;
      if (engine != null) {
        engine.loadBinary(new InitCallback());
      }
    } catch (Throwable ignored) {
    }
  }

  public final void uploadByTypes(List<String> types,
      Function3<? super String, ? super File, ? super Function1<? super Boolean, Unit>, Unit> uploader) {
    HashSet<String> wanted = CollectionsKt.toHashSet(types);
    if (!wanted.isEmpty()) {
      Map<String, FrameRecorder> matches;
      // Matches are copied under the lock; callbacks are set after it is released.
      synchronized ("LOCK") {
        Map<String, FrameRecorder> pending = pendingByKey;
        matches = new LinkedHashMap<>();
        Iterator<Entry<String, FrameRecorder>> pendingIterator = pending.entrySet().iterator();

        while (pendingIterator.hasNext()) {
          Entry<String, FrameRecorder> entry = pendingIterator.next();
          if (wanted.contains(entry.getKey())) {
            matches.put(entry.getKey(), entry.getValue());
          }
        }
      }

      Iterator<Entry<String, FrameRecorder>> matchIterator = matches.entrySet().iterator();

      while (matchIterator.hasNext()) {
        Entry<String, FrameRecorder> entry = matchIterator.next();
        String key = entry.getKey();
        FrameRecorder recorder = entry.getValue();
        recorder.setOnVideoReady(new UploadInvoker(key, uploader));
      }
    }
  }

  public final void enqueue(Map<String, FrameRecorder> videos) {
    synchronized ("LOCK") {
      Iterator<Entry<String, FrameRecorder>> iterator = videos.entrySet().iterator();

      while (iterator.hasNext()) {
        Entry<String, FrameRecorder> entry = iterator.next();
        String key = entry.getKey();
        FrameRecorder recorder = entry.getValue();
        // EncodeCallback uses this name to drop the map entry after a failure; a repeated key
        // replaces the map entry but queues both recorders.
        recorder.name = key;
        pendingByKey.put(key, recorder);
        queue.add(recorder);
      }

    }

    this.processNext();
  }

  public final boolean startEncode(FrameRecorder r) {
    try {
      boolean started;
      // A false renameFrames result or a null engine returns false, so processNext drops the
      // recorder.
      if (r.renameFrames() && ffmpeg != null) {
        // Encode the numbered JPEG frames into an H.264 MP4
        String[] args = new String[15];
        args[0] = "-r";
        // Input rate is frames per recorded second, rounded up: 45 frames over 4000 ms gives
        // 11.25, so 12.
        args[1] = String.valueOf((int) Math.ceil((double) r.getFrameFiles().size() / r.getDurationMillis() * 1000.0));
        args[2] = "-i";
        args[3] = r.outputDir.getAbsolutePath() + "/tmp_%d.jpg";
        args[4] = "-f";
        args[5] = "mp4";
        args[6] = "-q:v";
        args[7] = "15";
        args[8] = "-c:v";
        args[9] = "libx264";
        args[10] = "-pix_fmt";
        args[11] = "yuv420p";
        // This second -r sets the output to 10 frames per second whatever the input rate.
        args[12] = "-r";
        args[13] = "10";
        args[14] = r.getVideoFile().getAbsolutePath();
        com.github.hiteshsondhi88.libffmpeg.FFmpeg engine = ffmpeg;
        if (engine != null) {
          engine.execute(args, new EncodeCallback(r));
        }

        started = true;
      } else {
        started = false;
      }

      return started;
    } catch (Throwable ignored) {
      return false;
    }
  }
}
