package app.chat.mapper

import app.drive.common.DriveSdkConfig
import app.api.ApiResult
import app.api.Tagged

class ClearCompletion(
  private val call: ClearCall,
  private val result: Tagged
) {
  /**
   * A set flag logs out; otherwise no callback or logout follows.
   */
  fun complete() {
    when {
      result.flag -> DriveSdkConfig.logout()

      else -> {
        // The result is only checked for its type.
        val apiResult = result.value as ApiResult<*>?
      }
    }
  }
}
