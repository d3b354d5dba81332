package app.api

import okhttp3.Response

object RawResponseMapper : (Response) -> Any {
    /**
     * Passes the whole response to CoreService.parseResult with no local checks.
     */
    override fun invoke(response: Response): Any = CoreService.instance.parseResult(response)
}
