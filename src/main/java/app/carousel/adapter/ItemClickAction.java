/*
 * Click action for one ChoiceAdapter row. When run, it passes its stored entry to the adapter's
 * onItemClick and returns Unit; the listener is read at run time, so the newest one set is the one
 * used.
 */
package app.carousel.adapter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function0 {
    public final ChoiceAdapter adapter;
    public final Map.Entry entry;

    public ItemClickAction(ChoiceAdapter choiceAdapter, Map.Entry entry) {
        super(0);
        this.adapter = choiceAdapter;
        this.entry = entry;
    }

    @Override
    public Object invoke() {
        ((Function1) this.adapter.onItemClick).invoke(this.entry);
        return Unit.INSTANCE;
    }
}
