/*
 * Function object that forwards each response to CoreService.instance.parseResult.
 */
package app.api

import okhttp3.Response

object ThirdResponseReader : (okhttp3.Response) -> Any? {
    override fun invoke(response: okhttp3.Response) = CoreService.instance.parseResult(response)
}
