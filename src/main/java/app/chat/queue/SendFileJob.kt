package app.chat.queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Uploads one file the chat asked for (ChatSession.fileSender) as the registration document of
 * the given type, and tells completion on the main thread whether the server took it.
 */
class SendFileJob(
    private val session: ChatSession,
    private val file: File,
    private val key: String,
    private val completion: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sent = try {
            session.chatsApi.uploadDocumentVideo(file, key)
        } catch (e: java.io.IOException) {
            false
        }
        withContext(Dispatchers.Main) {
            completion(sent)
        }
    }
}
