/*
 * Asks the backend whether a profile exists for a child master token, authorised by a parent
 * master token, and decodes the answer into Result. RequestFactory turns Params into an HTTP
 * request. It gets the base URL from RequestCreator for the given environment and location, puts
 * the parent token in a Bearer header, and puts the child token, client id and a fixed provider in
 * the query. BaseNetworkRequest receives Result.serializer() to parse the JSON response. Result is
 * also Parcelable, so the answer can be handed between Android components.
 */
package com.yandex.passport.data.network

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.common.network.RequestResult
import com.yandex.passport.data.models.Environment
import com.yandex.passport.data.network.core.BackendReporter
import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.BaseNetworkRequest
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal class CheckLinkageRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: RequestFactory
) : BaseNetworkRequest<CheckLinkageRequest.Params, CheckLinkageRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    Result.serializer()
) {

    internal data class Params(
        val parentMasterTokenValue: String,
        val childMasterTokenValue: String,
        val masterClientId: String,
        val environment: Environment,
        val locationId: Long,
    )

    internal class RequestFactory(
        private val requestCreator: RequestCreator,
        private val commonBackendQuery: CommonBackendQuery
    ) : BackendRequestFactory<Params> {

        override suspend fun createRequest(params: Params): RequestResult {
            // The base URL depends on both the environment and the location id, so the same Params
            // on another environment reach another host.
            val backendUrl = requestCreator.createUrl(params.environment, params.locationId)

            return RequestBuilder(backendUrl.url).apply {
                path("/1/does_profile_exist_by_token")

                header("Authorization", "Bearer ${params.parentMasterTokenValue}")
                query("token", params.childMasterTokenValue)
                query("client_id", params.masterClientId)
                query("provider", "ya")
                // Adds the shared backend query parameters to this same builder after the
                // endpoint-specific ones, before build() is called.
                commonBackendQuery.execute(this)
            }.build()
        }
    }

    /**
     * The SerialName values are the JSON keys of the response. All four fields are non-null and
     * have no defaults.
     */
    @Serializable
    internal data class Result(
        @SerialName("status")
        val status: String,

        @SerialName("is_account_bound")
        val isAccountBound: Boolean,

        @SerialName("is_possible")
        val isPossible: Boolean,

        @SerialName("offer_delays")
        val offerDelays: List<Int>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The parcel layout is the status string, then each boolean as an int 1 or 0, then the
         * list length followed by each element. For example, offerDelays [3, 7] writes 2, 3, 7.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(status)
                writeInt(if (isAccountBound) 1 else 0)
                writeInt(if (isPossible) 1 else 0)
                writeInt(offerDelays.size)
                offerDelays.forEach { writeInt(it) }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel): Result {
                    // Reads fields in the same order writeToParcel wrote them. Any non-zero int
                    // counts as true.
                    return Result(
                        status = parcel.readString()!!,
                        isAccountBound = parcel.readInt() != 0,
                        isPossible = parcel.readInt() != 0,
                        offerDelays = parcel.readInt().let { listSize ->
                            ArrayList<Int>(listSize).apply {
                                // The length read just before sets both the list capacity and how
                                // many ints are read. With 2 on the parcel, the next two ints
                                // become the list.
                                repeat(listSize) {
                                    add(parcel.readInt())
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)

            }
        }
    }
}
