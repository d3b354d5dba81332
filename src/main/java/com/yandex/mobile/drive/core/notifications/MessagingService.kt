/*
 * Receives push messages and routes each one to the passport handler, the bank handler, the Xiva
 * handler, the superclass or a locally built notification. On threads where ThreadUtils asks for
 * blocking, onMessageReceived tries the passport handler and then the bank handler, and dispatches
 * the message only if neither claims it. On other threads it dispatches at once and runs those two
 * handlers asynchronously afterwards. dispatchMessage feeds the shared events flow, then passes
 * pushes carrying "yamp" to the superclass and turns the rest into notifications. New tokens go to
 * the superclass, the token manager and the bank handler.
 */
package com.yandex.mobile.drive.core.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.yandex.bank.sdk.api.push.BankPushMessage
import com.yandex.mobile.drive.Container
import io.appmetrica.analytics.push.provider.firebase.AppMetricaMessagingService
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import kotlin.random.Random
import app.AppEnvironment
import app.AppEnvironmentType
import app.NotificationStrings
import app.appComponent
import bank.BankPushHandler
import design.NotificationIcons
import push.NotificationChannels
import push.PushEvent
import push.PushEventParser
import push.PushMessages
import push.PushPayload
import push.ThreadUtils
import push.XivaHandler
import settings.SettingPayload
import utils.lazyValue

class MessagingService : AppMetricaMessagingService() {

    private val xivaHandler = XivaHandler()
    /**
     * Resolved lazily, so appComponent(this) is first called only when onNewToken reads component.
     */
    private val componentHolder = lazyValue { appComponent(this).pushTokenManager() }
    private val component get() = componentHolder.value

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only in this branch can a claimed message skip dispatchMessage; the else branch always
        // dispatches, so a push may be both shown and handled.
        if (ThreadUtils.shouldRunBlocking()) {
            runBlocking {
                if (handlePassportMessage(remoteMessage) || handleYandexBankMessage(remoteMessage)) return@runBlocking
                dispatchMessage(remoteMessage)
            }
        } else {
            dispatchMessage(remoteMessage)
            // Passport and bank handlers run afterwards, without blocking delivery
            ThreadUtils.launchAsync {
                if (handlePassportMessage(remoteMessage)) return@launchAsync
                handleYandexBankMessage(remoteMessage)
            }
        }
    }

    @Suppress("MagicNumber")
    private suspend fun handlePassportMessage(message: RemoteMessage): Boolean {
        val passportNotificationData = PushMessages.passportData(message)
        val passportPushData = Bundle().apply {
            PushMessages.data(message).forEach { putString(it.key, it.value) }
        }
        // No passport data gives false, so handleYandexBankMessage runs next; a failed result is
        // rethrown, which in the blocking branch also skips dispatchMessage.
        passportNotificationData ?: return false
        val passportApi = SettingPayload.passportApi()
        return passportApi.n(passportNotificationData, passportPushData).getOrThrow()
    }

    @Suppress("MagicNumber")
    private suspend fun handleYandexBankMessage(message: RemoteMessage): Boolean {
        val context = applicationContext
        val accountManagerApi = SettingPayload.passportApi()
        // getOrNull turns a failed lookup into a null uid, so the bank handler is still
        // initialized, just without a user.
        val account = accountManagerApi.g().getOrNull()
        val uid = account?.uid?.value

        // Initialization runs again on every message, picking up the current uid and environment
        // each time.
        BankPushHandler.initialize(
            context = context,
            clientId = "drive",
            passportUid = uid,
            useTestEnvironment = AppEnvironment.type == AppEnvironmentType.Testing,
            enableLogs = false
        )

        val data = PushMessages.data(message)
        val bankMessage = BankPushMessage(data)
        return BankPushHandler.handlePush(bankMessage)
    }

    private fun dispatchMessage(message: RemoteMessage) {
        val data = PushMessages.data(message)
        // Only pushes without "yamp" tell the Xiva handler it is the sole consumer.
        val isCtpPush = data.containsKey("yamp")
        dispatchXivaEvent(data, !isCtpPush)
        if (isCtpPush) {
            super.onMessageReceived(message)
        } else {
            showNotification(data)
        }
    }

    private fun dispatchXivaEvent(remoteData: Map<String, String>, xivaOnly: Boolean) {
        xivaHandler.handle(remoteData, xivaOnly)
        // Events are emitted only when details exist and the parser returns an event; anything
        // else is skipped silently.
        val eventPayload: String? = PushPayload(remoteData).details()
        if (eventPayload != null) {
            val event = PushEventParser.parse(eventPayload)
            if (event != null) {
                mutableEvents.tryEmit(event)
            }
        }
    }

    @Suppress("NestedBlockDepth")
    private fun showNotification(remoteData: Map<String, String>) {
        val notificationManager = NotificationChannels.notificationManager(context = this)
        // Without a manager the notification is dropped, though the Xiva event was already
        // dispatched.
        if (notificationManager == null) {
            return
        }

        val payload = PushPayload(remoteData)
        var title = payload.title()
        if (title == null) {
            title = getString(NotificationStrings.notificationTitle)
        }
        var text = payload.text()
        if (text == null) {
            text = ""
        }
        // The same string serves as channel id here and as channel name below.
        val channelId = getString(NotificationStrings.notificationChannel)

        // The details and the Xiva extras travel to Container as intent extras.
        val bundle = Bundle()
        payload.details()?.let { data ->
            bundle.putString("details", data)
        }

        xivaHandler.fillExtras(remoteData, bundle)

        val launchIntent = Intent(this, Container::class.java).apply {
            // An existing Container activity is brought forward instead of being stacked again.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtras(bundle)
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // A random request code keeps each PendingIntent distinct, so tapping an older
        // notification still delivers its own extras.
        val launchAppIntent = PendingIntent.getActivity(
            this,
            Random.nextInt(),
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(NotificationIcons.small)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(text)
            )
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setContentText(text)
            .setContentTitle(title)
            .setCategory(Notification.CATEGORY_EVENT)
            .setContentIntent(launchAppIntent)

        val notification = builder.build()

        val channelName = getString(NotificationStrings.notificationChannel)
        // The channel must exist before notify, or Android 8+ does not show the notification.
        NotificationChannels.ensureChannel(notificationManager, context = this, channelName)

        // The id falls in 3 to Int.MAX_VALUE - 1, so each push adds a notification instead of
        // replacing an earlier one.
        val notificationTag = Random.nextInt(3, Int.MAX_VALUE)
        notificationManager.notify(
            notificationTag,
            notification
        )
    }

    /**
     * The token goes to the superclass and the token manager synchronously; the bank and passport
     * calls follow in the same blocking-or-async pattern as onMessageReceived.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        component.updateToken(token)

        if (ThreadUtils.shouldRunBlocking()) {
            runBlocking {
                BankPushHandler.refreshPushToken()

                val accountManagerApi = SettingPayload.passportApi()
                accountManagerApi.h()
            }
        } else {
            ThreadUtils.launchAsync {
                BankPushHandler.refreshPushToken()

                val accountManagerApi = SettingPayload.passportApi()
                accountManagerApi.h()
            }
        }
    }

    companion object {

        /**
         * Shared by all instances; with no replay, events emitted while nothing collects are lost,
         * and a slow collector keeps only the newest pending one.
         */
        private val mutableEvents = MutableSharedFlow<PushEvent>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        val events: SharedFlow<PushEvent> = mutableEvents
    }
}
