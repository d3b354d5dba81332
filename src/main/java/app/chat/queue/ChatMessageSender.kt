/*
 * Sends a chat's locally composed messages through a MessageQueue and reconciles them with the
 * messages the server returns. The queue's dispatch callback routes each message by type to a
 * ChatsApi call. Gallery messages first upload each photo file on the IO dispatcher, then send the
 * returned references. When the queue reports its contents, the local snapshot is rebuilt and
 * pushed to the listener's session and to the progress tracker. Queued messages that match
 * incoming remote messages in order are removed from the queue.
 */
package app.chat.queue

import android.net.Uri
import app.api.ApiResult
import app.chat.mapper.ChatsApi
import app.resources.CaptureState
import app.resources.ChatId
import app.resources.MediaSource
import app.resources.MediaType
import app.resources.Message
import app.resources.MessageInfo
import com.yandex.metrica.YandexMetrica
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
class ChatMessageSender(
        private val chatsApi: ChatsApi,
        private val mediaUploadInfoProvider: ResourceProgressTracker,
        private val chatId: ChatId
) {

    /**
     * Snapshot rebuilt from the queue's change callback; updateState and onMessagesReceived read
     * this copy, not the queue itself.
     */
    private var queue: List<LocalMessageState> = emptyList()
    private var listener: MessageHandler? = null

    /**
     * The dispatch lambda adapts the ApiResult callback to the queue's completion through
     * toSendResult; the second lambda receives the queue's item list.
     */
    @JvmField
    val messageQueue = MessageQueue<Message<MessageInfo.Local>>(
            true,
            { data, completion -> dispatchMessage(data) { completion(it.toSendResult()) } },
            {
                queue = it.map { LocalMessageState(it.data, it.status) }
                updateState()
            }
    )

    private fun updateState() {
        val listener = listener
        if (listener != null) {
            // The cast assumes any MessageHandler passed to setListener is a SessionCallback;
            // another implementation throws ClassCastException here.
            listener as SessionCallback

            val lastIndex = queue.lastIndex
            val anyQueue = queue.isNotEmpty()

            // A poll is scheduled when the session's message count differs from the queue's;
            // lastIndex > 0 means the queue holds at least two items.
            if (anyQueue && listener.session.messages.lastIndex != lastIndex) {
                val chatLoader = ChatSession.getChatLoader(listener.session)
                chatLoader.schedulePoll(lastIndex > 0)
            }

            // Only the first gallery message decides isSending, which is true while it is Sending
            // or Sent; without one, isSending is cleared only at the chat's upload step.
            val sendingAttachment = queue.firstOrNull { it.message is Message.ImageGalleryMessage }
            if (sendingAttachment != null) {
                listener.session.isSending = sendingAttachment.status == MessageStatus.Sending || sendingAttachment.status == MessageStatus.Sent
            } else {
                val chat = ChatSession.getChat(listener.session)
                if (chat?.status is CaptureState.Step.MessageStep.Upload) {
                    listener.session.isSending = false
                }
            }

            listener.session.messages = queue
            listener.session.notifyListeners()
        }

        // Each photo of each gallery message is reported with its message's status, keyed by the
        // same Network source the uploader uses; other message types add nothing.
        val dataStatusUris = mutableListOf<DataWithStatus<MediaSource>>()
        for (queuedMessage in queue) {
            val message = queuedMessage.message
            if (message is Message.ImageGalleryMessage) {
                for (photo in message.photos) {
                    dataStatusUris.add(DataWithStatus(MediaSource.Network(photo, MediaType.Image), queuedMessage.status))
                }
            }
        }

        mediaUploadInfoProvider.setMessageStatuses(dataStatusUris)
    }

    fun onMessagesReceived(receivedMessages: List<Message<MessageInfo.Remote>>) {
        if (receivedMessages.isEmpty()) return

        // Matching is one forward pass, so received messages must arrive in queue order. Example:
        // with queue [A, B] and received [B, A], A matches at index 1 and receivedIndex becomes 2,
        // so B is never compared and stays queued.
        val processed = HashSet<DataWithStatus<Message<MessageInfo.Local>>>()

        // the position in receivedMessages is shared across queued messages and never rewinds
        var receivedIndex = 0
        val iterator = queue.iterator()
        while (iterator.hasNext() && receivedIndex < receivedMessages.size) {
            val queuedMessage = iterator.next()
            val localMessageState = queuedMessage.message
            val status = queuedMessage.status
            if (status != MessageStatus.Sending && status != MessageStatus.Sent) continue
            while (receivedIndex < receivedMessages.size) {
                val anotherMessage = receivedMessages[receivedIndex]
                receivedIndex++
                if ((status == MessageStatus.Sending || status == MessageStatus.Sent) && localMessageState.isSameMessage(anotherMessage)) {
                    processed.add(DataWithStatus(localMessageState, status))
                    break
                }
            }
        }

        // Matched items are removed by equality with their message-and-status pair; with no match,
        // the snapshot is only republished.
        if (processed.isNotEmpty()) {
            messageQueue.removeMatching { item -> processed.contains(item) }
        } else {
            updateState()
        }
    }

    fun clearQueue() {
        messageQueue.retryItem(null)
    }

    fun cancelMessage(message: Message<MessageInfo.Local>) {
        messageQueue.removeMatching {
            // Removes each queued item whose data isSameMessage as the given one, whatever its
            // status.
            message.isSameMessage(it.data)
        }
    }

    fun enqueueMessage(message: Message<MessageInfo.Local>) {
        messageQueue.enqueue(message)
    }

    fun setListener(listener: MessageHandler?) {
        this.listener = listener
        // An empty queue is not pushed on attach, so a new listener keeps its session's messages
        // until the queue changes.
        if (queue.isNotEmpty()) {
            updateState()
        }
    }

    /**
     * Returns the Job of the send so the queue can track it; unlisted message types throw
     * IllegalArgumentException before any network call.
     */
    private fun dispatchMessage(message: Message<MessageInfo.Local>, callback: (result: ApiResult<*>?) -> Unit): Job {
        return when (message) {
            is Message.RichTextMessage -> chatsApi.sendTextMessage(chatId, message.text, callback)
            is Message.TextMessage -> chatsApi.sendTextMessage(chatId, message.text, callback)
            is Message.MediaResourcesMessage -> {
                // Media already on the server is sent by id with no upload step.
                val uploadedAttachments = ArrayList<String>(message.resources.size)
                for (media in message.resources) {
                    uploadedAttachments.add(media.id)
                }
                return chatsApi.sendMediaResourcesMessage(chatId, uploadedAttachments, callback)
            }
            is Message.OrderMessage -> chatsApi.sendTripMessage(chatId, message.sessionId, callback)
            is Message.ImageGalleryMessage -> {
                // An empty gallery is only reported; the launch below still runs and sends an
                // empty attachment list.
                if (message.photos.isEmpty()) {
                    val th = IllegalStateException("nothing to upload")
                    try {
                        YandexMetrica.reportError(th.message ?: "empty message", th)
                    } catch (e: Throwable) {
                        // ignored
                    }
                }
                // Photos upload one at a time in order, each reference prefixed with "!r ", and
                // join keeps this Job running until the send finishes.
                return GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val uploadedAttachments = ArrayList<String>(message.photos.size)
                        for (photo in message.photos) {
                            val uploadedUri = uploadDocumentPhoto(photo)
                            uploadedAttachments.add("!r $uploadedUri")
                        }
                        chatsApi.sendMediaResourcesMessage(chatId, uploadedAttachments, callback).join()
                    } catch (e: IllegalArgumentException) {
                        withContext(Dispatchers.Main) {
                            // on failure
                            callback(null)
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("sending $message by user not supported")
        }
    }

    private suspend fun uploadDocumentPhoto(uri: Uri): String {
        val imageData = File(uri.path).readBytes()
        val mimeType: String = uri.lastPathSegment?.substringAfterLast('.') ?: "*"
        // Upload progress is reported under the same Network source key that updateState uses for
        // this photo.
        val uploadResult = chatsApi.uploadDocument(
                chatId, imageData, "image/$mimeType",
                MediaUploadProgressListener(mediaUploadInfoProvider, MediaSource.Network(uri, MediaType.Image))
        )?.value ?: throw IllegalArgumentException("failed to upload photo $uri")
        return uploadResult
    }
}
