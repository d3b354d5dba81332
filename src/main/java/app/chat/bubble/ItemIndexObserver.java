/*
 * Turns retry clicks, which carry a message position, into the local message at that position.
 * Subscribing wraps the callback in a mapper and registers it on the retry relay. The mapping
 * reads the adapter's localMessages and remoteMessageCount at click time, so it follows the latest
 * setMessages call.
 */
package app.chat.bubble;

import app.resources.Message;
import app.resources.MessageInfo;
import app.location.ui.Subscribable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class ItemIndexObserver
implements Subscribable<Message<? extends MessageInfo.Local>> {
    public final Subscribable retryClicks;
    public final MessageAdapter adapter;

    @Override
    public void subscribe(@Nullable final Function1<? super Message<? extends MessageInfo.Local>, Unit> callback) {
        // maps the clicked position to the local message at that position
        final class RetryClickMapper extends Lambda<Unit> implements Function1<Object, Unit> {
            RetryClickMapper() {
                super(1);
            }

            @Override
            public Unit invoke(Object position) {
                // Positions count remote messages first, so with 5 remote messages position 7 maps
                // to localMessages[2]; a null callback drops the click.
                if (callback != null) callback.invoke(
                    adapter.localMessages.get(
                        ((Number)position).intValue() - adapter.remoteMessageCount
                    ).message
                );
                return Unit.INSTANCE;
            }
        }
        retryClicks.subscribe(new RetryClickMapper());
    }

    public ItemIndexObserver(Subscribable retryClicks, MessageAdapter adapter) {
        this.retryClicks = retryClicks;
        this.adapter = adapter;
    }
}
