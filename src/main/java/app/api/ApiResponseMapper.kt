package app.api

import okhttp3.Response

object ApiResponseMapper : (f0) -> Any? {
    /**
     * All parsing of the raw response is left to CoreService.parseResult.
     */
    override fun invoke(response: f0): Any? =
        CoreService.instance.parseResult(response)
}
