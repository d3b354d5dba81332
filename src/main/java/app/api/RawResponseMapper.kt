package app.api

import p1.f0

object RawResponseMapper : (f0) -> Any {
    /**
     * Passes the whole response to CoreService.parseResult with no local checks.
     */
    override fun invoke(response: f0): Any = CoreService.instance.parseResult(response)
}
