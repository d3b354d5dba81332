/*
 * Asks the backend whether a child account is bound to a parent account, and turns the answer into
 * a LinkageResult. RequestFactory builds the HTTP request: the parent master token goes in the
 * Authorization header, and the child token and client id go in as parameters.
 * CheckLinkageResponseTransformer reads the body and parses it into either Result or
 * ErrorResponse. CheckLinkageResultTransformer then maps a Success to a status and offer delays,
 * and turns a Failure into a thrown exception. Result also writes and reads itself through a
 * Parcel, with hand-written equality and hashing.
 */
package com.yandex.passport.internal.network.backend.requests

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorResponse
import com.yandex.passport.common.network.NetworkRequest
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.ResponseReader
import com.yandex.passport.common.network.SerializerPair
import com.yandex.passport.internal.Environment
import com.yandex.strannik.internal.AccessRules as LinkageResult
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.RequestCreator
import com.yandex.passport.internal.network.backend.BackendErrors
import com.yandex.passport.internal.network.backend.BackendParser
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.BackendResponseTransformer
import com.yandex.passport.internal.network.backend.BackendResultTransformer
import com.yandex.passport.internal.network.backend.requests.CheckLinkageRequest.Params
import com.yandex.passport.internal.network.backend.requests.CheckLinkageRequest.Result
import com.yandex.strannik.internal.network.response.AccessStatus as LinkageStatus
import com.yandex.passport.internal.report.reporters.BackendReporter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request
import okhttp3.Response

/**
 * Requests /1/does_profile_exist_by_token.
 */
internal class CheckLinkageRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: CheckLinkageResponseTransformer,
    resultTransformer: CheckLinkageResultTransformer,
    override val requestFactory: RequestFactory
) : BackendRequest<Params, Result, ErrorResponse, LinkageResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {
    data class Params(
        val parentMasterTokenValue: String,
        val childMasterTokenValue: String,
        val masterClientId: String,
        val environment: Environment
    )

    /**
     * Environment picks the backend base URL; the two tokens play different roles, one
     * authenticating the call and the other being the account checked.
     */
    class RequestFactory(
        private val requestCreator: RequestCreator,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The backend chosen depends only on params.environment, so passing the wrong
            // environment sends both tokens to another host.
            val backendUrl = requestCreator.getBackendUrls(params.environment)
            val networkRequest = NetworkRequest(backendUrl.baseUrl).apply {
                setPath("/1/does_profile_exist_by_token")
                // The parent token authenticates the call, while the child token below is only a
                // query parameter naming the account to check.
                addHeader("Authorization", "Bearer ${params.parentMasterTokenValue}")
                addParameter("token", params.childMasterTokenValue)
                addParameter("client_id", params.masterClientId)
                addParameter("provider", "ya")
            }
            // Common query parameters are added after the request-specific ones and before build,
            // so they end up in the built Request.
            commonBackendQuery.query(networkRequest)

            return networkRequest.build()
        }
    }

    class CheckLinkageResponseTransformer :
        BackendResponseTransformer<Result, ErrorResponse> {
        override fun transform(response: Response): NetworkResult<Result, ErrorResponse> {
            val responseString = ResponseReader.read(response)
            // Success or failure is decided by which of the two serializers in the pair the body
            // is parsed with.
            return BackendParser.getInstance().parse(
                SerializerPair(
                    Result.serializer(),
                    ErrorResponse.serializer()
                ),
                responseString
            )
        }
    }

    class CheckLinkageResultTransformer :
        BackendResultTransformer<Params, Result, ErrorResponse, LinkageResult> {
        override fun transform(
            params: Params,
            result: NetworkResult<Result, ErrorResponse>
        ): LinkageResult = when (result) {
            is NetworkResult.Success -> {
                val it = result.value
                // A bound account wins over isPossible: (true, any) gives LINKED, (false, true)
                // gives ALLOWED, and (false, false) gives DENIED. The status string of Result is
                // not consulted.
                val linkageStatus = if (it.isAccountBound) LinkageStatus.LINKED
                else {
                    if (it.isPossible) LinkageStatus.ALLOWED
                    else LinkageStatus.DENIED
                }

                // offerDelays is handed over as a mutable list built from the parsed list.
                LinkageResult.create(linkageStatus, it.offerDelays.toMutableList())
            }
            is NetworkResult.Failure -> {
                val errors = result.value.errors
                // Only the first error from the server is thrown.
                errors.forEach(BackendErrors::throwError)

                // Reached at least when the error list is empty, because forEach then calls
                // nothing.
                throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
            }
        }
    }

    @Serializable
    class Result(
        val status: String,
        @SerialName("is_account_bound")
        val isAccountBound: Boolean,
        @SerialName("is_possible")
        val isPossible: Boolean,
        @SerialName("offer_delays")
        val offerDelays: List<Int>
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel): Result {
                    // Fields must be read in the exact order writeToParcel writes them. The two
                    // booleans travel as ints, where any non-zero value reads as true, and the
                    // list travels as a count followed by its elements.
                    return Result(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        ArrayList<Int>().apply {
                            // For offerDelays [3, 7] the parcel holds 2, 3, 7, so two ints are
                            // read after the count.
                            repeat(parcel.readInt()) {
                                add(parcel.readInt())
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(status)
            dest.writeInt(if (isAccountBound) 1 else 0)
            dest.writeInt(if (isPossible) 1 else 0)
            dest.writeInt(offerDelays.size)
            // Writing the size first lets createFromParcel know how many ints follow.
            offerDelays.forEach { dest.writeInt(it) }
        }

        /**
         * Equality compares all four fields, and offerDelays is compared element by element
         * through List equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (status != other.status) return false
            if (isAccountBound != other.isAccountBound) return false
            if (isPossible != other.isPossible) return false
            if (offerDelays != other.offerDelays) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes the same four fields that equals compares, so equal Results get equal hash
            // codes.
            var result = status.hashCode()
            result = 31 * result + (if (isAccountBound) 1 else 0)
            result = 31 * result + (if (isPossible) 1 else 0)
            result = 31 * result + offerDelays.hashCode()
            return result
        }

        override fun toString(): String =
            "Result(status=$status, isAccountBound=$isAccountBound, isPossible=$isPossible, offerDelays=$offerDelays)"
    }
}
