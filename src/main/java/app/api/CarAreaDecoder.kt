/*
 * Builds a CurrentCarAreaInfo from a response in three steps: decrypt the bytes using the
 * SecretVersion header, parse the JSON as CarAreaDto, then convert it; a null at any step gives
 * null.
 */
package app.api

import com.yandex.mobile.drive.model.entity.CarAreaDto
import app.welledex.model.CurrentCarAreaInfo
import d.i.a.b.e.r.f
import okhttp3.Response

object CarAreaDecoder : (okhttp3.Response) -> CurrentCarAreaInfo? {

    override fun invoke(response: okhttp3.Response): CurrentCarAreaInfo? {
        val bodyBytes = f.a(response)
        // If the SecretVersion header is absent, null is passed to the decryptor.
        val decrypted = CoreService.instance.decryptor.decrypt(
            bodyBytes, response.header("SecretVersion")
        )

        val dto: CarAreaDto? = decrypted?.let {
            try {
                val jsonBuilder = com.jsoniter.spi.Config.Builder()
                jsonBuilder.omitDefaultValue(true)
                jsonBuilder.escapeUnicode(false)
                com.jsoniter.JsonIterator.deserialize(jsonBuilder.build(), it, CarAreaDto::class.java)
            } catch (e: Exception) {
                null
            }
        }

        return dto?.toCurrentCarAreaInfo()
    }
}
