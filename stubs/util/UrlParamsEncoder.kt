// Stand-in for the sign-in SDK's query parameter encoder (package util, outside this checkout): absent values
// are left out, the others are URL-encoded.
package util

import java.net.URLEncoder

object UrlParamsEncoder {
    fun encode(params: Map<String, String?>): Map<String, String> =
        params.filterValues { it != null }.mapValues { URLEncoder.encode(it.value!!, "UTF-8") }
}
