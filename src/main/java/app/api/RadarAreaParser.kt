/*
 * Decrypts a response body, parses it into a RadarArea and builds its polygons before returning
 * it. A decryption or parse failure returns null.
 */
package app.api

import com.yandex.mobile.drive.model.entity.RadarArea

object RadarAreaParser : (HttpResponse) -> RadarArea? {
    override fun invoke(response: HttpResponse): RadarArea? {
        // The body is decrypted with the key version named in the response header
        val bytes = response.decryptedBody()
        val area = if (bytes != null) {
            try {
                val builder = com.jsoniter.spi.Config.Builder()
                builder.omitDefaultValue(true)
                builder.escapeUnicode(false)
                com.jsoniter.JsonIterator.deserialize(builder.build(), bytes, RadarArea::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // The area itself is returned rather than the result of buildPolygons, so its polygons are
        // built before any caller sees it.
        return area.also {
            it?.buildPolygons()
        }
    }
}
