/*
 * True only for status 200; other 2xx codes such as 204 give false.
 */
package app.api

import java.net.HttpURLConnection
import okhttp3.Response

object SuccessStatusCheck : (okhttp3.Response) -> Boolean {
    override fun invoke(response: okhttp3.Response): Boolean = response.code == HttpURLConnection.HTTP_OK
}
