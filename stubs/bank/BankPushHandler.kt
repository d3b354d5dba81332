// Stand-in for the bank SDK's push entry (bank.BankPushHandler), an outside service: the bank's own pushes are shown by
// its screens, which are not rebuilt. It keeps what it is given: the settings of initialize, the pushes it takes
// (those the bank sent, marked by their "bank" key) and the token refreshes.
package bank

import android.content.Context
import com.yandex.bank.sdk.api.push.BankPushMessage

object BankPushHandler {

    @Volatile
    var passportUid: Long? = null
        private set

    @Volatile
    var useTestEnvironment: Boolean = false
        private set

    val handled: MutableList<BankPushMessage> = java.util.Collections.synchronizedList(mutableListOf())

    @Volatile
    var tokenRefreshes: Int = 0
        private set

    fun initialize(
        context: Context,
        clientId: String,
        passportUid: Long?,
        useTestEnvironment: Boolean,
        enableLogs: Boolean,
    ) {
        this.passportUid = passportUid
        this.useTestEnvironment = useTestEnvironment
    }

    fun handlePush(message: BankPushMessage): Boolean {
        if (!message.data.containsKey("bank")) return false
        handled.add(message)
        return true
    }

    suspend fun refreshPushToken() {
        tokenRefreshes++
    }
}
