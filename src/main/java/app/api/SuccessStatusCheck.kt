package app.api

import okhttp3.Response

object SuccessStatusCheck : (f0) -> Boolean {
    /**
     * Only exactly 200 passes, so 201 or 204 return false.
     */
    override fun invoke(response: f0): Boolean = response.e == 200
}
