package app.api

import okhttp3.Response

object RawResponseMapper : (f0) -> Any {
    /**
     * Passes the whole response to CoreService.parseResult with no local checks.
     */
    override fun invoke(response: f0): Any = CoreService.instance.parseResult(response)
}
