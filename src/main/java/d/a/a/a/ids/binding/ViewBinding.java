/*
 * Ties a subclass's logic to one view at a time. bind stores the view and calls onBind; unbind
 * calls onUnbind, forgets the view, then detaches each watcher held in listeners from its text
 * view and empties the list. requireView fails fast when no view is bound.
 */
package d.a.a.a.ids.binding;

import app.location.ui.Marker;
import app.location.ui.TextChangeWatcher;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewBinding<View> {

    public View view;
    public final List<Marker> listeners = new ArrayList<>(8);

    public abstract void onBind(View view);
    public abstract void onUnbind(View view);

    public final void bind(View view) {
        if (view != null) {
            this.view = view;
            onBind(view);
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    public final void unbind() {
        // Calling unbind with no view bound throws from requireView before anything is cleared.
        onUnbind(requireView());
        view = null;
        // Entries are cast to TextChangeWatcher here, so only watchers may be added to listeners.
        for (TextChangeWatcher watcher : (List<TextChangeWatcher>) (List) listeners) {
            watcher.view.removeTextChangedListener(watcher);
        }
        listeners.clear();
    }

    public final View requireView() {
        View view = this.view;
        if (view == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return view;
    }
}
