/*
 * Fetches logo data for binCa from a fixed host, then decrypts the body and parses it into a
 * CardLogoDto. It builds a CardLogo from the small-logo path and hands it, or null, to onLoaded on
 * the main dispatcher.
 */
package app.api

import app.welledex.model.CardLogo
import com.yandex.mobile.drive.model.entity.CardLogoDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardIconLoader(
    private val binCa: String,
    private val onLoaded: (CardLogo?) -> Unit
) {
    suspend fun load() {
        val request = CoreService.newRequest("https://bins.example/bin-" + binCa).toRequest()
        // A null result from executeSafely, a failed decryption or a parse exception each leave
        // cardInfoDto null.
        val cardInfoDto =
            request.newCall(emptyMap(), HttpClients.client).executeSafely()?.let { response ->
                // The body is decrypted with the key version named in the response header
                val bytes = CoreService.cipher.decrypt(response.bodyBytes(), response.headers.get("SecretVersion"))
                if (bytes != null) {
                    try {
                        val builder = com.jsoniter.spi.Config.Builder()
                        builder.omitDefaultValue(true)
                        builder.escapeUnicode(false)
                        com.jsoniter.JsonIterator.deserialize(builder.build(), bytes, CardLogoDto::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }

        // A missing or blank logoSmallUrl gives no logo. Otherwise the path is appended to the
        // same host prefix the request used.
        val logo = cardInfoDto?.logoSmallUrl?.takeIf {
            it.isNotBlank()
        }?.let {
            CardLogo("https://bins.example/" + it)
        }

        // onLoaded is called on every path, including failures, so it must accept null.
        withContext(Dispatchers.Main) {
            onLoaded(logo)
        }
    }
}
