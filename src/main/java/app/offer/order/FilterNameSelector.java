/*
 * Maps a filter to its name for the use_filters value built in reportScannerStarted; a null filter
 * is rejected with a NullPointerException.
 */
package app.offer.order;

import app.welledex.model.Filter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterNameSelector extends Lambda implements Function1 {

    public static final FilterNameSelector instance = new FilterNameSelector();

    public FilterNameSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object v) {
        Filter it = (Filter) v;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "");
            throw null;
        }
        return it.name;
    }

}
