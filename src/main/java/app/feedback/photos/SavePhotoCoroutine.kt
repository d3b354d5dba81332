package app.feedback.photos

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.accounts.TempFileHandle
import app.camera.ExifRotator
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class SavePhotoCoroutine(
        private val screen: PhotoFeedbackScreen,
        private val pictureData: ByteArray,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        val context = screen.rootView.context
        // a shared counter keeps each photo file name unique
        val file = File(context.filesDir, "feedback_photo_" + ++photoCounter)
        // The handle gets the same counter value that was used in the file name.
        val photoFile = TempFileHandle(file, photoCounter)

        val saved = withContext(Dispatchers.IO) {
            // Clears any leftover file with this name before writing.
            photoFile.delete()

            // Writes the decoded, rotated image as JPEG at quality 60; loaded is false when
            // decoding returns null or writing fails or throws.
            val loaded = ExifRotator.instance
                    .decodeRotated(pictureData)
                    ?.let {
                        runCatching {
                            file.outputStream().use { out ->
                                it.compress(Bitmap.CompressFormat.JPEG, 60, out)
                            }
                        }.getOrDefault(false)
                    } ?: false

            if (!loaded) {
                // Falls back to the raw bytes; the handle is only added when this write succeeds.
                runCatching { file.writeBytes(pictureData) }.isSuccess
            } else true
        }

        if (saved) {
            screen.adapter.photos.add(photoFile)
            screen.adapter.notifyDataSetChanged()
        }

        // Posted so it runs after the RecyclerView has handled the data change.
        screen.rootView.post {
            val photos = screen.rootView.requireViewById<RecyclerView>(ViewIds.photos)
            photos.scrollToPosition(0)
        }

        screen.animateCaptureUi()
    }

    private companion object {
        /** Counts the photos saved while the app runs. */
        var photoCounter = 0L
    }

}
