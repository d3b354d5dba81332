package errorreporting

import com.yandex.metrica.YandexMetrica

/**
 * Non-fatal errors of the newer version: reported to metrica as errors under their message.
 */
object ErrorReporter {

    fun report(error: Throwable) {
        YandexMetrica.reportError(error.message ?: error.javaClass.name, error)
    }
}
