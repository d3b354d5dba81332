/*
 * Decrypts a response and parses it into an ApiResult. Statuses outside 200 to 299 give a failure
 * with an Error, and other statuses give a success with a Session; both keep the status code.
 * Afterwards, if the value has a car, that car is linked to the value's models.
 */
package app.api

import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Session
import okhttp3.Response

object SessionResponseParser2 : (okhttp3.Response) -> Any? {
  override fun invoke (httpResponse: okhttp3.Response): Any? {

    // Response bodies are encrypted; the header names the key version
    val result = if (httpResponse.code < 200 || httpResponse.code > 299) {
      val bytes = CoreService.instance.decryptor.decrypt(
          d.i.a.b.e.r.f.a(httpResponse),
          httpResponse.header("SecretVersion"))
      ApiResult.factory.failure(
          bytes?.let {
            try {
              val settings = com.jsoniter.spi.Config.Builder()
              settings.omitDefaultValue(true)
              settings.escapeUnicode(false)
              com.jsoniter.JsonIterator.deserialize(settings.build(), it, Error::class.java)
            } catch (e: Exception) {
              // Deserialization exceptions are caught, so the result has a null payload but the
              // real status code.
              null
            }
          },
          httpResponse.code)
    } else {
      val bytes = CoreService.instance.decryptor.decrypt(
          d.i.a.b.e.r.f.a(httpResponse),
          httpResponse.header("SecretVersion"))
      ApiResult.factory.success(
          bytes?.let {
            try {
              val settings = com.jsoniter.spi.Config.Builder()
              settings.omitDefaultValue(true)
              settings.escapeUnicode(false)
              com.jsoniter.JsonIterator.deserialize(settings.build(), it, Session::class.java)
            } catch (e: Exception) {
              null
            }
          },
          httpResponse.code)
    }

    // Skipped when the value or its car is null; otherwise linkModel receives the same value's
    // models.
    result.value?.let { it.car?.linkModel(it.models)}
    return result
  }
}
