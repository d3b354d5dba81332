/*
 * Resolves a media source to a local content URI and reports it to a MediaCallback. The lookup
 * tries an in-memory map first, then the media file cache, then the device media store, whose file
 * is accepted only when its MD5 matches. Resolved URIs, including the empty negative result, are
 * kept in localUris. cachedIds marks the resources that must be typed by file extension rather
 * than by their declared media type.
 */
package app.media.loading

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.keys.md5Hex
import app.resources.IdAndMd5
import app.resources.MediaSource
import app.util.fileProviderAuthority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ResourceLoader(
    private val context: Context,
    val mediaFilesCache: MediaFileCache,
    private val fallbackUrl: (String) -> Uri) {

    private val resolver = MediaStoreReader(context.contentResolver)
    /**
     * Keyed by the Resource data class, so an equal url and idAndMd5 share one entry. Cache-file
     * hits are never stored here.
     */
    internal val localUris = ConcurrentHashMap<Resource, Uri>()
    private val cachedIds = Collections.newSetFromMap(ConcurrentHashMap<IdAndMd5, Boolean>())

    data class Resource(
        @JvmField val url: Uri,
        @JvmField val idAndMd5: IdAndMd5? = null
    )

    fun toContentUri(file: File) =
        FileProvider.getUriForFile(context, context.fileProviderAuthority(), file)

    fun loadMedia(mediaUri: MediaSource, listener : MediaCallback) =
        when(mediaUri) {
            is MediaSource.Local -> { loadResource(resource = Resource(url = fallbackUrl(mediaUri.resource.id),
                idAndMd5 = mediaUri.resource.androidIdAndMd5), listener) }
            // the other kind of source is MediaSource.Network
            else -> loadResource(resource = Resource(url = (mediaUri as MediaSource.Network).uri), listener)
        }

    /**
     * A stored URI notifies synchronously on the caller's thread and returns null. Otherwise
     * resolution runs on the IO dispatcher, and the returned job notifies on Main.
     */
    fun loadResource(resource: Resource, listener : MediaCallback): Job? {
        val uri = localUris[resource]
        if (uri != null) {
            notifyListener(resource, uri, listener)
            return null
        } else {
            return GlobalScope.launch(Dispatchers.IO) {
                cacheAndLoad(resource, listener)
            }
        }
    }

    private suspend fun cacheAndLoad(resource: Resource, listener: MediaCallback) {
        // Checked again because another coroutine may have stored the entry after loadResource
        // looked.
        val uri = localUris[resource] ?: resolveLocalUri(resource)
        withContext(Dispatchers.Main) { notifyListener(resource, uri, listener) }
    }

    private fun resolveLocalUri(resource: Resource): Uri {
        // A file found in the media cache is returned without being stored in localUris
        mediaFilesCache.findFile(resource)?.let { file ->
            val uri = toContentUri(file)
            addCachedId(resource.idAndMd5)
            return uri
        }
        val idAndMd5 = resource.idAndMd5
        val local = if (idAndMd5 != null) findLocalUri(idAndMd5) else null
        // A resource with no valid media store file is marked, so notifyListener falls back to the
        // extension-based type.
        if (idAndMd5 != null && local == null) {
            addCachedId(idAndMd5)
        }
        val uri = local ?: emptyUri
        // putIfAbsent keeps the first stored value when two coroutines race, so both listeners
        // receive the same URI.
        return localUris.putIfAbsent(resource, uri) ?: uri
    }

    // Returns the local uri only if the file's MD5 matches the expected one
    private fun findLocalUri(idAndMd5: IdAndMd5): Uri? {
        val uri = resolver.buildUri(idAndMd5)
        return resolver.queryTuple(uri)?.let { tuple ->
            val isFileValid = try {
                val hash1 = File(tuple.path).inputStream().use { input -> input.md5Hex() }
                val hash2 = idAndMd5.md5
                hash1 == hash2
            } catch (e: IOException) {
                false
            }
            if (isFileValid) uri else null
        }
    }

    fun addCachedId(idAndMd5: IdAndMd5?) {
        if (idAndMd5 != null) {
            cachedIds.add(idAndMd5)
        }
    }

    fun notifyListener(resource: Resource, uri: Uri, listener: MediaCallback) {
        if (uri != emptyUri) {
            val idAndMd5 = resource.idAndMd5
            if (idAndMd5 != null && !cachedIds.contains(idAndMd5)) {
                listener.onUri(uri, idAndMd5.mediaType.value + "/*")
            } else {
                val ext = uri.toString().substringAfterLast('.')
                listener.onUri(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext))
            }
        } else {
            // The empty URI means nothing local was found, so the resource itself goes back to the
            // listener.
            listener.onResource(resource)
        }
    }
}

/** The negative result kept in localUris: the resource has no local file. */
private val emptyUri: Uri = Uri.EMPTY
