/*
 * Turns an HTTP response into an ApiResult of Session. A 2xx code parses the decrypted body as a
 * Session, and any other code parses it as an Error. A Session that was parsed then has its car
 * linked to the session's models.
 */
package app.api

import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Session

object CarSessionParser : (HttpResponse) -> ApiResult<Session>?{
    override fun invoke(response: HttpResponse): ApiResult<Session>? {
        // The range is inclusive: 200 and 299 are successes, while 304 or 404 take the failure
        // branch.
        return when(response.code){
            in 200..299 -> {
                // The body is decrypted with the key version named in the response header
                val bytes = CoreService.cipher.decrypt(response.bodyBytes(), response.headers.get("SecretVersion"))
                val session = if (bytes != null) {
                    try {
                        val builder = com.jsoniter.spi.Config.Builder()
                        builder.omitDefaultValue(true)
                        builder.escapeUnicode(false)
                        // A parse exception gives null instead of propagating, so the result is
                        // still success, but with a null value.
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
                // The status code is kept even when the error body could not be decrypted or
                // parsed.
                ApiResult.failure(error, response.code)
            }
        }.also {
            // Runs only when the result carries a value, and a null car skips linking.
            it.value?.apply {
                car?.linkModel(models)
            }
        }
    }
}
