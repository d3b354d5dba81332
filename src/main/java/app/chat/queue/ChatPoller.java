/*
 * Repeatedly loads one chat through ChatsApi and collects its remote messages in order.
 * schedulePoll hands a PollTask to the Debouncer, and the task asks loadChat for messages after
 * the last known id. PollResultHandler receives the result, sets the next delay from the chat
 * status and calls onChatLoaded. onChatLoaded drops messages already held, appends the rest and,
 * when a listener is attached, pushes the merged chat into the listener's ChatSession. listener,
 * messages, currentDelayMs, useDefaultChat and pollJob are shared between these steps, so listener
 * must be set before the first poll if that poll's result is to reach a session.
 */
package app.chat.queue;

import app.resources.Chat;
import app.resources.ChatId;
import app.resources.Message;
import app.resources.CaptureState;
import app.chat.mapper.ChatsApi;
import app.resources.MessageInfo;
import app.core.ui.Debouncer;
import app.core.ui.TickListener;
import app.camera.VideoQueue;
import kotlinx.coroutines.Job;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatPoller {
    public final ChatsApi chatsApi;
    public final Debouncer timer;
    public final ChatId chatId;
    public final String cursor;
    public final long idlePollDelayMs;
    public final long fastPollDelayMs;
    /**
     * Every remote message received so far, in arrival order; the id of the last entry becomes
     * maxId for the next request.
     */
    public final ArrayList<Message<MessageInfo.Remote>> messages;
    /**
     * Delay reported to the tick callback after each poll; only results that carry a chat replace
     * it.
     */
    public long currentDelayMs;
    /**
     * While true, polls request the support intro chat instead of chatId; cleared by an immediate
     * poll or by any batch whose last message is not the empty descriptor.
     */
    public boolean useDefaultChat;
    public ChatPollListener listener;
    /**
     * Job of the latest loadChat call, kept so ChatSession.stop can cancel it.
     */
    public Job pollJob;

    public ChatPoller(ChatsApi chatsApi, Debouncer timer, ChatId chatId,
                      String cursor,
                      boolean useDefaultChat,
                      long idlePollDelayMs,
                      long fastPollDelayMs,
                      int defaultsMask) {
        // each set bit of defaultsMask replaces the matching argument with its default value
        if ((defaultsMask & 8) != 0) {
            cursor = null;
        }
        if ((defaultsMask & 32) != 0) {
            // Example: a mask of 96 sets bits 32 and 64, giving 20000 ms idle and 3000 ms fast
            // delays while the passed cursor is kept.
            idlePollDelayMs = TimeUnit.SECONDS.toMillis(20);
        }
        if ((defaultsMask & 64) != 0) {
            fastPollDelayMs = TimeUnit.SECONDS.toMillis(3);
        }
        if (chatsApi == null) {
            Intrinsics.checkNotNullParameter(null, "chatsApi");
            throw null;
        }
        if (timer == null) {
            Intrinsics.checkNotNullParameter(null, "timer");
            throw null;
        }
        if (chatId == null) {
            Intrinsics.checkNotNullParameter(null, "chatId");
            throw null;
        }
        this.chatsApi = chatsApi;
        this.timer = timer;
        this.chatId = chatId;
        this.cursor = cursor;
        this.useDefaultChat = useDefaultChat;
        this.idlePollDelayMs = idlePollDelayMs;
        this.fastPollDelayMs = fastPollDelayMs;
        this.messages = new ArrayList<>(32);
        // Polling starts at the idle delay until a first result picks a delay through delayFor.
        this.currentDelayMs = this.idlePollDelayMs;
    }

    public static final ChatPollListener getListener(ChatPoller poller) {
        return poller.listener;
    }

    /**
     * The fast delay is returned when the status equals the Idle step, the idle delay for every
     * other status; with the defaults that is 3000 ms against 20000 ms.
     */
    public final long delayFor(Chat chat) {
        return (Intrinsics.areEqual(chat.status, CaptureState.Step.Idle.instance))
                ? fastPollDelayMs : idlePollDelayMs;
    }

    public final void schedulePoll(boolean immediate) {
        // An immediate poll makes this poll and later ones target chatId rather than the support
        // intro, unless useDefaultChat is set again.
        if (immediate) useDefaultChat = false;
        final class PollTask extends Lambda implements Function1 {
            public PollTask() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                TickListener handle = (TickListener) o;
                Integer maxId = null;
                if (handle == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ChatId requestId = null;
                if (!useDefaultChat) {
                    requestId = chatId;
                } else {
                    requestId = ChatId.Companion.getSupportIntro();
                }
                Message<MessageInfo.Remote> last = CollectionsKt.lastOrNull(messages);
                MessageInfo.Remote lastMessage = null;
                if (last != null) {
                    lastMessage = last.getDescriptor();
                }
                // maxId stays null when nothing is held or the last entry is the empty descriptor,
                // so that poll has no id bound; with a last held id of 41, maxId is 41.
                if (!(Intrinsics.areEqual(lastMessage, MessageInfo.Remote.Companion.getEmpty()) || lastMessage == null)) {
                    maxId = Integer.valueOf(lastMessage.id);
                }
                // The cursor passed is the one fixed at construction; pollJob is stored so stop
                // can cancel the request in flight.
                pollJob = chatsApi.loadChat(requestId, cursor, maxId, new PollResultHandler(ChatPoller.this, handle));
                return Unit.INSTANCE;
            }
        }
        // currentDelayMs is read once here, so a delay set by a later result does not change this
        // call's arguments.
        timer.schedule(0L, currentDelayMs, new PollTask());
    }

    /**
     * True only when the last message's descriptor equals the empty remote descriptor; for an
     * empty list the descriptor compared is null.
     */
    public final boolean hasTerminalMessage(List<? extends Message<MessageInfo.Remote>> messages) {
        Message<MessageInfo.Remote> last = CollectionsKt.lastOrNull(messages);
        return Intrinsics.areEqual(last != null ? (MessageInfo.Remote) last.getDescriptor() : null, MessageInfo.Remote.Companion.getEmpty());
    }

    public final void onChatLoaded(Chat chat) {
        List newMessages = chat.messages;
        // A batch ending in the empty descriptor is dropped unless the default chat is still in
        // use, so such a reply for chatId leaves held messages and the session untouched.
        if (hasTerminalMessage(newMessages)) {
            if (!useDefaultChat) return;
        } else {
            // When the held list ends in the empty descriptor and real messages arrive, the held
            // list is discarded before merging; the first real batch also ends default-chat mode.
            if (hasTerminalMessage(messages) && !newMessages.isEmpty()) {
                messages.clear();
            }
            useDefaultChat = false;
        }
        // Keeps the new messages from the first one whose id exceeds the last held id. Example:
        // held ids end at 10, batch ids 9, 10, 11, 12 give index 2 and keep 11 and 12; a batch of
        // 8 and 9 gives index -1 and keeps nothing.
        if (!messages.isEmpty() && !newMessages.isEmpty()) {
            int lastLocalId = CollectionsKt.last(messages).getDescriptor().id;
            Iterator iterator = newMessages.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                Object element = iterator.next();
                if (((MessageInfo.Remote) ((Message) element).getDescriptor()).id > lastLocalId) {
                    break;
                }
                index++;
            }
            if (index < 0) {
                newMessages = EmptyList.INSTANCE;
            } else if (index != 0) {
                newMessages = newMessages.subList(index, newMessages.size());
            }
        }
        // From here newMessages holds only the appended messages; the chat copy below carries the
        // whole accumulated list instead.
        messages.addAll(newMessages);
        ChatPollListener listener = this.listener;
        if (listener != null) {
            // mask 55 replaces only the messages of the chat
            Chat updatedChat = Chat.copy$default(chat, null, null, null, messages, null, null, 55);
            SessionPollListener pollListener = (SessionPollListener) listener;
            Chat currentChat = pollListener.session.chat;
            // A status change in the polled chat ends the sending state that retryMessage raised;
            // for the first result the stored chat is null and its status compares as null.
            if (!Intrinsics.areEqual(currentChat != null ? currentChat.status : null, updatedChat.status)) {
                pollListener.session.isSending = false;
            }
            // The session's chat is replaced before any listener is notified, so buildDisplayChat
            // works on the merged state.
            pollListener.session.chat = updatedChat;
            // An empty batch only re-renders. A non-empty batch sends file requests once, however
            // many document-photo (ImageGalleryMessage) items it holds, and then notifies the sender and uploads media.
            if (!newMessages.isEmpty()) {
                boolean hasFileRequest = false;
                for (Object item : newMessages) {
                    if (item instanceof Message.ImageGalleryMessage) {
                        hasFileRequest = true;
                        break;
                    }
                }
                if (hasFileRequest) {
                    VideoQueue handler = VideoQueue.instance;
                    ChatSession session = pollListener.session;
                    handler.uploadByTypes(session.pendingCardIds, session.fileSender);
                }
                pollListener.session.chatMessageSender.onMessagesReceived(newMessages);
                ArrayList mediaRequests = new ArrayList<>();
                for (Object item : newMessages) {
                    if (item instanceof Message.MediaResourcesMessage) {
                        mediaRequests.add(item);
                    }
                }
                pollListener.session.mediaUploader.handleMessages(mediaRequests);
            } else {
                pollListener.session.notifyListeners();
            }
        }
    }
}
