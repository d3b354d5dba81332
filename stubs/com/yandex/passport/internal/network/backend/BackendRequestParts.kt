// Stand-in for the sign-in SDK's backend request framework (com.yandex.passport.internal.network.backend:
// BackendRequestFactory, BackendResponseTransformer, BackendResultTransformer, BackendParser, BackendErrors),
// missing from this checkout. A request is made from its params, its answer is read into the request's response
// type or the backend's error body, and that is turned into the caller's result.
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.BackendResponse
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.ResponseReader
import com.yandex.passport.common.network.SerializerPair
import com.yandex.strannik.internal.k.error.ApiException
import com.yandex.strannik.internal.network.ResponseParser
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.Request
import okhttp3.Response

interface BackendRequestFactory<P> {
    suspend fun createRequest(params: P): Request
}

fun interface BackendResponseTransformer<T, E> {
    fun transform(response: Response): NetworkResult<T, E>

    companion object {
        /** Reads the answer into T, or into the backend's error body when it reports an error. */
        fun <T> create(serializer: KSerializer<T>): BackendResponseTransformer<T, BackendResponse.ErrorResponse> =
            BackendResponseTransformer { response ->
                BackendParser.getInstance().parse(
                    SerializerPair(serializer, BackendResponse.ErrorResponse.serializer()),
                    ResponseReader.read(response)
                )
            }
    }
}

interface BackendResultTransformer<P, T, E, R> {
    fun transform(params: P, result: NetworkResult<T, E>): R
}

class BackendParser private constructor() {
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    /** An answer with "status": "error" or an "errors" list is the error body, any other the success body. */
    fun <T, E> parse(serializers: SerializerPair<T, E>, body: String): NetworkResult<T, E> {
        val element = json.parseToJsonElement(body).jsonObject
        return if (isError(element)) {
            NetworkResult.Failure(json.decodeFromJsonElement(serializers.errorSerializer, element))
        } else {
            NetworkResult.Success(json.decodeFromJsonElement(serializers.successSerializer, element))
        }
    }

    private fun isError(answer: JsonObject): Boolean =
        (answer["status"] as? JsonPrimitive)?.content == "error" || answer.containsKey("errors")

    companion object {
        private val instance = BackendParser()

        @JvmStatic
        fun getInstance(): BackendParser = instance
    }
}

object BackendErrors {
    /** Throws the exception for a backend error code: an invalid token is the network error, any other an API error. */
    @JvmStatic
    fun throwError(error: String): Nothing {
        ResponseParser.checkTokenInvalid(error)
        throw ApiException(error)
    }
}

fun throwBackendError(error: String): Nothing = BackendErrors.throwError(error)
