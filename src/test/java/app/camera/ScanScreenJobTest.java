package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.yandex.mobile.drive.ChatResetReceiver;
import com.yandex.mobile.drive.ClientContainer;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.Actions;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ViewIds;
import app.chat.bubble2.ChatScreen;
import app.drive.common.AppPrefs;
import app.main.JobSteps;
import stub.api.ApiState;
import stub.api.ApiStubServer;

/**
 * Job 7: photographing the passport's two pages for the registration chat. The chat's action opens the scan
 * screen; each shot the camera delivers is saved and confirmed, and after the second page the photos go back to
 * the chat, which posts them, and the server moves on to the selfie.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanScreenJobTest {
    private ApiStubServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiStubServer().start();
    }

    @After
    public void tearDown() {
        api.stop();
        JobSteps.reset();
    }

    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void twoPagesGoToTheChat() throws Exception {
        ApiState.Account account = api.state.account("key-scan");
        account.phone = "+79161234567";
        account.phoneVerified = true;
        account.email = "lev@example.com";
        account.emailVerified = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ClientContainer activity = JobSteps.launch();
        AppPrefs.INSTANCE.setSessionKey("key-scan");
        activity.sendBroadcast(new Intent(activity, ChatResetReceiver.class));
        JobSteps.waitFor(() -> account.chats.containsKey("registration"));
        JobSteps.receiveSession(activity, "key-scan");
        ChatScreen chat = (ChatScreen) JobSteps.top();
        Actions actions = chat.getView().findViewById(ViewIds.actions);
        JobSteps.waitFor(() -> actions.getAction() != null);
        actions.findViewById(ViewIds.text).performClick();
        JobSteps.waitFor(() -> JobSteps.top() instanceof ScanScreen);
        ScanScreen scan = (ScanScreen) JobSteps.top();
        // the FFmpeg binary that records the documents' videos is loaded with the screen
        assertNotNull(VideoQueue.ffmpeg);
        assertEquals(View.VISIBLE, scan.view.findViewById(R.id.cameraGroup).getVisibility());

        for (int page = 0; page < 2; page++) {
            // what the camera hands over when the user takes the shot
            scan.onPicture(jpeg());
            int saved = page + 1;
            JobSteps.waitFor(() -> scan.savedPaths.size() == saved);
            assertEquals(saved, scan.savedPaths.size());
            scan.view.findViewById(R.id.photoOk).performClick();
        }
        JobSteps.waitFor(() -> actions.getAction() != null && "passport_selfie".equals(actions.getAction().type));

        assertTrue(String.valueOf(JobSteps.top()), JobSteps.top() instanceof ChatScreen);
        assertEquals("passport_selfie", actions.getAction().type);
    }
}
