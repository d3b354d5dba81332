// Stand-in for the passport SDK's accounts API as the newer version reaches it (SettingPayload.passportApi()), a
// sign-in service that is not rebuilt here. Its obfuscated members, named from their callers: n = take a passport
// push, g = the signed-in account, h = renew the passport's push subscription with the current token.
package settings

import android.os.Bundle
import com.yandex.strannik.api.PassportAccount

/** The passport's part of a push: the data of a push the passport sent, marked by its "passport" key. */
class PassportPushData(val data: Map<String, String>) {
    companion object {
        fun from(data: Map<String, String>): PassportPushData? =
            if (data.containsKey("passport")) PassportPushData(data) else null
    }
}

class PassportAccountsApi {

    /** The signed-in account, as the passport's sign-in sets it; none until then. */
    @Volatile
    var currentAccount: PassportAccount? = null

    /** Pushes the passport took (its own screens, missing here, would show them). */
    val takenPushes: MutableList<Bundle> = java.util.Collections.synchronizedList(mutableListOf())

    @Volatile
    var subscriptionRenewals: Int = 0
        private set

    suspend fun n(notificationData: PassportPushData, pushData: Bundle): Result<Boolean> {
        takenPushes.add(pushData)
        return Result.success(true)
    }

    suspend fun g(): Result<PassportAccount?> = Result.success(currentAccount)

    suspend fun h() {
        subscriptionRenewals++
    }
}

object SettingPayload {
    private val api = PassportAccountsApi()

    fun passportApi(): PassportAccountsApi = api
}
