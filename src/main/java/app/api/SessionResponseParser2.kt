package app.api

import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Session
import p1.f0

object SessionResponseParser2 : (f0) -> Any? {
  override fun invoke (httpResponse: f0): Any? {

    // Response bodies are encrypted; the header names the key version
    val result = if (httpResponse.e_3 < 200 || httpResponse.e_3 > 299) {
      val bytes = CoreService.instance.decryptor.decrypt(
          d.i.a.b.e.r.f.a(httpResponse),
          httpResponse.g.a("SecretVersion"))
      // A status below 200 or above 299 is decoded as Error and wrapped as a failure that keeps
      // the status.
      ApiResult.factory.failure(
          bytes?.let {
            try {
              val settings = d.k.b0.d_2.b()
              settings.e = true
              settings.d_4 = false
              // A body that cannot be parsed becomes a null value rather than an exception.
              d.k.m.a(settings.a(), it, Error::class.java)
            } catch (e: Exception) {
              null
            }
          },
          httpResponse.e_3)
    } else {
      val bytes = CoreService.instance.decryptor.decrypt(
          d.i.a.b.e.r.f.a(httpResponse),
          httpResponse.g.a("SecretVersion"))
      // A 2xx response whose body fails to decrypt or parse still counts as a success, with a null
      // value.
      ApiResult.factory.success(
          bytes?.let {
            try {
              val settings = d.k.b0.d_2.b()
              settings.e = true
              settings.d_4 = false
              d.k.m.a(settings.a(), it, Session::class.java)
            } catch (e: Exception) {
              null
            }
          },
          httpResponse.e_3)
    }

    (result.value as Session?)?.let { it.car?.linkModel(it.models)}
    return result
  }
}
