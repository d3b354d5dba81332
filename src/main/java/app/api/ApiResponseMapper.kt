package app.api

import okhttp3.Response

object ApiResponseMapper : (Response) -> Any? {
    /**
     * All parsing of the raw response is left to CoreService.parseResult.
     */
    override fun invoke(response: Response): Any? =
        CoreService.instance.parseResult(response)
}
