/*
 * Same mapping as RawResponseMapper: delegates to CoreService.instance.parseResult.
 */
package app.api

import okhttp3.Response

object RawResponseMapperAlt : (okhttp3.Response) -> Any {
    override fun invoke(response: okhttp3.Response): Any = CoreService.instance.parseResult(response)
}
