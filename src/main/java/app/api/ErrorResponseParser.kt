package app.api

import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Session
import p1.f0

/**
 * Decodes the same way as SessionErrorResponseParser, but returns the result without linking the
 * Session's car to its models.
 */
object ErrorResponseParser : (f0) -> Any? {
    override fun invoke (httpResponse: f0): Any? {
        // Response bodies are encrypted; the header names the key version
        return if (httpResponse.e_3 < 200 || httpResponse.e_3 > 299) {
            val bytes = CoreService.instance.decryptor.decrypt(
                d.i.a.b.e.r.f.a(httpResponse),
                httpResponse.g.a("SecretVersion")
            )
            // Any status outside 200..299 yields a failure holding a decoded Error, and the status
            // is kept.
            ApiResult.factory.failure(
                bytes?.let {
                    try {
                        val settings = d.k.b0.d_2.b()
                        settings.e = true
                        settings.d_4 = false
                        // Any exception while parsing leaves the failure with a null value instead
                        // of propagating.
                        d.k.m.a(settings.a(), it, Error::class.java)
                    } catch (e: Exception) {
                        null
                    }
                },
                httpResponse.e_3)
        } else {
            val bytes = CoreService.instance.decryptor.decrypt(
                d.i.a.b.e.r.f.a(httpResponse),
                httpResponse.g.a("SecretVersion")
            )
            // A 2xx status is always a success, even when decryption returns null or parsing
            // throws, leaving the value null.
            ApiResult.factory.success(
                bytes?.let {
                    try {
                        val settings = d.k.b0.d_2.b()
                        settings.e = true
                        settings.d_4 = false
                        d.k.m.a(settings.a(), it, Session::class.java)
                    } catch (e: Exception) {
                        null
                    }
                },
                httpResponse.e_3)
        }
    }
}
