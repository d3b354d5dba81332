package app.api

import okhttp3.Response

object FirstResponseReader : (Response) -> Any? {
    /**
     * Stateless: each response goes straight to CoreService.instance.parseResult.
     */
    override fun invoke(response: Response) = CoreService.instance.parseResult(response)
}
