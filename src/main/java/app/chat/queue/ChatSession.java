/*
 * Runs one chat conversation for a user by combining a ChatPoller, a ChatMessageSender, a
 * MediaUploader and ChatsApi. start installs SessionCallback on the sender and SessionPollListener
 * on the poller, then schedules the first poll; the poller writes each merged chat back into the
 * chat field. sendAction, bindCard and retryPending each wrap one API call and go through
 * retryMessage, which raises isSending, notifies listeners and, on success, asks the poller for an
 * immediate poll. Listeners always receive the chat as built by buildDisplayChat, which marks the
 * current step as sending while isSending is true. stop detaches both listeners and cancels
 * polling.
 */
package app.chat.queue;

import app.api.ApiResult;
import app.resources.Chat;
import app.resources.ChatId;
import app.resources.Message;
import app.resources.MessageInfo;
import app.resources.CaptureState;
import app.resources.MediaSource;
import app.chat.action.ActionMessage;
import app.chat.mapper.ChatsApi;
import d.a.a.a.j.user.UserId;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatSession {
    public final UserId userId;
    public final ChatId chatId;
    public final ChatPoller chatLoader;
    public final ChatMessageSender chatMessageSender;
    public final MediaUploader mediaUploader;
    public final ChatsApi chatsApi;
    /**
     * Card ids handed with fileSender to VideoQueue.uploadByTypes when a polled batch holds a
     * document-photo message.
     */
    public final List<String> pendingCardIds;
    /**
     * Called with each outgoing message before the sender queues it.
     */
    public final Function1<Message<MessageInfo.Local>, Unit> onSendingMessage;
    /**
     * Takes a key, a file and a completion; each call launches a SendFileJob on the IO dispatcher
     * and returns at once.
     */
    public final Function3<String, File, Function1<? super Boolean, Unit>, Unit> fileSender;
    /**
     * Iteration runs over a snapshot, so a listener added or removed during notifyListeners does
     * not disturb the loop.
     */
    public final CopyOnWriteArrayList<ChatSessionListener> listeners;
    /**
     * Local message states given to listeners; starts empty and is searched for document-photo
     * wrappers by processResource and removeResource.
     */
    public List<LocalMessageState> messages;
    /**
     * Latest chat from the poller; null until the first successful poll, and retryMessage throws
     * while it or its status is null.
     */
    public Chat chat;
    /**
     * Raised by retryMessage before a request; cleared when that request fails or when a polled
     * chat arrives with a different status.
     */
    public boolean isSending;

    public ChatSession(UserId userId, ChatId chatId, ChatPoller chatLoader, ChatMessageSender chatMessageSender,
                       MediaUploader mediaUploader, ChatsApi chatsApi,
                       Function1<? super Message<MessageInfo.Local>, Unit> onSendingMessage) {
        super();
        if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
        if (chatId == null) {
            Intrinsics.checkNotNullParameter(null, "chatId");
            throw null;
        }
        if (chatLoader == null) {
            Intrinsics.checkNotNullParameter(null, "chatLoader");
            throw null;
        }
        if (chatMessageSender == null) {
            Intrinsics.checkNotNullParameter(null, "chatMessageSender");
            throw null;
        }
        if (mediaUploader == null) {
            Intrinsics.checkNotNullParameter(null, "mediaUploader");
            throw null;
        }
        if (chatsApi == null) {
            Intrinsics.checkNotNullParameter(null, "chatsApi");
            throw null;
        }
        if (onSendingMessage == null) {
            Intrinsics.checkNotNullParameter(null, "onSendingMessage");
            throw null;
        }
        this.userId = userId;
        this.chatId = chatId;
        this.chatLoader = chatLoader;
        this.chatMessageSender = chatMessageSender;
        this.mediaUploader = mediaUploader;
        this.chatsApi = chatsApi;
        this.onSendingMessage = (Function1<Message<MessageInfo.Local>, Unit>) (Function1) onSendingMessage;
        pendingCardIds = new ArrayList<>();
        final class FileSender extends Lambda implements Function3 {
            public FileSender() {
                super(3);
            }

            @Override
            public Object invoke(Object o1, Object o2, Object o3) {
                String key = (String) o1;
                File file = (File) o2;
                Function1 completion = (Function1) o3;
                if (key == null) {
                    Intrinsics.checkNotNullParameter(null, "key");
                    throw null;
                }
                if (file == null) {
                    Intrinsics.checkNotNullParameter(null, "file");
                    throw null;
                }
                if (completion == null) {
                    Intrinsics.checkNotNullParameter(null, "completion");
                    throw null;
                }
                // The job runs in GlobalScope, outside anything stop cancels; the key, file and
                // completion are all handed to SendFileJob.
                kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SendFileJob(ChatSession.this, file, key, completion, null));
                return Unit.INSTANCE;
            }
        }
        fileSender = (Function3<String, File, Function1<? super Boolean, Unit>, Unit>) (Function3) new FileSender();
        listeners = new CopyOnWriteArrayList<>();
        messages = (List) EmptyList.INSTANCE;
    }

    /**
     * Static accessors through which the callbacks and PollResultHandler reach the poller, the
     * listeners and the chat.
     */
    public static final ChatPoller getChatLoader(ChatSession session) {
        return session.chatLoader;
    }

    public static final CopyOnWriteArrayList getListeners(ChatSession session) {
        return session.listeners;
    }

    public static final Chat getChat(ChatSession session) {
        return session.chat;
    }

    /**
     * A new local descriptor tagged with this session's user id.
     */
    public final MessageInfo.Local createDraft() {
        return new MessageInfo.Local(userId);
    }

    public final void sendMessage(Message<MessageInfo.Local> message) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
        // The callback runs first, so the message is reported before the sender queues it.
        this.onSendingMessage.invoke(message);
        this.chatMessageSender.enqueueMessage(message);
    }

    public final void processResource(MediaSource source) {
        if (source == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        // A local source cancels its queued upload. Any other source cancels the message of the
        // first document-photo (ImageGalleryMessage) wrapper in messages, if there is one.
        if (source instanceof MediaSource.Local) {
            this.mediaUploader.uploadQueue.removeData(d.i.a.b.e.r.f.d((MediaSource.Local) source));
        } else {
            Iterator<LocalMessageState> iterator = messages.iterator();
            LocalMessageState match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!(match.message instanceof Message.ImageGalleryMessage));

            if (match != null) {
                ChatMessageSender sender = chatMessageSender;
                Message<MessageInfo.Local> message = match.message;
                if (message == null) {
                    Intrinsics.checkNotNullParameter(null, "message");
                    throw null;
                }
                sender.cancelMessage(message);
            }
        }
    }

    /**
     * The action is captured and sent only when retryMessage invokes the request with its result
     * callback.
     */
    public final void sendAction(ActionMessage message) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
        final class SendActionRequest extends Lambda implements Function1 {
            public SendActionRequest() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Function1 completion = (Function1) o;
                if (completion == null) {
                    Intrinsics.checkNotNullParameter(null, "completion");
                    throw null;
                }
                ChatSession session = ChatSession.this;
                session.chatsApi.sendAction(session.chatId, message.action, completion);
                return Unit.INSTANCE;
            }
        }
        retryMessage(new SendActionRequest());
    }

    /**
     * Binds cardId to chatId through retryMessage, so success leads to an immediate poll as for
     * sendAction.
     */
    public final void bindCard(String cardId) {
        if (cardId == null) {
            Intrinsics.checkNotNullParameter(null, "cardId");
            throw null;
        }
        final class BindCardRequest extends Lambda implements Function1 {
            public BindCardRequest() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Function1 completion = (Function1) o;
                if (completion == null) {
                    Intrinsics.checkNotNullParameter(null, "completion");
                    throw null;
                }
                ChatSession session = ChatSession.this;
                session.chatsApi.bindCard(session.chatId, cardId, completion);
                return Unit.INSTANCE;
            }
        }
        retryMessage(new BindCardRequest());
    }

    /**
     * Takes a request that accepts a result callback and runs it at once with ResultCallback; the
     * passed function decides which API call is made.
     */
    public final void retryMessage(Function1<? super Function1<? super ApiResult, Unit>, Unit> completion) {
        Chat chat = this.chat;
        // Precondition: a chat with a status must already be loaded; otherwise an
        // IllegalArgumentException is thrown before any state changes.
        if (((chat != null) ? chat.status : null) == null) {
            throw new IllegalArgumentException("existent status have to be handled".toString());
        } else {
            // The flag is raised and listeners are notified before the request, so the step shows
            // as sending while the call is in flight.
            isSending = true;
            notifyListeners();
            final class ResultCallback extends Lambda implements Function1 {
                public ResultCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    ApiResult it = (ApiResult) o;
                    // A null result counts as failure. On success isSending stays set; the
                    // immediate poll targets chatId and onChatLoaded clears the flag once the
                    // status changes.
                    if (it != null && it.success) {
                        getChatLoader(ChatSession.this).schedulePoll(true);
                    } else {
                        // On failure the sending state ends and listeners see the plain step
                        // again.
                        ChatSession session = ChatSession.this;
                        session.isSending = false;
                        session.notifyListeners();
                    }
                    return Unit.INSTANCE;
                }
            }
            completion.invoke((Function1<? super ApiResult, Unit>) new ResultCallback());
        }

    }

    /**
     * Returns null before the first chat, the stored chat when not sending or when the status is
     * no MessageStep, and otherwise a copy whose step has its sending flag set; this.chat itself
     * is not reassigned.
     */
    public final Chat buildDisplayChat() {
        Chat chat = this.chat;
        if (chat != null) {
            if (isSending) {
                CaptureState status = chat.status;
                if (status instanceof CaptureState.Step.MessageStep) {
                    CaptureState.Step.MessageStep action = (CaptureState.Step.MessageStep) status;
                    CaptureState.Step.MessageStep newStatus;
                    // Each MessageStep kind is copied with its own fields kept and its boolean set
                    // to true; pages and sides carry over for passport and license uploads.
                    if (action instanceof CaptureState.Step.MessageStep.PredefinedMessages) {
                        CaptureState.Step.MessageStep.PredefinedMessages predefined = (CaptureState.Step.MessageStep.PredefinedMessages) action;
                        newStatus = predefined.copy(predefined.message, predefined.options, true);
                    } else if (action instanceof CaptureState.Step.MessageStep.ContextButtons) {
                        CaptureState.Step.MessageStep.ContextButtons contextButtons = (CaptureState.Step.MessageStep.ContextButtons) action;
                        newStatus = contextButtons.copy(contextButtons.message, contextButtons.messages, true);
                    } else if (action instanceof CaptureState.Step.MessageStep.CreditCardBind) {
                        CaptureState.Step.MessageStep.CreditCardBind cardBind = (CaptureState.Step.MessageStep.CreditCardBind) action;
                        newStatus = cardBind.copy(cardBind.message, true);
                    } else if (action instanceof CaptureState.Step.MessageStep.ButtonClick) {
                        CaptureState.Step.MessageStep.ButtonClick buttonClick = (CaptureState.Step.MessageStep.ButtonClick) action;
                        newStatus = buttonClick.copy(buttonClick.message, true);
                    } else if (action instanceof CaptureState.Step.MessageStep.Upload.SelfieUpload) {
                        CaptureState.Step.MessageStep.Upload.SelfieUpload selfieUpload = (CaptureState.Step.MessageStep.Upload.SelfieUpload) action;
                        newStatus = selfieUpload.copy(selfieUpload.message, true);
                    } else if (action instanceof CaptureState.Step.MessageStep.Upload.PassportUpload) {
                        CaptureState.Step.MessageStep.Upload.PassportUpload passportUpload = (CaptureState.Step.MessageStep.Upload.PassportUpload) action;
                        newStatus = passportUpload.copy(passportUpload.message, true, passportUpload.pages);
                    } else {
                        // A MessageStep of any other kind throws NoWhenBranchMatchedException.
                        if (!(action instanceof CaptureState.Step.MessageStep.Upload.LicenseUpload)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        CaptureState.Step.MessageStep.Upload.LicenseUpload licenseUpload = (CaptureState.Step.MessageStep.Upload.LicenseUpload) action;
                        newStatus = licenseUpload.copy(licenseUpload.message, true, licenseUpload.sides);
                    }

                    // mask 59 replaces only the status of the chat
                    chat = Chat.copy$default(chat, null, null, newStatus, null, null, null, 59);
                }
            }
            return chat;
        }

        return null;
    }

    /**
     * A local source is retried in the upload queue. Otherwise the dispatcher retry runs only when
     * messages contain a document-photo (ImageGalleryMessage) wrapper.
     */
    public final void removeResource(MediaSource source) {
        if (source == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        if (source instanceof MediaSource.Local) {
            this.mediaUploader.uploadQueue.retryItem((MediaSource.Local) source);
        } else {
            Iterator<LocalMessageState> iterator = messages.iterator();
            LocalMessageState match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!(match.message instanceof Message.ImageGalleryMessage));
            // Only whether a document-photo wrapper exists decides the call; the matched state is
            // not passed on.
            if (match != null) {
                chatMessageSender.clearQueue();
            }
        }
    }

    /**
     * Builds the display chat once and hands that chat and the messages list to every listener;
     * does nothing while no chat is loaded.
     */
    public final void notifyListeners() {
        Chat chat = buildDisplayChat();
        if (chat != null) {
            for (Object listener : listeners) {
                ((ChatSessionListener) listener).onChatUpdated(chat, messages);
            }
        }
    }

    /**
     * Sends an empty message to chatId through retryMessage, so the same sending state and
     * immediate poll apply.
     */
    public final void retryPending() {
        final class RetryRequest extends Lambda implements Function1 {
            public RetryRequest() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Function1 completion = (Function1) o;
                if (completion == null) {
                    Intrinsics.checkNotNullParameter(null, "completion");
                    throw null;
                }
                ChatSession session = ChatSession.this;
                session.chatsApi.sendEmptyMessage(session.chatId, completion);
                return Unit.INSTANCE;
            }
        }
        retryMessage(new RetryRequest());
    }

    /**
     * Both listeners are installed before the first poll, so its result already reaches this
     * session; schedulePoll(false) keeps useDefaultChat as the poller was built.
     */
    public final void start() {
        chatMessageSender.setListener(new SessionCallback(this));
        ChatPoller loader = chatLoader;
        loader.listener = new SessionPollListener(this);
        loader.schedulePoll(false);
    }

    public final void stop() {
        ChatPoller loader = chatLoader;
        // With the listener cleared first, a result that still arrives is merged into the poller's
        // messages but no longer reaches this session.
        loader.listener = null;
        loader.timer.cancel();
        Job job = loader.pollJob;
        if (job != null) {
            // Cancels with no cause; pollJob is then cleared, so a later stop finds nothing to
            // cancel.
            job.cancel((CancellationException) null);
        }
        loader.pollJob = null;
        // Dropping the listener re-runs updateState when messages are still queued.
        chatMessageSender.setListener(null);
    }
}
