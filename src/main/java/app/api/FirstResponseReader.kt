package app.api

import okhttp3.Response

object FirstResponseReader : (f0) -> Any? {
    /**
     * Stateless: each response goes straight to CoreService.instance.parseResult.
     */
    override fun invoke(response: f0) = CoreService.instance.parseResult(response)
}
