/*
 * Maps a session response to an ApiResult: for codes outside 200..299 the secrets().decrypt output
 * is deserialized as Error and wrapped by ofError, otherwise as Session and wrapped by of. Unlike
 * the offer parser, no post-processing follows.
 */
package app.api

import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Session
import okhttp3.Response

internal object SessionParser : (okhttp3.Response) -> ApiResult<*> {
    override fun invoke(response: okhttp3.Response): ApiResult<*> = CoreService.instance.run {
        // A 199 or 300 response, for example, takes this error branch.
        if (response.code !in 200..299) {
            // non-2xx responses carry an Error body
            val bytes = secrets().decrypt(d.i.a.b.e.r.f.a(response), response.header("SecretVersion"))
            // Null bytes or a jsoniter exception give a null Error, but the status code is kept.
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
            ApiResult.ofError(error, response.code)
        } else {
            val bytes = secrets().decrypt(d.i.a.b.e.r.f.a(response), response.header("SecretVersion"))
            val session = if (bytes != null) {
                try {
                    // A new jsoniter config is built on every call, with the same options in both
                    // branches.
                    val builder = com.jsoniter.spi.Config.Builder()
                    builder.omitDefaultValue(true)
                    builder.escapeUnicode(false)
                    com.jsoniter.JsonIterator.deserialize(builder.build(), bytes, Session::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            ApiResult.of(session, response.code)
        }
    }
}
