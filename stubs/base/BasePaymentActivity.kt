// Stand-in for the Plus Pay UI's missing payment activity base: an activity that runs one payment for the
// SDK instance that started it (ResultIntentActivity: the instance's id, the arguments and the result handed
// back), taking its parts from that instance's Koin (PaymentKoin, by the id the intent carries), shown with
// the screen its UI configuration gives. The intent is built by Starter.
package base

import android.content.Context
import android.os.Parcelable
import android.view.View
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import payment.PaymentType
import paymentconfig.PaymentConfig
import uiconfig.UiConfig

/** The Koin of each SDK instance, under the id that its payment activities' intents carry. */
object PaymentKoin {
    private val instances = ConcurrentHashMap<String, Koin>()

    fun register(koinId: String, koin: Koin) {
        instances[koinId] = koin
    }

    fun unregister(koinId: String) {
        instances.remove(koinId)
    }

    operator fun get(koinId: String): Koin =
        instances[koinId] ?: throw IllegalStateException("No Plus Pay instance is registered under $koinId")
}

abstract class BasePaymentActivity<A : Parcelable, R : Parcelable>(
    themeRes: Int,
    val paymentType: PaymentType,
) : ResultIntentActivity<A, R>(themeRes), KoinComponent {

    abstract val resultKey: String

    abstract fun UiConfig.mapConfig(): PaymentConfig

    val arguments: A
        get() = intentArguments

    override fun getKoin(): Koin = PaymentKoin[instanceId]

    override fun resultExtraKey(): String = resultKey

    override fun screen(): View = UiConfig.mapConfig().screen(this)

    fun deliverResult(resultCode: Int, result: R) {
        handBack(resultCode, result)
    }

    open class Starter<A : Parcelable, R : Parcelable>(
        context: Context,
        koinId: String,
        target: Class<out BasePaymentActivity<A, R>>,
        defaultResult: R,
        sendResultNeeded: Boolean,
        resultKey: String,
        withAnimation: Boolean,
    ) : ResultIntentActivity.IntentBuilder<A, R>(
        context, koinId, target, defaultResult, sendResultNeeded, resultKey, withAnimation,
    )
}
