package app.api

import okhttp3.Response

/**
 * Holds no state; all parsing is delegated to CoreService.instance.parseResult.
 */
object ResponseTransform : (f0) -> Any? {
  override fun invoke (httpResponse: f0): Any? {
    return CoreService.instance.parseResult(httpResponse)
  }
}
