/*
 * Starts ClientContainer, pushes a ListeningScreen onto it, feeds a RemoteMessage to
 * MessagingService, and checks both the intent the screen records and the notification Robolectric
 * holds. The second test sends data with a yamp key and expects neither. The controller is kept in
 * a field so that the After method can destroy it however a test ends.
 */
package com.yandex.mobile.drive.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.yandex.mobile.drive.ClientContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;

/** A push reaches the open screens as PUSH_MSG and is shown in the notification bar. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    /** A screen on the launcher's stack that keeps the intents handed to it. */
    static final class ListeningScreen extends BaseScreen {
        final List<Intent> received = new ArrayList<>();
        final View view;

        ListeningScreen(ScreenActivity activity) {
            super(activity);
            // The view is created once and returned by every getView call.
            view = new View(activity);
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public boolean handleIntent(Intent intent) {
            received.add(intent);
            return false;
        }
    }

    /**
     * Null until a test launches; closeLauncher checks for that.
     */
    private ActivityController<ClientContainer> launcher;

    /** Starts the launcher as the system would and puts a listening screen on its stack. */
    private ListeningScreen launchWithListeningScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launcher = Robolectric.buildActivity(ClientContainer.class, launch).setup();
        // The looper is idled after setup and again after showScreen, so the work each step posts
        // has run before the push arrives.
        shadowOf(Looper.getMainLooper()).idle();
        ListeningScreen screen = new ListeningScreen(launcher.get());
        launcher.get().showScreen(screen, false);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The launcher's receivers live in the process-wide LocalBroadcastManager: let it unregister them. */
    @After
    public void closeLauncher() {
        if (launcher != null) {
            // pause, stop and destroy follow the lifecycle order an activity must go through.
            launcher.pause().stop().destroy();
        }
    }

    @Test
    public void pushIsBroadcastToScreensAndNotified() {
        ListeningScreen screen = launchWithListeningScreen();

        MessagingService service = Robolectric.setupService(MessagingService.class);
        // This message carries a notification part as well as the details entry, unlike the
        // data-only message in the other test.
        service.onMessageReceived(new RemoteMessage(
                Collections.singletonMap("details", "{\"tag\":\"fine\"}"),
                new RemoteMessage.Notification("Fine", "You have a new fine")));
        shadowOf(Looper.getMainLooper()).idle();

        // Launchers that other test classes left open forward it too: at least once.
        assertFalse(screen.received.isEmpty());
        assertEquals("PUSH_MSG", screen.received.get(0).getAction());
        assertEquals("{\"tag\":\"fine\"}", screen.received.get(0).getStringExtra("details"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shadow = shadowOf(manager);
        // The notification is looked up under id 1, the id the service is expected to post under.
        Notification shown = shadow.getNotification(1);
        assertEquals("Fine", shadowOf(shown).getContentTitle().toString());
        assertEquals("You have a new fine", shadowOf(shown).getContentText().toString());
        assertEquals("Yandex.Drive", shown.getChannelId());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The tap intent targets ClientContainer, the same class the test launched.
        assertEquals(ClientContainer.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void metricaPushGetsNoBroadcastNorNotification() {
        ListeningScreen screen = launchWithListeningScreen();

        MessagingService service = Robolectric.setupService(MessagingService.class);
        java.util.Map<String, String> data = new java.util.HashMap<>();
        // With a yamp entry present, the service is expected to skip both steps: the screen's list
        // stays empty and nothing is posted.
        data.put("yamp", "1");
        data.put("details", "x");
        service.onMessageReceived(new RemoteMessage(data, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.received.isEmpty());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}
