package app.api

import p1.f0

object FirstResponseReader : (f0) -> Any? {
    /**
     * Stateless: each response goes straight to CoreService.instance.parseResult.
     */
    override fun invoke(response: f0) = CoreService.instance.parseResult(response)
}
