package app.chat.mapper

import app.drive.common.DriveSdkConfig
import app.api.ApiResult
import app.api.Tagged
import d.i.a.b.e.r.f
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SecretVersionDecoderSet

class SendActionAction(
  private val request: okhttp3.Request,
  private val flag: Boolean,
  private val secondFlag: Boolean,
  private val mode: Byte,
  private val parser: ((Any?) -> Any?)?,
  val chatId: String,
  val onResult: (Any?) -> Unit
) {
  /**
   * The request runs on the caller's dispatcher, and the completion then runs on the main thread.
   */
  suspend fun run() {
    // A null parser is replaced by SecretVersionDecoderSet.
    val result: Tagged = f.a(request, flag, secondFlag, mode, parser ?: SecretVersionDecoderSet)

    withContext(Dispatchers.Main) {
      SendActionCompletion(this@SendActionAction, result).complete()
    }
  }
}

class SendActionCompletion(
  private val action: SendActionAction,
  private val result: Tagged
) {
  fun complete() {
    when {
      // A set flag logs out, and onResult is not called.
      result.flag -> {
        DriveSdkConfig.logout()
      }
      else -> {

        val apiResult = result.value as ApiResult?

        when {
          // On success, onResult is handed to loadHistory instead of called here. A null or failed
          // result gives onResult(null).
          apiResult != null && apiResult.success -> {
            RegistrationApi.loadHistory(action.chatId, 0, action.onResult)
          }

          else -> {
            action.onResult(null)
          }
        }
      }
    }
  }
}
