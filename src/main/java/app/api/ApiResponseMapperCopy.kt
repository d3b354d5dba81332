package app.api

import okhttp3.Response

object ApiResponseMapperCopy : (f0) -> Any? {
    /**
     * Behaves exactly like ApiResponseMapper, because it also delegates to
     * CoreService.parseResult.
     */
    override fun invoke(response: f0): Any? =
        CoreService.instance.parseResult(response)
}
