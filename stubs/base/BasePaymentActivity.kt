// Stand-in for the Plus Pay UI's missing payment activity base: an activity that runs one payment for the
// SDK instance that started it, taking its parts from that instance's Koin (PaymentKoin, by the id the
// intent carries), and hands its result back to the caller in the result intent under its result key. The
// intent (Starter) carries the arguments, the Koin id, the result the caller gets if the activity ends
// without one, whether a result is to be sent at all, and whether the screen change is animated.
package base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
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
    private val themeRes: Int,
    val paymentType: PaymentType,
) : AppCompatActivity(), KoinComponent {

    abstract val resultKey: String

    abstract fun UiConfig.mapConfig(): PaymentConfig

    @Suppress("UNCHECKED_CAST")
    val arguments: A by lazy { IntentCompat.getParcelableExtra(intent, EXTRA_ARGUMENTS, Parcelable::class.java) as A }

    override fun getKoin(): Koin = PaymentKoin[intent.getStringExtra(EXTRA_KOIN_ID).orEmpty()]

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(themeRes)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_SEND_RESULT, true)) {
            val default = IntentCompat.getParcelableExtra(intent, EXTRA_DEFAULT_RESULT, Parcelable::class.java)
            setResult(Activity.RESULT_CANCELED, Intent().putExtra(resultKey, default))
        }
        setContentView(UiConfig.mapConfig().screen(this))
        if (!intent.getBooleanExtra(EXTRA_WITH_ANIMATION, true)) overridePendingTransition(0, 0)
    }

    fun deliverResult(resultCode: Int, result: R) {
        if (intent.getBooleanExtra(EXTRA_SEND_RESULT, true)) {
            setResult(resultCode, Intent().putExtra(resultKey, result))
        }
    }

    override fun finish() {
        super.finish()
        if (!intent.getBooleanExtra(EXTRA_WITH_ANIMATION, true)) overridePendingTransition(0, 0)
    }

    open class Starter<A : Parcelable, R : Parcelable>(
        private val context: Context,
        private val koinId: String,
        private val target: Class<out BasePaymentActivity<A, R>>,
        private val defaultResult: R,
        private val sendResultNeeded: Boolean,
        val resultKey: String,
        private val withAnimation: Boolean,
    ) {
        fun intent(arguments: A): Intent = Intent(context, target)
            .putExtra(EXTRA_ARGUMENTS, arguments)
            .putExtra(EXTRA_KOIN_ID, koinId)
            .putExtra(EXTRA_DEFAULT_RESULT, defaultResult)
            .putExtra(EXTRA_SEND_RESULT, sendResultNeeded)
            .putExtra(EXTRA_WITH_ANIMATION, withAnimation)
    }

    private companion object {
        const val EXTRA_ARGUMENTS = "payment.arguments"
        const val EXTRA_KOIN_ID = "payment.koinId"
        const val EXTRA_DEFAULT_RESULT = "payment.defaultResult"
        const val EXTRA_SEND_RESULT = "payment.sendResult"
        const val EXTRA_WITH_ANIMATION = "payment.withAnimation"
    }
}
