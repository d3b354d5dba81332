/*
 * Drives MessagingService with a message that carries only data, then reads the notification that
 * Robolectric's NotificationManager recorded, including the intent saved inside its PendingIntent.
 * The second test starts Container directly with such an intent. It then scans what the Flutter
 * engine's Dart executor sent for a message typed payload.
 */
package com.yandex.mobile.drive.core.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.yandex.mobile.drive.Container;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Pushes in the newer version: an app push is shown in the notification bar, its tap opens Container, and Container
 * hands the push's details to the Flutter side.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void appPushIsShownAndOpensContainerWithItsDetails() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        Map<String, String> data = new HashMap<>();
        data.put("title", "Fine");
        data.put("body", "You have a new fine");
        data.put("details", "{\"tag\":\"fine\"}");
        // Title and body appear only in the data map, and the assertions below expect the
        // notification to use them.
        service.onMessageReceived(new RemoteMessage(data, null));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so one push must not produce two.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Fine", shadowOf(shown).getContentTitle().toString());
        assertEquals("You have a new fine", shadowOf(shown).getContentText().toString());
        // getSavedIntent exposes the intent wrapped in the content PendingIntent, so its target
        // and extra can be checked without firing it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Container.class.getName(), tap.getComponent().getClassName());
        assertEquals("{\"tag\":\"fine\"}", tap.getStringExtra("details"));
    }

    @Test
    public void tappedPushOpensContainerWhichHandsItsDetailsToFlutter() throws Exception {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), Container.class)
                .setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("details", "{\"tag\":\"fine\"}");
        ActivityController<Container> controller = Robolectric.buildActivity(Container.class, tap).setup();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject payload = null;
        // Each sent message pairs a channel with payload bytes; the bytes are decoded as UTF-8
        // JSON, and when several are typed payload, the last one wins.
        for (Pair<String, ByteBuffer> message : controller.get().getFlutterEngine().getDartExecutor().sent()) {
            JSONObject sent = new JSONObject(StandardCharsets.UTF_8.decode(message.getSecond()).toString());
            if ("payload".equals(sent.getString("type"))) {
                payload = sent.getJSONObject("data");
            }
        }
        // The activity is torn down before the assertions, so it is destroyed even when they fail.
        controller.pause().stop().destroy();
        assertNotNull(payload);
        assertEquals("fine", payload.getString("tag"));
    }
}
