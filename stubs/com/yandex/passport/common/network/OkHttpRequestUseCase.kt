// Stand-in for the sign-in SDK's HTTP call (com.yandex.passport.common.network.OkHttpRequestUseCase), missing from
// this checkout: runs a built request on the SDK's OkHttp client.
package com.yandex.passport.common.network

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class OkHttpRequestUseCase(private val okHttpClient: OkHttpClient) {
    fun execute(request: Request): Response = okHttpClient.newCall(request).execute()
}
