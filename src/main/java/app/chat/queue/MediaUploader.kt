/*
 * Uploads chat media that exists only on the device, driven by a MessageQueue whose status changes
 * go to the progress tracker. Each upload runs on the IO dispatcher: it resolves the file path and
 * MIME type through MediaStoreReader, caching the lookup per id, checks the file's MD5, then sends
 * the bytes through ChatsApi. The result is delivered on the main dispatcher, where successful ids
 * are remembered. handleMessages feeds the queue, skipping anything already uploaded or queued.
 */
package app.chat.queue

import android.content.ContentResolver
import app.chat.mapper.ChatsApi
import app.keys.Md5Hasher
import app.media.loading.MediaStoreReader
import app.resources.ChatId
import app.resources.IdAndMd5
import app.resources.MediaResource
import app.resources.MediaSource
import app.resources.Message
import app.resources.MessageInfo
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaUploader(
	contentResolver: ContentResolver,
	val mediaUploadInfoProvider: ResourceProgressTracker,
	private val chatId: ChatId,
	private val chatsApi: ChatsApi,
) {
	private val resourceLoader = MediaStoreReader(contentResolver)
	private val uploadedIds = HashSet<String>()
	private val resultsByResource = ConcurrentHashMap<IdAndMd5, MediaStoreReader.MediaTuple>()
	/**
	 * Sentinel cached for resources the media store could not find, so a miss is not queried
	 * again; it is compared by identity, never by fields.
	 */
	private val emptyResult = MediaStoreReader.MediaTuple(Long.MAX_VALUE, "", "", 0L, null)
	@JvmField
	val uploadQueue = MessageQueue<MediaSource.Local>(
		false,
		{ data, completion -> upload(data, completion) },
		{ queue -> mediaUploadInfoProvider.setMessageStatuses(queue) },
	)

	/** This should be executed asynchronously */
	private fun upload(data: MediaSource.Local, callback: (SendResult) -> Unit): Job {
		val id = requireNotNull(data.resource.androidIdAndMd5) { "should only be called for known resource" }
		return GlobalScope.launch(Dispatchers.IO) {
			// emptyResult marks a resource that could not be found locally
			val cachedResult = (resultsByResource[id] ?: run {
				val result = resourceLoader.queryTuple(resourceLoader.buildUri(id)) ?: emptyResult
				// If another coroutine stored a lookup first, putIfAbsent returns that value and
				// both uploads use the same tuple.
				resultsByResource.putIfAbsent(id, result) ?: result
			})
				.takeIf { it !== emptyResult }
			val result = cachedResult?.let { uploadIfSameResource(it, data) } ?: SendResult.UnrecoverableFailure
			withContext(Dispatchers.Main) {
				if (result == SendResult.Success) {
					uploadedIds += id.compoundId
				}
				callback(result)
			}
		}
	}

	private suspend fun uploadIfSameResource(cachedResult: MediaStoreReader.MediaTuple, data: MediaSource.Local): SendResult {
		return try {
			val content = File(cachedResult.path).readBytes()
			val md5 = content.inputStream().use { Md5Hasher.md5Hex(it) }
			val id = data.resource.androidIdAndMd5
			// Bytes that no longer hash to the resource's MD5 give UnrecoverableFailure instead of
			// uploading different content.
			if (md5 != id?.md5) return SendResult.UnrecoverableFailure
			val callback = MediaUploadProgressListener(mediaUploadInfoProvider, data)
			chatsApi.uploadMediaResource(chatId, id.compoundId, content, cachedResult.mimeType, callback).toSendResult()
		} catch (e: IOException) {
			// Read errors map to plain Failure, unlike the missing-file and hash-mismatch cases.
			SendResult.Failure
		}
	}

	fun handleMessages(messages: List<Message.MediaResourcesMessage<MessageInfo.Remote>>) {
		val resources = mutableListOf<MediaResource>()
		messages.forEach { resources += it.resources }
		resources.forEach {
			if (it.contentType != null) {
				// A resource with a content type counts as already uploaded; recording its id
				// keeps a local copy from being enqueued.
				uploadedIds.add(it.id)
			} else {
				val data = MediaSource.Local(it, null)
				val id = data.resource.androidIdAndMd5
				// Skips resources without an id, ones already uploaded, and ones whose id and MD5
				// are already queued.
				if (id != null && id.compoundId !in uploadedIds && uploadQueue.items.none { it.data.resource.androidIdAndMd5 == id }) {
					uploadQueue.enqueue(data)
				}
			}
		}
	}
}
