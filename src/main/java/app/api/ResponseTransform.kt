package app.api

import okhttp3.Response

/**
 * Holds no state; all parsing is delegated to CoreService.instance.parseResult.
 */
object ResponseTransform : (Response) -> Any? {
  override fun invoke (httpResponse: Response): Any? {
    return CoreService.instance.parseResult(httpResponse)
  }
}
