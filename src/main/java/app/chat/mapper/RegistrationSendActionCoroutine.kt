/*
 * Runs a chat send request and reacts to its result. RegistrationSendActionCoroutine performs the
 * request, then switches to the main dispatcher and hands the tagged result to
 * SendActionCompletion. The completion logs out on a set flag and calls ChatDao.loadHistory for a
 * successful ApiResult. Every other case reports null to onResult.
 */
package app.chat.mapper

import app.api.performRequest
import app.drive.common.DriveSdkConfig
import app.api.ApiResult
import app.api.Tagged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SecretVersionDecoderSet
import kotlin.coroutines.Continuation

class RegistrationSendActionCoroutine(
  private val request: okhttp3.Request.Builder,
  private val flag: Boolean,
  private val secondFlag: Boolean,
  private val mode: Byte,
  private val parser: ((okhttp3.Response) -> Any?)?,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  val chatId: String,
  val onResult: (ApiResult<*>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) = run()

  suspend fun run() {
    // A null parser is replaced by SecretVersionDecoderSet.FIRST.
    val result: Tagged = performRequest(request, flag, secondFlag, mode, parser ?: SecretVersionDecoderSet.FIRST)

    // The completion, and so onResult, runs on the main dispatcher rather than in the context that
    // performed the request.
    withContext(Dispatchers.Main) {
      SendActionCompletion(this@RegistrationSendActionCoroutine, result).complete()
    }
  }
}

class SendActionCompletion(
  private val action: RegistrationSendActionCoroutine,
  private val result: Tagged
) {
  fun complete() {
    when {
      result.flag -> {
        DriveSdkConfig.logout()
      }
      else -> {

        // A non-null value of any other type makes this cast throw ClassCastException; null is
        // allowed and leads to onResult(null).
        val apiResult = result.value as ApiResult<*>?

        when {
          apiResult != null && apiResult.success -> {
            // On success the caller receives whatever loadHistory delivers rather than the send
            // result, because onResult is passed straight through.
            ChatDao.loadHistory(action.chatId, 0, action.onResult)
          }

          else -> {
            action.onResult(null)
          }
        }
      }
    }
  }
}
