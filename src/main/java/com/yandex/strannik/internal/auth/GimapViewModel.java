package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.async.Tasks;
import com.yandex.strannik.internal.ui.social.gimap.GimapTrack;

public final class GimapViewModel extends BaseAuthViewModel {
    public final Listener listener;

    public interface Listener {
    }

    public GimapViewModel(Listener listener) {
        this.listener = listener;
    }

    /**
     * Sets loading before queueing GimapRunnable. The runnable clears it on every path except the
     * server-settings hand-off.
     */
    public final void authorize(GimapTrack track) {
        this.loading.postValue(Boolean.TRUE);
        this.taskRunner.add(Tasks.executeAsync(new GimapRunnable(this, track)));
    }
}
