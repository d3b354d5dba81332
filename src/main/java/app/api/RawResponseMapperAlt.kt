package app.api

import okhttp3.Response

object RawResponseMapperAlt : (Response) -> Any {
    /**
     * Same body as RawResponseMapper: it passes straight to CoreService.parseResult.
     */
    override fun invoke(response: Response): Any = CoreService.instance.parseResult(response)
}
