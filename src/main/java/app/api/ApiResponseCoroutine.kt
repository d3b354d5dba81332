package app.api

import okhttp3.Call

internal class ApiResponseCoroutine(private val call: f, private val retryCount: Byte){
    /**
     * Suspends until awaitResponse finishes, passing retryCount through unchanged.
     */
    suspend fun run(): Any?{
        return ViewUtils.awaitResponse(call, retryCount)
    }
}
