/*
 * Same mapping: passes each response to CoreService.instance.parseResult and returns its result.
 */
package app.api

import okhttp3.Response

object ApiResponseMapperCopy : (okhttp3.Response) -> Any? {
    override fun invoke(response: okhttp3.Response): Any? =
        CoreService.instance.parseResult(response)
}
