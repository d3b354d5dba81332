/*
 * Function object that stamps a parsed user-info response with the raw body, the HTTP ETag header
 * and the current time.
 */
package com.yandex.passport.internal.network.backend.requests

class ResponseEtagUpdater(
    private val body: String,
    private val httpResponse: okhttp3.Response,
    private val source: GetUserInfoRequest.ResponseTransformer
) : (GetUserInfoRequest.Response) -> GetUserInfoRequest.Response {
    override operator fun invoke(result: GetUserInfoRequest.Response): GetUserInfoRequest.Response {
        // The ETag is null when the header is absent; the time comes from the source transformer's
        // clock.
        return result.copy(body,
            httpResponse.header("ETag"),
            source.clock.currentTimeMillis()
        )
    }
}
