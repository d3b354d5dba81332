/*
 * Wraps a TextView so callers can listen to its text. watch creates a TextChangeWatcher, registers
 * it on the view and returns it as a Marker, and bind simply delegates to watch.
 */
package app.location.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewBinder implements TextBinder {

    public final TextView textView;

    public TextViewBinder(TextView textView) {
        if (textView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        this.textView = textView;
    }

    public Marker watch(Function1<? super String, Unit> listener) {
        // A null listener throws before anything is registered.
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "onTextChanged");
            throw null;
        }
        TextChangeWatcher watcher = new TextChangeWatcher(this.textView, listener);
        // Each call adds another watcher and none are removed here; the returned Marker is the
        // registered watcher itself.
        this.textView.addTextChangedListener(watcher);
        return watcher;
    }

    /** Watches the text (the chat input bar's name for watch). */
    public Marker bind(Function1<? super String, Unit> listener) {
        return watch(listener);
    }
}
