/*
 * Decodes a response body into InstagramImagesInfo, keeping only content entries that have both a
 * post URL and an image URL.
 */
package app.api

import app.welledex.model.ContentInfo
import app.welledex.model.InstagramImagesInfo
import com.yandex.mobile.drive.model.entity.InstagramImagesDto

object InstagramImagesParser : (HttpResponse) -> InstagramImagesInfo?{
    override fun invoke(response: HttpResponse): InstagramImagesInfo? {
        // The body is decrypted with the key version named in the response header
        val bytes = response.decryptedBody()
        // An unreadable or unparsable body makes the whole result null, not an empty info.
        val dto = if (bytes != null) {
            try {
                val builder = com.jsoniter.spi.Config.Builder()
                builder.omitDefaultValue(true)
                builder.escapeUnicode(false)
                com.jsoniter.JsonIterator.deserialize(builder.build(), bytes, InstagramImagesDto::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        return dto?.run {
            // Entries missing either URL are dropped through return@mapNotNull, and a null content
            // list becomes empty. For example, three entries where one lacks imageUrl give two
            // ContentInfo.
            InstagramImagesInfo(content?.mapNotNull {
                ContentInfo(
                    it.postUrl ?: return@mapNotNull null,
                    it.imageUrl ?: return@mapNotNull null
                )
            } ?: emptyList())
        }
    }
}
