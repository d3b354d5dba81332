package cr

import app.drive.common.DriveSdkConfig
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The metrica identifiers of this installation (the map SDK gets them too). */
object AppMetricaIds {

    class Ids(val deviceId: String, val uuid: String)

    /** The advertising id; none without the device's ad services. */
    @Volatile
    var adId: String? = null

    /** The identifiers, read off the main thread; null before the application is up. */
    suspend fun loadIds(): Ids? {
        val context = runCatching { DriveSdkConfig.companion.application }.getOrNull() ?: return null
        return withContext(Dispatchers.IO) {
            Ids(AppMetrica.getDeviceId(context), AppMetrica.getUuid(context))
        }
    }
}
