/*
 * Decides what follows a video upload. A set flag logs out, and a successful ApiResult reports
 * true. A failure below three attempts reports an error and uploads again with the attempt count
 * raised by one. At three attempts it reports false and logs a final error.
 */
package app.chat.mapper

import app.drive.common.DriveSdkConfig
import app.api.ApiResult
import app.api.Tagged
import com.yandex.metrica.YandexMetrica

class VideoUploadRetryCompletion(
  private val retry: UploadAction,
  private val result: Tagged
) {
  fun complete() {

    when {
      result.flag -> { DriveSdkConfig.logout() }

      else -> {
        val apiResult = result.value as ApiResult<*>?

        when {
          apiResult != null && apiResult.success -> {
            retry.onResult(true)
          }

          else -> {

            when {
              // With attempts 0, 1 or 2, another upload runs carrying 1, 2 or 3; a result holding
              // 3 attempts stops retrying.
              retry.attempts < 3 -> {
                val error = Exception("Can't upload ${retry.videoName} video. Retry.")
                try {
                  YandexMetrica.reportError(error.message ?: "empty message", error)
                } catch (e: Throwable) {
                  // A failed report is ignored.
                }

                ChatDao.uploadFile(
                  retry.videoName, retry.videoFile, retry.attempts + 1, retry.onResult)
              }

              else -> {
                retry.onResult(false)

                val error = Exception("Can't upload ${retry.videoName} video after 3 attempts")
                try {
                  YandexMetrica.reportError(error.message ?: "empty message", error)
                } catch (e: Throwable) {
                  // A failed report is ignored.
                }
              }
            }
          }
        }
      }
    }
  }
}
