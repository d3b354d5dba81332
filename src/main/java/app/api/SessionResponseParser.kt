/*
 * Maps an HTTP response to an ApiResult of Session. Success codes parse the decrypted body as a
 * Session and other codes parse it as an Error. Whatever value results has its car linked to its
 * models before it is returned.
 */
package app.api

import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Session

internal object SessionResponseParser : (HttpResponse) -> ApiResult<Session>?{
    override fun invoke(response: HttpResponse): ApiResult<Session>? {
        // The range 200..299 is inclusive, so 201 counts as success and 300 or 500 fall through to
        // the failure branch.
        return when(response.code){
            in 200..299 -> {
                // The body is decrypted with the key version named in the response header
                val bytes = CoreService.cipher.decrypt(response.bodyBytes(), response.headers.get("SecretVersion"))
                val session = if (bytes != null) {
                    try {
                        val builder = com.jsoniter.spi.Config.Builder()
                        builder.omitDefaultValue(true)
                        builder.escapeUnicode(false)
                        // Default values are omitted and Unicode is left unescaped. A thrown
                        // exception becomes null, so a malformed 2xx body still yields success,
                        // but with a null Session.
                        com.jsoniter.JsonIterator.deserialize(builder.build(), bytes, Session::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                ApiResult.success<Session>(session, response.code)
            }

            else -> {
                val bytes = CoreService.cipher.decrypt(response.bodyBytes(), response.headers.get("SecretVersion"))
                val error = if (bytes != null) {
                    try {
                        val builder = com.jsoniter.spi.Config.Builder()
                        builder.omitDefaultValue(true)
                        builder.escapeUnicode(false)
                        com.jsoniter.JsonIterator.deserialize(builder.build(), bytes, Error::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                // The failure keeps the response code even when the Error could not be decoded.
                ApiResult.failure(error, response.code)
            }
        }.also {
            // Linking happens only when a value is present, and a null car skips it.
            it.value?.apply {
                car?.linkModel(models)
            }
        }
    }
}
