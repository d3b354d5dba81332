/*
 * Kotlin one-argument function object that maps an index to the wrapped group's child. getChildAt
 * gives null for an index outside 0 to childCount − 1, and a null Integer throws on unboxing.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChildViewGetter extends Lambda<View> implements Function1<Integer, View> {
    public final ViewGroup viewGroup;

    public ChildViewGetter(ViewGroup viewGroup) {
        super(1);
        this.viewGroup = viewGroup;
    }

    @Override // kotlin.jvm.functions.Function1
    public View invoke(Integer index) {
        return this.viewGroup.getChildAt(index.intValue());
    }
}
