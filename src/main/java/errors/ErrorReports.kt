package errors

import com.yandex.metrica.YandexMetrica

/** Sends this failure to the error reports; a failure to report is dropped. */
fun Throwable.report() {
    try {
        YandexMetrica.reportError(message ?: "empty message", this)
    } catch (ignored: Throwable) {
    }
}
