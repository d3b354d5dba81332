package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.Actions;

import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.chat.bubble2.ChatScreen;
import app.chat.bubble2.ChatScreenJobTest;

/**
 * Photographing the passport's two pages for the registration chat. The chat's action opens the scan
 * screen; each shot the camera delivers is saved and confirmed, and after the second page the photos go back to
 * the chat, which posts them, and the server moves on to the selfie.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    /** The pages shot as the camera delivers them (a small JPEG each), each confirmed with the screen's OK. */
    public static void shoot(ScanScreen scan, int pages) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        for (int page = 0; page < pages; page++) {
            scan.onPicture(out.toByteArray());
            int saved = page + 1;
            JobHost.waitFor(() -> scan.savedPaths.size() == saved && scan.view.findViewById(R.id.photoOk).isShown());
            // Robolectric's device has no camera that the camera library can open: the user closes its error alert
            if (scan.getActivity().getAlertDialog().isVisible()) {
                JobHost.tapAlertButton(scan.getActivity(), R.string.common_ok);
            }
            JobHost.tap(scan.view.findViewById(R.id.photoOk));
        }
    }

    @Test
    public void twoPagesGoToTheChat() throws Exception {
        ChatScreenJobTest.openRegistrationChat(host.registeredAccount("key-scan"), "key-scan");
        ChatScreen chat = (ChatScreen) JobHost.top();
        Actions actions = chat.getView().findViewById(ViewIds.actions);
        JobHost.waitFor(() -> actions.getAction() != null);
        JobHost.tap(actions.findViewById(ViewIds.text));
        JobHost.waitFor(() -> JobHost.top() instanceof ScanScreen);
        ScanScreen scan = (ScanScreen) JobHost.top();
        // the FFmpeg binary that records the documents' videos is loaded with the screen
        assertNotNull(VideoQueue.ffmpeg);
        assertEquals(View.VISIBLE, scan.view.findViewById(R.id.cameraGroup).getVisibility());

        shoot(scan, 2);
        JobHost.waitFor(() -> actions.getAction() != null && "passport_selfie".equals(actions.getAction().type));

        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof ChatScreen);
        assertEquals("passport_selfie", actions.getAction().type);
    }
}
