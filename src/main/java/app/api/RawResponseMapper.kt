/*
 * Maps a response to whatever CoreService.instance.parseResult returns for it.
 */
package app.api

import okhttp3.Response

object RawResponseMapper : (okhttp3.Response) -> Any {
    override fun invoke(response: okhttp3.Response): Any = CoreService.instance.parseResult(response)
}
