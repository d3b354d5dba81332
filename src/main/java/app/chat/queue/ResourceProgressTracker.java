/*
 * Tracks upload progress for each MediaSource and pushes it to registered observers. Each observer
 * is treated as an UploadStateController and matched by its selectedPhoto. Callers report raw
 * progress with setProgress, final results with setProgressVisible and the whole status list with
 * setMessageStatuses. Each of these posts its view changes as a Function0 to the scheduler, which
 * must be a HandlerScheduler. notificationTimes drives the 50 ms throttle, and progresses holds
 * the last shown value until the resource leaves the status list.
 */
package app.chat.queue;

import android.os.SystemClock;
import app.chat.bubble.UploadStateController;
import app.core.ui.HandlerScheduler;
import app.core.ui.Scheduler;
import app.resources.MediaSource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
    <p>
        Следит за тем, какой сейчас прогресс загрузки
 */
public final class ResourceProgressTracker {

    public final Scheduler scheduler;
    public final CopyOnWriteArrayList<ChatSendObserver> views;
    /**
     * Last value shown for each resource. Posted actions write it, getProgress reads it, and
     * setMessageStatuses prunes it directly.
     */
    public final HashMap<MediaSource, Float> progresses;
    public final long notificationIntervalMillis;
    /**
     * Holds the time each resource was last stamped. All three setters write it directly on the
     * calling thread.
     */
    public final ConcurrentHashMap<MediaSource, Long> notificationTimes;
    /**
     * The latest list given to setMessageStatuses; an empty list until the first call.
     */
    public List<? extends DataWithStatus<? extends MediaSource>> statuses;

    public final Float getProgress(MediaSource resource) {
        if (resource == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        return progresses.get(resource);
    }

    public final void setProgress(final MediaSource data, final float progress) {
        if (data == null) {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        }
        // Example with the 50 ms interval: a resource stamped at 1000 gets a gap of 30 from a call
        // at 1030, which is dropped. A call at 1060 gets a gap of 60, so it is posted and
        // restamps. An unstamped resource gets a gap of 0 and is dropped without a stamp. Progress
        // therefore flows only after setMessageStatuses or setProgressVisible has stamped it.
        final long uptime = SystemClock.uptimeMillis();
        Long lastTime = notificationTimes.get(data);
        if (lastTime == null) {
            lastTime = uptime;
        }
        Intrinsics.checkNotNullExpressionValue(lastTime, "notificationTimes[data] ?: uptime");

        // Progress updates are throttled per resource
        if (uptime - lastTime.longValue() < notificationIntervalMillis) {
            return;
        }

        notificationTimes.put(data, uptime);
        Scheduler scheduler = this.scheduler;

        final class ProgressUpdate extends Lambda implements Function0 {
            public ProgressUpdate() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Only observers showing this resource are updated, and the value is stored after
                // the views, on the scheduler.
                for (ChatSendObserver view : views) {
                    MediaSource target = data;
                    float value = progress;
                    UploadStateController controller = (UploadStateController) view;

                    if (target == null) {
                        Intrinsics.checkNotNullParameter(null, "data");
                        throw null;
                    } else if (!Intrinsics.areEqual(controller.selectedPhoto, target)) {
                        continue;
                    }

                    controller.showProgress(value);
                }
                progresses.put(data, progress);
                return Unit.INSTANCE;
            }
        }

        ((HandlerScheduler) scheduler).post(new ProgressUpdate());
    }

    public final void setProgressVisible(final MediaSource resource, final boolean status) {
        // Stamping here makes setProgress drop calls for the next 50 ms, so a trailing progress
        // event is not posted right after the result.
        notificationTimes.put(resource, SystemClock.uptimeMillis());

        final class ProgressVisibilityUpdate extends Lambda implements Function0 {
            public ProgressVisibilityUpdate() {
                super(0);
            }

            @Override
            public Object invoke() {
                for (ChatSendObserver view : views) {
                    MediaSource target = resource;
                    boolean succeeded = status;
                    UploadStateController controller = (UploadStateController) view;

                    if (target == null) {
                        Intrinsics.checkNotNullParameter(null, "data");
                        throw null;
                    } else if (!Intrinsics.areEqual(controller.selectedPhoto, target)) {
                        continue;
                    }

                    controller.showUploadResult(succeeded);
                }
                // Success records 1.0 and failure 0.0 as the resource's final progress.
                progresses.put(resource, status ? 1.0F : 0.0F);
                return Unit.INSTANCE;
            }
        }

        ((HandlerScheduler) this.scheduler).post(new ProgressVisibilityUpdate());
    }

    public final void setMessageStatuses(List<? extends DataWithStatus<? extends MediaSource>> value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(null, "value");
            throw null;
        }

        statuses = value;
        for (DataWithStatus<? extends MediaSource> status : value) {
            MediaSource resource = status.data;
            MessageStatus currentStatus = status.status;
            // Sending and Pending get a fresh stamp and a posted QueueCleanupAction. Sent and both
            // failure states show the result, and any other status is ignored.
            switch (currentStatus) {
                case Sending:
                case Pending: {
                    notificationTimes.put(resource, SystemClock.uptimeMillis());
                    ((HandlerScheduler) this.scheduler).post(new QueueCleanupAction(this, resource));
                    break;
                }
                case Sent:
                    setProgressVisible(resource, true);
                    break;
                case Failed:
                case FailedUnrecoverable:
                    setProgressVisible(resource, false);
                    break;
                default:
                    break;
            }
        }
        // Resources that no longer appear among the statuses are dropped
        Iterable iterable = progresses.keySet();
        Intrinsics.checkNotNullExpressionValue(iterable, "resourcesProgresses.keys");
        // Keys are collected first and removed afterwards, because removing from the HashMap while
        // iterating its key set would throw ConcurrentModificationException.
        ArrayList arrayList = new ArrayList();
        for (Object item : iterable) {
            Object key = item;
            MediaSource resource = (MediaSource) item;
            boolean shouldRemove;
            label1:
            {
                label0:
                {
                    // An empty status list removes every key; otherwise a key stays only if some
                    // entry's data equals it. For example, keys A and B with statuses [A Sent]
                    // remove B.
                    if (!statuses.isEmpty()) {
                        Iterator iterator = statuses.iterator();

                        do {
                            if (!iterator.hasNext()) {
                                break label0;
                            }
                        } while (!Intrinsics.areEqual(((DataWithStatus) iterator.next()).data, resource));

                        shouldRemove = false;
                        break label1;
                    }
                }
                shouldRemove = true;
            }
            if (shouldRemove) {
                arrayList.add(key);
            }
        }

        // Each removed resource also gets a posted ResourceViewsUpdater that resets the views
        // showing it.
        for (MediaSource id : (ArrayList<MediaSource>) arrayList) {
            progresses.remove(id);
            Intrinsics.checkNotNullParameter(id, "id");
            ((HandlerScheduler) this.scheduler).post(new ResourceViewsUpdater(this, id));
        }

    }

    public ResourceProgressTracker(Scheduler scheduler) {
        if (scheduler == null) {
            Intrinsics.checkNotNullParameter(null, "scheduler");
            throw null;
        }
        this.scheduler = scheduler;
        this.views = new CopyOnWriteArrayList<ChatSendObserver>();
        this.progresses = new HashMap<MediaSource, Float>();
        // 50 ms is the minimum gap between posted progress updates for one resource.
        this.notificationIntervalMillis = 50L;
        this.notificationTimes = new ConcurrentHashMap<MediaSource, Long>();
        this.statuses = EmptyList.INSTANCE;
    }
}
