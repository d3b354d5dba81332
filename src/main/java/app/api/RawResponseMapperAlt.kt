package app.api

import okhttp3.Response

object RawResponseMapperAlt : (f0) -> Any {
    /**
     * Same body as RawResponseMapper: it passes straight to CoreService.parseResult.
     */
    override fun invoke(response: f0): Any = CoreService.instance.parseResult(response)
}
