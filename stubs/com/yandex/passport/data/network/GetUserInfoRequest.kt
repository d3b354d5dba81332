// Stand-in for the sign-in SDK's account info request of its newer data layer (com.yandex.passport.data.network.
// GetUserInfoRequest), missing from this checkout: reads the account's short info with its master token on the io
// dispatcher; the answer keeps the ETag the caller had, the answer's ETag and the account's JSON (ETagUpdater), and is
// read into the SDK's user info. An error answer becomes the SDK's exception in the Result.
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.common.network.ResponseReader
import com.yandex.passport.data.models.Environment
import com.yandex.passport.data.network.core.BackendReporter
import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.BackendSerializers
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestCreator
import com.yandex.passport.data.network.core.throwException
import com.yandex.passport.internal.network.backend.BackendParser
import com.yandex.strannik.internal.UserInfo2
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request
import org.json.JSONObject

internal class GetUserInfoRequest(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val backendReporter: BackendReporter,
    private val okHttpRequestUseCase: OkHttpRequestUseCase,
) {
    /** The request for one account: its environment, its master token and the ETag of the info the caller has. */
    class UserInfoRequestFactory(
        private val requestCreator: RequestCreator,
        private val commonBackendQuery: CommonBackendQuery,
        private val environment: Environment,
        private val masterTokenValue: String,
        val eTag: String,
    ) : BackendRequestFactory<Unit> {
        override suspend fun createRequest(params: Unit): Request =
            RequestBuilder(requestCreator.resolveUrl(environment, 0L).url).apply {
                path("/1/standin/account_info/")
                header("Authorization", "OAuth $masterTokenValue")
                commonBackendQuery.addParams(this)
            }.build()
    }

    /** The answer; the ETags and the account's JSON are set after parsing (ETagUpdater). */
    @Serializable
    data class Response(
        val eTag: String = "",
        val responseETag: String? = null,
        val accountJson: String = "",
        @SerialName("uid") val uid: Long,
    )

    /** Hands the account's JSON, the answer's body, to ETagUpdater. */
    class UserInfoTransformer(val accountJsonProvider: AccountJsonProvider)

    fun interface AccountJsonProvider {
        fun get(): String
    }

    data class UserInfoResult(val response: Response, val userInfo: UserInfo2)

    suspend fun performRequest(requestFactory: UserInfoRequestFactory): Result<UserInfoResult> =
        withContext(coroutineDispatchers.io) {
            val request = requestFactory.createRequest(Unit)
            runCatching {
                okHttpRequestUseCase.execute(request).use { httpResponse ->
                    val body = ResponseReader.read(httpResponse)
                    val serializers = BackendSerializers.SerializerFactory.forResponse(Response.serializer())
                    when (val result = BackendParser.getInstance().parse(serializers, body)) {
                        is NetworkResult.Success -> {
                            val response = ETagUpdater(requestFactory.eTag, httpResponse, UserInfoTransformer { body })(result.value)
                            UserInfoResult(
                                response,
                                UserInfo2.UserInfoFactory.fromJson(JSONObject(response.accountJson), response.accountJson, (System.currentTimeMillis() / 1000).toInt(), response.responseETag)
                            )
                        }
                        is NetworkResult.Failure -> {
                            val errors: List<String> = result.error.errors
                            BackendError.throwException(errors.firstOrNull() ?: error("Internal error: Can't throw exception for error list $errors"))
                        }
                    }
                }
            }.onFailure { backendReporter.reportRequestFailed(request.url.encodedPath, it) }
        }
}
