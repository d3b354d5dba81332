/*
 * Passes each response directly to CoreService.instance.parseResult and returns its result.
 */
package app.api

import okhttp3.Response

object ResponseTransform : (okhttp3.Response) -> Any? {
  override fun invoke (httpResponse: okhttp3.Response): Any? {
    return CoreService.instance.parseResult(httpResponse)
  }
}
