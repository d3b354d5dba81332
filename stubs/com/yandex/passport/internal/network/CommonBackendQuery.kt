// Stand-in for the sign-in SDK's common query (com.yandex.passport.internal.network.CommonBackendQuery), missing from
// this checkout: every backend request names the calling application (its package and version).
package com.yandex.passport.internal.network

import com.yandex.passport.common.network.RequestBuilder

class CommonBackendQuery(
    private val applicationPackageName: String,
    private val applicationVersion: String?,
) {
    fun query(request: RequestBuilder) {
        request.addParameter("app_id", applicationPackageName)
        request.addParameter("app_version", applicationVersion)
    }

    fun applyTo(request: RequestBuilder) = query(request)

    fun execute(request: RequestBuilder) = query(request)

    fun addParams(request: RequestBuilder) = query(request)
}
