/*
 * Uploads a video or document file through ChatsApi and passes the Boolean result to onResult on
 * the main dispatcher.
 */
package app.chat.queue

import app.chat.mapper.ChatsApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun documentsVideosUpload(
        chatsApi: ChatsApi,
        file: File,
        mimeType: String,
        onResult: ((Boolean) -> Unit)
) {
    val upload = chatsApi.uploadDocumentVideo(file, mimeType)
    withContext(Dispatchers.Main) { onResult(upload) }
}
