/*
 * Copies a user-info response, setting the given eTag, the ETag header read from the HTTP
 * response, and account JSON fetched from the transformer's provider at call time.
 */
package com.yandex.passport.data.network

import okhttp3.Response

internal class ETagUpdater(
    private val eTag: String,
    private val headers: Response,
    private val transformer: GetUserInfoRequest.UserInfoTransformer,
) : Function1<GetUserInfoRequest.Response, GetUserInfoRequest.Response> {

    override fun invoke(
        result: GetUserInfoRequest.Response
    ): GetUserInfoRequest.Response {
        return result.copy(
            eTag = eTag,
            responseETag = headers.header("ETag"),
            accountJson = transformer.accountJsonProvider.get()
        )
    }
}
