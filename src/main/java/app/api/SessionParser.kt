package app.api

import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Session
import p1.f0

internal object SessionParser : (f0) -> ApiResult<*> {
    /**
     * Only the status range decides between decoding the decrypted body as Error or as Session.
     * Nothing is reshaped afterwards.
     */
    override fun invoke(response: f0): ApiResult<*> = CoreService.instance.run {
        if (response.e_3 !in 200..299) {
            // non-2xx responses carry an Error body
            val bytes = secrets().decrypt(d.i.a.b.e.r.f.a(response), response.g.a("SecretVersion"))
            val error = if (bytes != null) {
                try {
                    val builder = d.k.b0.d_2.b()
                    builder.e = true
                    builder.d_4 = false
                    d.k.m.a(builder.a(), bytes, Error::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            ApiResult.ofError(error as Error?, response.e_3)
        } else {
            val bytes = secrets().decrypt(d.i.a.b.e.r.f.a(response), response.g.a("SecretVersion"))
            val session = if (bytes != null) {
                try {
                    val builder = d.k.b0.d_2.b()
                    builder.e = true
                    builder.d_4 = false
                    d.k.m.a(builder.a(), bytes, Session::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            ApiResult.of(session, response.e_3)
        }
    }
}
