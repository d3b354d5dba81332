package app.api

import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Session
import p1.f0

/**
 * Unlike ErrorResponseParser, this links a parsed Session's car to its models before returning.
 */
object SessionErrorResponseParser : (f0) -> Any? {
    override fun invoke (httpResponse: f0): Any? {
        // Response bodies are encrypted; the header names the key version
        val result = if (httpResponse.e_3 < 200 || httpResponse.e_3 > 299) {
            val bytes = CoreService.instance.decryptor.decrypt(
                d.i.a.b.e.r.f.a(httpResponse),
                httpResponse.g.a("SecretVersion")
            )
            // Any status outside 200..299 becomes a failure carrying a decoded Error and the
            // original status.
            ApiResult.factory.failure(
                bytes?.let {
                    try {
                        val settings = d.k.b0.d_2.b()
                        settings.e = true
                        settings.d_4 = false
                        // Parse exceptions are swallowed, so the failure value is null rather than
                        // an error being thrown.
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
            // A 2xx status is always wrapped as a success; an undecryptable or unparsable body
            // gives a null value.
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

        (result.value as Session?)?.let { it.car?.linkModel(it.models)}
        return result
    }
}
