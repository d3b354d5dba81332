package push

import com.google.firebase.messaging.RemoteMessage
import settings.PassportPushData

object PushMessages {

    fun data(message: RemoteMessage): Map<String, String> = message.data ?: emptyMap()

    /** The passport's part of a push: present only in a push the passport sent. */
    fun passportData(message: RemoteMessage): PassportPushData? = PassportPushData.from(data(message))
}
