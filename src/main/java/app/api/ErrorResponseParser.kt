/*
 * Turns an HTTP response into an ApiResult that carries the status code. Codes below 200 or above
 * 299 give a failure holding an Error, and any other code gives a success holding a Session. Both
 * branches first decrypt the value taken from the response by d.i.a.b.e.r.f.a, then deserialize it
 * with jsoniter.
 */
package app.api

import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Session
import okhttp3.Response

object ErrorResponseParser : (okhttp3.Response) -> Any? {
    override fun invoke (httpResponse: okhttp3.Response): Any? {
        // Response bodies are encrypted; the header names the key version
        return if (httpResponse.code < 200 || httpResponse.code > 299) {
            // For example, 404 or 199 comes here, while 200 and 299 take the success branch.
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
                        // If parsing throws, the failure holds a null Error but keeps the real
                        // status code; a null decrypt result gives the same outcome through the
                        // safe call.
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
                        // As on the error path, a parse exception gives a success with a null
                        // Session.
                        null
                    }
                },
                httpResponse.code)
        }
    }
}
