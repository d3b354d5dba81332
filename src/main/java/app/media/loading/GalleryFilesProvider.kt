/*
 * Gets photos and videos from the camera or the gallery and turns each into a FileResult whose
 * MediaResource is keyed by an MD5 hash of the file's contents. The capture paths create an empty
 * file in a public Pictures or Movies subfolder, pass its uri to the camera and, on success, send
 * that file to processScannedFiles. The picker path turns the chosen uris into file paths with
 * MediaStoreReader. processScannedFiles waits until the media scanner has reported every file,
 * then processUris reads each uri, hashes the file and delivers the list on the main thread
 * through scope.
 */
package app.media.loading

import android.content.ClipData
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import app.ScreenActivity
import app.keys.Md5Hasher
import app.resources.MediaResource
import app.util.fileProviderAuthority
import com.yandex.mobile.drive.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryFilesProvider(
    private val container: ScreenActivity,
    private val maxItems: Int
) {
    @JvmField
    val scope = MainScope()

    private val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/Yandex.Drive"
    private val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath + "/Yandex.Drive"

    /**
     * Walks the items lazily by index. constrainOnce makes a second iteration throw, so each
     * sequence can be consumed only once.
     */
    fun ClipData.asSequence(): Sequence<ClipData.Item> {
        var i = 0
        val max = itemCount
        return generateSequence {
            if (i >= max) null else getItemAt(i++)
        }.constrainOnce()
    }

    fun cancel() {
        scope.cancel()
    }

    fun captureImage(callback: (List<FileResult>) -> Unit) {
        getImageOrVideo(Intent("android.media.action.IMAGE_CAPTURE"), true, R.string.camera_attachment_failed, callback)
    }

    fun captureVideo(callback: (List<FileResult>) -> Unit) {
        val intent = Intent("android.media.action.VIDEO_CAPTURE")
        // Limits the recording to 30 seconds.
        intent.putExtra("android.intent.extra.durationLimit", 30)

        getImageOrVideo(intent, false, R.string.camera_attachment_failed_video, callback)
    }

    fun getImageOrVideo(intent: Intent, isImage: Boolean, error: Int, callback: (List<FileResult>) -> Unit) {
        try {
            val file = File(if (isImage) pictures else movies)
            file.mkdirs()
            // The random UUID is only the name prefix, and createTempFile adds its own characters
            // before the extension.
            val info = File.createTempFile(UUID.randomUUID().toString(), if (isImage) ".jpg" else ".mp4", file)
            // The camera writes into this file through a FileProvider uri under the app's authority.
            intent.putExtra("output", FileProvider.getUriForFile(container, container.fileProviderAuthority(), info))

            // The callback is not called when the camera reports failure.
            container.startActivityForCallback(intent, { success, _ ->
                if (success)
                    processScannedFiles(listOf(info), callback)
            })
        } catch (e: IOException) {
            // An IOException from creating the file shows only the toast, and the callback is
            // never called.
            Toast.makeText(container, error, Toast.LENGTH_SHORT).show()
        }
    }

    fun pickFiles(callback: (List<FileResult>) -> Unit) {
        val getIntent = Intent("android.intent.action.PICK").apply {
            type = "image/*, video/*"
            putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*", "video/*"))
            putExtra("android.intent.extra.ALLOW_MULTIPLE", maxItems > 1)
        }

        container.startActivityForCallback(getIntent, { success, data ->
            if (success && data != null) {
                // Resolving paths through the content resolver runs on the IO dispatcher.
                scope.launch(Dispatchers.IO) {
                    val reader = MediaStoreReader(container.contentResolver)

                    // Handles a multi-item pick. take(maxItems) caps the count, so 5 picks with
                    // maxItems 3 keep the first 3. Items without a resolvable path are dropped,
                    // and an empty result falls through to the single data uri.
                    data.clipData?.run {
                        asSequence()
                            .take(maxItems)
                            .mapNotNull { reader.queryPath(it.uri)?.let { path -> File(path) } }
                            .toList()
                            .takeIf { it.isNotEmpty() }
                    }?.let {
                        processScannedFiles(it, callback)
                        return@launch
                    }

                    data.data?.run {
                        reader.queryPath(this)
                    }?.let {
                        processScannedFiles(listOf(File(it)), callback)
                        return@launch
                    }

                    // When neither source yields a path, the callback still runs on the main
                    // thread with an empty list.
                    withContext(Dispatchers.Main) { callback(emptyList()) }
                }
            }
        })
    }

    // Resolves the uris only once every file has been reported by the media scanner
    private fun processScannedFiles(files: List<File>, callback: (List<FileResult>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val uris = arrayListOf<Uri>()

            // The scanner reports each path separately, possibly on another thread, so the list is
            // guarded and only the report that makes the count equal files.size starts processing.
            // With 3 files, the third report triggers it.
            MediaScannerConnection.scanFile(container.applicationContext, files.map { it.absolutePath }.toTypedArray(), null) { _, uri ->
                val result = synchronized(uris) {
                    uris.add(uri)
                    uris.size == files.size
                }

                if (result)
                    processUris(uris, callback)
            }
        }
    }

    /**
     * Runs on the thread that calls it. A uri that queryTuple cannot resolve, or a file that fails
     * to read, is left out silently, so the list can be shorter than uris.
     */
    fun processUris(uris: List<Uri>, callback: (List<FileResult>) -> Unit) {
        val list = arrayListOf<FileResult>()

        for (uri in uris) {
            val reader = MediaStoreReader(container.contentResolver)
            reader.queryTuple(uri)?.let {
                try {
                    val key = FileInputStream(File(it.path)).use { input ->
                        Md5Hasher.md5Hex(input)
                    }
                    val resource = MediaResource.Companion.fromParts(it.id, key, it.mimeType)
                    list.add(FileResult(resource, it))
                } catch (e: IOException) {
                    // ignore
                }
            }
        }

        // The callback is posted to the main thread through scope, so after cancel() it is no
        // longer delivered.
        scope.launch(Dispatchers.Main) { callback(list) }
    }
}
