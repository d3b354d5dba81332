/*
 * Uploads each temporary photo in list order to the trace photo endpoint, tagged with objectId and
 * that file's token, then deletes the file. Read errors are swallowed the same way as upload
 * errors.
 */
package app.api

import app.accounts.TempFileHandle

class FeedbackPhotoUploader(
    private val files: List<TempFileHandle>,
    private val objectId: String
) {

    suspend fun run() {
        for (TempFile in files) {
            // Upload failures are ignored; the temporary file is removed either way.
            runCatching {
                val map =
                    mapOf("object_id" to objectId, "photo_id" to TempFile.token)
                val photo = TempFile.file.readBytes()
                CoreService.instance.uploadPhoto("/api/yandex/trace/photo/upload", map, photo)
            }
            TempFile.file.delete()
        }
    }
}
