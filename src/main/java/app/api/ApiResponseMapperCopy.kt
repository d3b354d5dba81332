package app.api

import p1.f0

object ApiResponseMapperCopy : (f0) -> Any? {
    /**
     * Behaves exactly like ApiResponseMapper, because it also delegates to
     * CoreService.parseResult.
     */
    override fun invoke(response: f0): Any? =
        CoreService.instance.parseResult(response)
}
