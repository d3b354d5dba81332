// Stand-in for the sign-in SDK's body reader (com.yandex.passport.common.network.ResponseReader), missing from this
// checkout: the whole body of an answer as text.
package com.yandex.passport.common.network

import okhttp3.Response
import java.io.IOException

object ResponseReader {
    @JvmStatic
    fun read(response: Response): String =
        response.body.string().ifEmpty { throw IOException("empty response body") }
}
