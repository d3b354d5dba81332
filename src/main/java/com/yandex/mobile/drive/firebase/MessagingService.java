/*
 * Handles Firebase push traffic: incoming messages and token refreshes. A message whose data has a
 * "yamp" key goes to the AppMetrica push processor. Any other message first sends its "details"
 * value as a local "PUSH_MSG" broadcast, then shows a notification whose title and body are picked
 * from the notification payload, then the data map, then defaults. A new token is kept in memory
 * and in shared preferences, and then startup identifiers are requested with a DeviceIdCallback
 * that wraps a SessionSyncAction.
 */
package com.yandex.mobile.drive.firebase;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.metrica.push.firebase.MetricaMessagingService;
import com.yandex.mobile.drive.R;

import app.drive.common.AnalyticsReporter;
import app.drive.common.AppPrefs;
import app.drive.common.DeviceIdCallback;
import app.drive.common.DriveSdkConfig;
import app.accounts.SessionSyncAction;
import app.internet.UserPreferences;
import app.notification.NotificationHelper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MessagingService extends FirebaseMessagingService {

    /**
     * Built with this service as its context; it both creates and shows every notification below.
     */
    public final NotificationHelper notificationHelper = new NotificationHelper(this);

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A null message fails the Kotlin null-parameter check, which throws, so the throw null
        // after it is never reached.
        if (remoteMessage == null) {
            Intrinsics.checkNotNullParameter(null, "remoteMessage");
            throw null;
        }

        Map<String, String> data = remoteMessage.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "remoteMessage.data");
        // Data with a "yamp" key is handed entirely to the metrica processor, and no broadcast or
        // local notification is made for it.
        if (data.containsKey("yamp")) {
            new MetricaMessagingService().processPush(this, remoteMessage);
        } else {
            String details = remoteMessage.getData().get("details");
            if (details != null) {
                // The broadcast stays inside the app process and goes out before the notification,
                // so listeners get the raw details even when title and body are empty.
                Intent msgDetailsIntent = new Intent("PUSH_MSG").putExtra("details", details);
                LocalBroadcastManager.getInstance(this).sendBroadcast(msgDetailsIntent);
            }

            // The title falls back in three stages: the notification title, then the data "title",
            // then the app name. For example, an empty notification title with data title "Hi"
            // gives "Hi"; with neither, the app name is used.
            String messageTitle = "";
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification != null) {
                messageTitle = notification.getTitle();
            }
            if (messageTitle == null) {
                messageTitle = "";
            }
            if (messageTitle.length() == 0) {
                Map<String, String> data2 = remoteMessage.getData();
                String data2Title = data2 != null ? data2.get("title") : null;
                if (data2Title != null) {
                    messageTitle = data2Title;
                } else {
                    messageTitle = getString(R.string.app_name);
                    Intrinsics.checkExpressionValueIsNotNull(messageTitle, "getString(R.string.app_name)");
                }
            }

            // The body falls back from the notification body to the data "body" and ends as "" if
            // both are missing, so the body is never null.
            String messageBody = "";
            RemoteMessage.Notification notification2 = remoteMessage.getNotification();
            if (notification2 != null) {
                messageBody = notification2.getBody();
            }
            if (messageBody == null) {
                messageBody = "";
            }
            if (messageBody.length() == 0) {
                messageBody = "";
                Map<String, String> data3 = remoteMessage.getData();
                if (data3 != null) {
                    String data3Body = data3.get("body");
                    if (data3Body != null) {
                        messageBody = data3Body;
                    }
                }
            }

            // Every message is shown with the same notification id, 1.
            notificationHelper.showNotification(1, notificationHelper.createNotification(messageTitle, messageBody));
        }
    }

    @Override
    public void onNewToken(String token) {
        if (token == null) {
            Intrinsics.checkNotNullParameter(null, "token");
            throw null;
        }

        super.onNewToken(token);

        // The token is stored both in the in-memory preference and, asynchronously through apply,
        // under the "pushToken" key.
        UserPreferences.pushToken = token;
        SharedPreferences.Editor editor = AppPrefs.INSTANCE.getPrefs().edit().putString("pushToken", token);
        if (editor != null) {
            editor.apply();
        }

        // The application must already be set in DriveSdkConfig; a null context fails before any
        // callback is installed.
        Application context = DriveSdkConfig.Companion.getApplication();
        SessionSyncAction syncAction = new SessionSyncAction(false);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // The callback is first stored in the static AnalyticsReporter field and then read back,
        // so other code that reads that field sees this newest callback. The request asks for the
        // uuid and device id keys.
        AnalyticsReporter.identifierCallback = new DeviceIdCallback(syncAction);
        IIdentifierCallback callback = AnalyticsReporter.identifierCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        YandexMetricaInternal.requestStartupIdentifiers(
                context,
                callback,
                kotlin.collections.CollectionsKt.listOf(new String[] {"yandex_mobile_metrica_uuid", "yandex_mobile_metrica_device_id"}));
    }

}
