/*
 * Attaches a DelayedTextWatcher to each bound TextView, all reporting to one listener, and caches
 * them so a view keeps the same watcher.
 */
package com.yandex.strannik.internal.ui.widget;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class TextWatcherBinder {

    public final Map<TextView, DelayedTextWatcher> watchers;

    public final DelayedTextWatcher.Listener listener;

    public TextWatcherBinder(DelayedTextWatcher.Listener listener) {
        watchers = new HashMap<>();
        this.listener = listener;
    }

    public final void bind(TextView view) {
        DelayedTextWatcher watcher = watchers.get(view);
        if (watcher == null) {
            // Each view gets its own watcher, and so its own debounce timer.
            watcher = new DelayedTextWatcher(view, listener);
            watchers.put(view, watcher);
        }
        view.addTextChangedListener(watcher);
    }
}
