// Stand-in for the AppMetrica push SDK's messaging service (io.appmetrica.analytics.push.provider.firebase
// .AppMetricaMessagingService), an outside service: a campaign push ("yamp") it is handed goes to the push SDK's
// stand-in handler (com.yandex.metrica.push.firebase.MetricaMessagingService), which reports it.
package io.appmetrica.analytics.push.provider.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService

open class AppMetricaMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MetricaMessagingService().processPush(this, remoteMessage)
    }
}
