/*
 * Builds an ApiResult from a response, then links the session's car to its models before returning
 * it. Codes outside 200 to 299 give a failure with a decrypted Error parsed by jsoniter, and other
 * codes give a success with a parsed Session. A parse exception leaves the payload null but keeps
 * the status code.
 */
package app.api

import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Session
import okhttp3.Response

object SessionErrorResponseParser : (okhttp3.Response) -> Any? {
    override fun invoke (httpResponse: okhttp3.Response): Any? {
        // Response bodies are encrypted; the header names the key version
        val result = if (httpResponse.code < 200 || httpResponse.code > 299) {
            // A response with status 500 or 301 is decrypted and parsed here; 200 through 299 go
            // to the else branch.
            val bytes = CoreService.instance.decryptor.decrypt(
                d.i.a.b.e.r.f.a(httpResponse),
                httpResponse.header("SecretVersion")
            )
            ApiResult.factory.failure(
                bytes?.let {
                    try {
                        val settings = com.jsoniter.spi.Config.Builder()
                        settings.omitDefaultValue(true)
                        settings.escapeUnicode(false)
                        com.jsoniter.JsonIterator.deserialize(settings.build(), it, Error::class.java)
                    } catch (e: Exception) {
                        null
                    }
                },
                httpResponse.code)
        } else {
            val bytes = CoreService.instance.decryptor.decrypt(
                d.i.a.b.e.r.f.a(httpResponse),
                httpResponse.header("SecretVersion")
            )
            ApiResult.factory.success(
                bytes?.let {
                    try {
                        val settings = com.jsoniter.spi.Config.Builder()
                        settings.omitDefaultValue(true)
                        settings.escapeUnicode(false)
                        com.jsoniter.JsonIterator.deserialize(settings.build(), it, Session::class.java)
                    } catch (e: Exception) {
                        null
                    }
                },
                httpResponse.code)
        }

        // Runs only when the result has a value whose car is not null; linkModel gets that same
        // value's models, so the linking is done before the result is returned.
        result.value?.let { it.car?.linkModel(it.models)}
        return result
    }
}
