/*
 * Runs after a photo step, if the weakly held screen still exists. When the saved count differs
 * from maxPhotos it restarts the camera for the next shot. When the count matches, it delivers the
 * result once, queues the screen's pending timers with VideoQueue and pops the screen. The result
 * goes to resultCallback as an Intent with the "photos" path list when a callback is given, and
 * otherwise to the screen's onDone as file Uris.
 */
package app.camera;

import android.content.Intent;
import android.net.Uri;

import app.ScreenActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class PhotosReadyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ScanScreen screen;
    public final WeakReference screenRef;
    /**
     * Shared flag: once set, later invocations with a full set of photos skip delivery and the
     * pop, so neither happens twice.
     */
    public final BooleanRef handled;
    public final kotlin.jvm.functions.Function1 resultCallback;

    public PhotosReadyAction(ScanScreen scanScreen, WeakReference screenRef, BooleanRef handledFlag, kotlin.jvm.functions.Function1 callback) {
        super(0);
        this.screen = scanScreen;
        this.screenRef = screenRef;
        this.handled = handledFlag;
        this.resultCallback = callback;
    }

    @Override
    public Object invoke() {
        ScanScreen scanScreen = (ScanScreen) this.screenRef.get();
        if (scanScreen != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scanScreen, "ref.get() ?: return@tapDelayed");
            // Cleanup is replaced before any branch runs, so afterwards the screen's cleanup does
            // nothing.
            scanScreen.onCleanup = NoOpAction2.INSTANCE;
            if (scanScreen.savedPaths.size() != scanScreen.maxPhotos) {
                ScanScreen.restartCamera(scanScreen);
            } else {
                BooleanRef handledFlag = this.handled;
                // Deliver the result only once
                if (!handledFlag.element) {
                    handledFlag.element = true;
                    if (this.resultCallback != null) {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("photos", scanScreen.savedPaths);
                        this.resultCallback.invoke(intent);
                        // Here the timers are queued after the callback; in the other branch they
                        // are queued before onDone.
                        VideoQueue.instance.enqueue(scanScreen.pendingTimers);
                    } else {
                        VideoQueue.instance.enqueue(scanScreen.pendingTimers);
                        // onDone is read from the screen captured at construction, while the paths
                        // come from the weakly referenced screen.
                        kotlin.jvm.functions.Function1 onDone = this.screen.onDone;
                        Iterable<String> iterable = scanScreen.savedPaths;
                        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (String path : iterable) {
                            // Each saved path becomes a file Uri, keeping the order of savedPaths.
                            arrayList.add(Uri.fromFile(new File(path)));
                        }
                        onDone.invoke(arrayList);
                    }
                    ScreenActivity activity = scanScreen.getActivity();
                    if (activity != null) {
                        activity.popScreen(true);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
