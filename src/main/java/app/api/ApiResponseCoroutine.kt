/*
 * Suspends until awaitResponse completes the call, passing the byte retry count as Int.
 */
package app.api

import okhttp3.Call

internal class ApiResponseCoroutine(private val call: Call, private val retryCount: Byte){
    suspend fun run(): Any?{
        return awaitResponse(call, retryCount.toInt())
    }
}
