package app.chat.mapper

import java.io.File

/**
 * One upload of a registration document video (see ChatDao.uploadFile): its type, its file, the
 * attempt it is (counted from 0) and who hears the outcome; VideoUploadRetryCompletion retries it.
 */
class UploadAction(
    val videoName: String,
    val videoFile: File,
    val attempts: Int,
    val onResult: (Boolean) -> Unit
)
