/*
 * Adapts a stream of OptionItem values into a stream of their ChatItem.Text options. Each
 * subscribe call registers a new wrapper on the source, so a subscriber is called once per source
 * emission with the unwrapped option.
 */
package attachment.picker.options;

import app.resources.ChatItem;
import app.location.ui.Subscribable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps clicked option items to the options they hold.
 */
public final class OptionSource implements Subscribable<ChatItem.Text> {
    public final Subscribable source;

    public OptionSource(final Subscribable source) {
        this.source = source;
    }

    @Override
    public void subscribe(final Function1<? super ChatItem.Text, Unit> callback) {
        final class OptionInvoker extends Lambda implements Function1 {
            OptionInvoker() {
                super(1);
            }

            @Override
            public Object invoke(Object optionItem) {
                Function1 it = callback;
                // A null callback is accepted: the wrapper is still registered but forwards
                // nothing.
                if (it != null) {
                    // The cast requires every source value to be an OptionItem. The callback's
                    // result is dropped, and Unit is returned in every case.
                    Unit result = (Unit) it.invoke(((OptionItem) optionItem).getOption());
                }
                return Unit.INSTANCE;
            }
        }
        this.source.subscribe(new OptionInvoker());
    }
}
