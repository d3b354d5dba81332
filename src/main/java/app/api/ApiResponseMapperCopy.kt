package app.api

import okhttp3.Response

object ApiResponseMapperCopy : (Response) -> Any? {
    /**
     * Behaves exactly like ApiResponseMapper, because it also delegates to
     * CoreService.parseResult.
     */
    override fun invoke(response: Response): Any? =
        CoreService.instance.parseResult(response)
}
