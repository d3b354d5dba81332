package app.chat.queue;

import app.core.ui.TickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
    <p>
        the listener that is invoked on each polling tick and loads chats info through the chats API.
 */
public final class ScheduleListener extends Lambda implements Function1 {
    public final ChatMessageSender2 sender;

    public ScheduleListener(ChatMessageSender2 sender) {
        super(1);
        this.sender = sender;
    }

    /**
     * A null tick argument ends in a throw. Otherwise the chats load asynchronously, and the
     * result handler receives this tick.
     */
    public final Object invoke(Object obj) {
        final TickListener tickListener = (TickListener) obj;
        if (tickListener != null) {
            sender.chatsApi.loadChatsInfo(new ScheduleResultHandler(this, tickListener));
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "scheduleNext");
        throw null;
    }
}
