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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.JobHost;
import app.ViewIds;
import app.chat.bubble2.ChatScreen;
import app.drive.common.AppPrefs;
import stub.api.ApiState;

/**
 * Job 7: photographing the passport's two pages for the registration chat. The chat's action opens the scan
 * screen; each shot the camera delivers is saved and confirmed, and after the second page the photos go back to
 * the chat, which posts them, and the server moves on to the selfie.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void twoPagesGoToTheChat() throws Exception {
        ApiState.Account account = host.server.state.account("key-scan");
        account.phone = "+79161234567";
        account.phoneVerified = true;
        account.email = "lev@example.com";
        account.emailVerified = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ClientContainer activity = JobHost.launch();
        AppPrefs.INSTANCE.setSessionKey("key-scan");
        activity.sendBroadcast(new Intent(activity, ChatResetReceiver.class));
        JobHost.waitFor(() -> account.chats.containsKey("registration"));
        JobHost.receiveSession(activity, "key-scan");
        ChatScreen chat = (ChatScreen) JobHost.top();
        Actions actions = chat.getView().findViewById(ViewIds.actions);
        JobHost.waitFor(() -> actions.getAction() != null);
        actions.findViewById(ViewIds.text).performClick();
        JobHost.waitFor(() -> JobHost.top() instanceof ScanScreen);
        ScanScreen scan = (ScanScreen) JobHost.top();
        // the FFmpeg binary that records the documents' videos is loaded with the screen
        assertNotNull(VideoQueue.ffmpeg);
        assertEquals(View.VISIBLE, scan.view.findViewById(R.id.cameraGroup).getVisibility());

        for (int page = 0; page < 2; page++) {
            // what the camera hands over when the user takes the shot
            scan.onPicture(jpeg());
            int saved = page + 1;
            JobHost.waitFor(() -> scan.savedPaths.size() == saved);
            assertEquals(saved, scan.savedPaths.size());
            scan.view.findViewById(R.id.photoOk).performClick();
        }
        JobHost.waitFor(() -> actions.getAction() != null && "passport_selfie".equals(actions.getAction().type));

        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof ChatScreen);
        assertEquals("passport_selfie", actions.getAction().type);
    }
}
