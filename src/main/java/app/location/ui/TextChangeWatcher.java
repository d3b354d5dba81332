/*
 * TextWatcher that forwards each text change to a listener as a String. TextViewBinder.watch
 * registers it and returns it as a Marker. Only onTextChanged forwards anything; the other two
 * callbacks only reject a null argument.
 */
package app.location.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextChangeWatcher implements TextWatcher, Marker {

    public final TextView view;
    public final Function1<String, Unit> listener;

    @SuppressWarnings("unchecked")
    public TextChangeWatcher(TextView view, Function1<? super String, Unit> listener) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "onTextChanged");
            throw null;
        }
        this.view = view;
        // The cast only narrows the declared parameter type, and the listener is only ever called
        // with a String.
        this.listener = (Function1<String, Unit>) listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "s");
            throw null;
        }
        // Passes the whole current text, not just the changed range: typing "c" after "ab" sends
        // "abc".
        this.listener.invoke(s.toString());
    }
}
