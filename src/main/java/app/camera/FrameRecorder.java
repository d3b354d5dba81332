/*
 * Keeps a rolling set of JPEG frames on disk that covers the last windowMillis, and then hands off
 * a finished video file. Each recorder writes into its own random frames_<uuid> directory under
 * the app's files directory. addFrame appends a frame and prunes by time, renameFrames renames the
 * kept frames to tmp_0.jpg, tmp_1.jpg and so on in order, and finish moves video.mp4 out of that
 * directory to a sibling <dir>_video.mp4 and passes it to onVideoReady. frameFiles and frameTimes
 * are parallel lists guarded by the instance lock. state becomes 1 in finish, and setOnVideoReady
 * checks it to deliver a video that was finished before the callback was set.
 */
package app.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import d.i.a.b.e.r.f;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FrameRecorder {
    public String name;
    /**
     * A frame is pruned once a new frame arrives more than this many milliseconds after it.
     */
    public final long windowMillis;
    /**
     * When true, finish copies the video into the movies directory before moving it.
     */
    public final boolean keepSource;

    /**
     * Parallel to frameTimes: index i of each list describes the same frame, oldest first.
     */
    public final ArrayList<File> frameFiles;
    public final ArrayList<Long> frameTimes;
    public final File outputDir;

    public final AtomicBoolean finished;
    public Function1<? super File, Unit> onVideoReady;
    /**
     * 0 until finish runs, then 1.
     */
    public final AtomicInteger state;
    public final Lazy moviesDirLazy$delegate;
    public static final KProperty[] $$delegatedProperties;

    /**
     * Returns the span between the first and last kept frame times, or 0 with fewer than two
     * frames; for example, times 1000, 1500 and 3200 give 2200.
     */
    public final long getDurationMillis() {
        synchronized(this) {
            return this.frameTimes.size() > 1 ? ((Number) CollectionsKt.last(this.frameTimes)).longValue() - ((Number) CollectionsKt.first(this.frameTimes)).longValue() : 0L;
        }
    }

    public final void addFrame(Bitmap frame) {
        Intrinsics.checkParameterIsNotNull(frame, "frame");

        // This wall-clock time names the frame file and is also the time stored for pruning.
        long time = System.currentTimeMillis();

        long windowMillis = this.windowMillis;
        synchronized(this) {
            // Drop the frames that fell out of the time window.
            while (this.frameFiles.size() > 0 && time - ((Number) CollectionsKt.first(this.frameTimes)).longValue() > windowMillis) {
                // Pruning example: with windowMillis 3000 and a new frame at 10000, a frame at
                // 6500 is removed because 3500 > 3000, while a frame at 7000 stays because 3000 is
                // not greater than 3000.
                this.frameTimes.remove(0);
                if (CollectionsKt.first(frameFiles).exists()) {
                    CollectionsKt.first(frameFiles).delete();
                }

                this.frameFiles.remove(0);
            }

            try {
                // Once deleteFrames has removed the directory, new frames are not written or
                // recorded.
                if (this.outputDir.exists()) {
                    File file = new File(this.outputDir, "frame_" + time + ".jpg");
                    FileOutputStream fos = new FileOutputStream(file);

                    FileOutputStream it = fos;

                    try {

                        // Writes at JPEG quality 85. If writing throws, the stream is closed with
                        // the error attached and the error reaches the outer catch, which prints
                        // it, so the frame is not added.
                        frame.compress(Bitmap.CompressFormat.JPEG, 85, it);

                    }
                    catch (Throwable t){
                        try {
                            throw t;
                        } catch (Throwable t2) {
                            kotlin.io.CloseableKt.closeFinally(it, t2);
                            throw t;
                        }
                    }

                    kotlin.io.CloseableKt.closeFinally(it, null);

                    // The file and its time are appended only after a successful write, so both
                    // lists keep the same length.
                    this.frameFiles.add(file);
                    this.frameTimes.add(time);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }
    }

    /**
     * Deletes children depth-first before the file itself, because File.delete fails on a
     * non-empty directory. If listFiles returns null, the children are left in place.
     */
    public final void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    int count = children.length;

                    for(int index = 0; index < count; ++index) {
                        File child = children[index];
                        Intrinsics.checkExpressionValueIsNotNull(child, "child");
                        this.deleteRecursively(child);
                    }
                }
            }

            file.delete();
        }
    }

    public FrameRecorder(Context ctx, long windowMillis, boolean keepSource) {
        super();

        Intrinsics.checkParameterIsNotNull(ctx, "ctx");

        this.windowMillis = windowMillis;
        this.keepSource = keepSource;
        this.frameFiles = new ArrayList<>();
        this.frameTimes = new ArrayList<>();

        UUID framesDirName = UUID.randomUUID();
        this.outputDir = new File(ctx.getFilesDir(), "frames_" + framesDirName);
        this.finished = new AtomicBoolean(false);
        // Starts as a no-op callback, so finish can always invoke it.
        this.onVideoReady = FrameRecorderNoopCallback.INSTANCE;
        this.state = new AtomicInteger(0);
        this.moviesDirLazy$delegate = f.a(new ExternalMoviesDirProvider(ctx));
        // mkdir creates only the last path level inside getFilesDir. If it fails, outputDir does
        // not exist and addFrame records nothing.
        this.outputDir.mkdir();
    }

    public final void setOnVideoReady(Function1<? super File, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");

        // The callback is replaced and the finished video is looked for under the same lock that
        // finish holds.
        synchronized(this) {
            this.onVideoReady = block;
            // This is the same path that finish moves the video to.
            File file = new File(this.outputDir.getAbsolutePath() + "_video.mp4");
            // The video is already finished: hand it over on the main thread.
            if (this.state.get() == 1 && file.exists()) {
                (new Handler(Looper.getMainLooper())).post(new VideoReadyNotifier(file, this, block));
            }

        }
    }

    /**
     * Returns a snapshot copy, so callers can iterate it while frames keep being added.
     */
    public final ArrayList<File> getFrameFiles() {
        synchronized(this) {
            return new ArrayList<>(this.frameFiles);
        }
    }

    /**
     * The movies directory is resolved through the Lazy delegate built from
     * ExternalMoviesDirProvider.
     */
    public final File getMoviesDir() {
        Lazy lazy = this.moviesDirLazy$delegate;
        KProperty property = $$delegatedProperties[0];
        return (File) lazy.getValue();
    }

    /**
     * The path lies inside the frames directory, so deleteFrames removes it along with the frames.
     */
    public final File getVideoFile() {
        return new File(this.outputDir, "video.mp4");
    }

    public final void finish() {
        // Setting state to 1 first lets a later setOnVideoReady find the moved video and deliver
        // it itself.
        this.state.set(1);
        Function1<? super File, Unit> onVideoReady = this.onVideoReady;
        synchronized(this) {
            if (this.keepSource && this.getVideoFile().exists()) {
                File sourceVideo = this.getVideoFile();

                // Keep a copy of the video in the movies folder.
                kotlin.io.FilesKt.copyTo(sourceVideo, new File(getMoviesDir(), "video_" +
                        System.currentTimeMillis() + ".mp4"), true, 8 * 1024);
            }

            // The destination sits beside the frames directory rather than inside it, so
            // deleteFrames leaves it alone; for example, .../frames_<uuid> gives
            // .../frames_<uuid>_video.mp4. The callback runs only if the destination exists after
            // renameTo.
            File destVideo = new File(this.outputDir.getAbsolutePath() + "_video.mp4");
            getVideoFile().renameTo(destVideo);
            if (destVideo.exists()) {
                onVideoReady.invoke(destVideo);
            }

        }
    }

    /**
     * Returns false when the directory is gone or no frames are kept. Otherwise it renames frames
     * in list order, and a missing file still uses up its index, so tmp_n always matches list
     * position n. The lists keep the old File paths.
     */
    public final boolean renameFrames() {
        synchronized(this) {
            if (!this.outputDir.exists() || this.frameFiles.isEmpty()) {
                return false;
            }

            int n = 0;
            Iterator<File> iterator = this.frameFiles.iterator();


            while(iterator.hasNext()) {
                File frame = iterator.next();
                if (frame.exists()) {
                    File newFile = new File(this.outputDir, "tmp_" + n + ".jpg");
                    frame.renameTo(newFile);
                }

                ++n;
            }

            return true;
        }
    }

    /**
     * Removes the whole frames directory, including any video.mp4, but leaves frameFiles and
     * frameTimes unchanged.
     */
    public final void deleteFrames() {
        synchronized(this) {
            this.deleteRecursively(this.outputDir);
        }
    }

    static {
        // Builds the reflection metadata for the delegated moviesDir property, which getMoviesDir
        // reads.
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FrameRecorder.class), "moviesDir", "getMoviesDir()Ljava/io/File;");
        Reflection.property1(property);
        $$delegatedProperties = new KProperty[]{property};
    }
}
