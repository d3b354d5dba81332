package app.chat.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.yandex.mobile.drive.R;

import java.io.OutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import app.JobHost;
import app.ScreenActivity;
import app.chat.ChatBubbles;
import app.chat.DeviceGallery;
import app.chat.bubble.MessageBubble;
import app.resources.StringRes;
import app.support.chat.ChatScreenFactoryJobTest;
import app.trip.list.HistoryScreen;
import chat.menu.ChatScreenImpl;
import stub.api.ApiState;

/**
 * Attaching to a support chat. The chat's attach button offers image, video, gallery and ride. "Add a
 * photo" opens the camera on a file of the app's file provider; the shot is sent, shows once as the user's,
 * and is uploaded once the server has taken the message. "Ride" opens the trip history to pick the trip to send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGallery.class)
public class AttachmentPickerPresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void photoIsShotSentAndUploadedAndRideOpensTheTrips() throws Exception {
        ApiState.Account account = host.registeredAccount("key-attach");
        account.flags.put("enable_new_support_chat", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(DeviceGallery.Store.class, "media");
        // as on a device, the public folders (Pictures ...) lie in the external storage
        java.nio.file.Path storage = RuntimeEnvironment.getTempDirectory().create("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        ChatScreenImpl chat = ChatScreenFactoryJobTest.openSupportChat("key-attach");
        ScreenActivity activity = chat.getActivity();

        JobHost.tap(chat.view.findViewById(R.id.attach));
        JobHost.tapAlertButton(activity, StringRes.attachment_add_image);
        JobHost.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.yandex.mobile.drive.fileprovider", output.getAuthority());
        // the camera writes its shot into the file the uri names, and answers
        try (OutputStream out = new java.io.FileOutputStream(storage.resolve("Pictures/Yandex.Drive/" + output.getLastPathSegment()).toFile())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        String history = "/support_api/chat/history?chat_id=" + chat.chatInfo.chatId.value;
        JobHost.waitFor(() -> {
            JSONObject sent = host.call("key-attach", "GET", history, "").optJSONArray("messages").optJSONObject(0);
            return sent != null && "media_resources".equals(sent.optString("type")) && !sent.optJSONArray("content_types").isNull(0);
        });
        // the chat shows what the server echoes on its next answer
        JobHost.waitFor(() -> !ChatBubbles.of(chat.view, MessageBubble.MediaBubble.class).isEmpty());
        List<MessageBubble.MediaBubble> photos = ChatBubbles.of(chat.view, MessageBubble.MediaBubble.class);
        assertEquals("the photos: " + photos, 1, photos.size());
        assertTrue("the photo shows as support's", photos.get(0).getMeta().fromUser);

        JobHost.tap(chat.view.findViewById(R.id.attach));
        JobHost.tapAlertButton(activity, StringRes.attachment_ride);
        JobHost.waitFor(() -> JobHost.top() instanceof HistoryScreen);
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof HistoryScreen);
    }
}
