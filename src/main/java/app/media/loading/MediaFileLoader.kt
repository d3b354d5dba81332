/*
 * Fetches a media file through ChatsApi on the IO dispatcher, writes it into the media file cache,
 * and passes the resulting content URI and MIME type to a listener on the main thread. The URI is
 * also recorded in the shared ResourceLoader's localUris, so later lookups for the same Resource
 * get it directly. cancelAll cancels and empties both job maps.
 */
package app.media.loading

import android.content.Context
import android.net.Uri
import app.chat.mapper.ChatsApi
import app.media.loading.ResourceLoader.Resource
import app.resources.MediaFile
import app.resources.MediaSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaFileLoader(
    context: Context,
    mediaFilesCache: MediaFileCache,
    private val chatsApi: ChatsApi,
    fallbackUrl: (String) -> Uri
) {
    @JvmField
    val resourceLoader = ResourceLoader(context, mediaFilesCache, fallbackUrl)
    @JvmField
    val loadJobs = HashMap<MediaSource, Job>()
    @JvmField
    val notifyJobs = HashMap<MediaSource, Job>()

    /**
     * Returns the launched job. If loadMediaData returns null or any step throws, the listener is
     * never called.
     */
    fun cacheAndNotify(resource: Resource, listener: (Uri, String) -> Unit): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            try {
                chatsApi.loadMediaData(resource.url)?.let { mediaFile ->
                    val file = resourceLoader.mediaFilesCache.writeFile(resource, mediaFile)
                    val uri = resourceLoader.toContentUri(file)
                    // Recording the URI here lets ResourceLoader.loadResource answer for this
                    // Resource without another lookup.
                    resourceLoader.localUris[resource] = uri
                    val mediaType = uri to mimeTypeOf(mediaFile)
                    withContext(Dispatchers.Main) { listener(mediaType.first, mediaType.second) }
                }
            } catch (ignore: Exception) {
                // Loading failures are ignored
            }
        }
    }

    /**
     * For example, a file whose media type is application and whose subtype is png is reported as
     * image/png. Any other type keeps its full media type.
     */
    fun mimeTypeOf(mediaFile: MediaFile) =
        if (mediaFile.mediaType == "application") { "image/${mediaFile.mediaSubType}" }
        else { mediaFile.fullMediaType }

    fun cancelAll() {
        loadJobs.values.forEach { it.cancel() }
        loadJobs.clear()

        notifyJobs.values.forEach { it.cancel() }
        notifyJobs.clear()
    }
}
