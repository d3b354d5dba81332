package app.api

import p1.f0

object RawResponseMapperAlt : (f0) -> Any {
    /**
     * Same body as RawResponseMapper: it passes straight to CoreService.parseResult.
     */
    override fun invoke(response: f0): Any = CoreService.instance.parseResult(response)
}
