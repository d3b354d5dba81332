/*
 * Runs SendAuthToTrackActivity against the sign-in server held by the JobHost rule. An account is
 * created on that server and signed in through the client's provider call. The activity is then
 * started with a track link to the same server and awaited until it finishes, and its result code
 * shows whether the track was authorized.
 */
package com.yandex.passport.internal.ui.authwithtrack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.yandex.strannik.api.Passport;
import com.yandex.strannik.api.UserCredentials;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.client.PassportClient;
import com.yandex.strannik.internal.provider.ProviderContract;
import com.yandex.strannik.internal.provider.ProviderResult;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.JobHost;

/** The newer sign-in SDK's screen that authorizes another device's sign-in track with an account of this device. */
@RunWith(RobolectricTestRunner.class)
public class SendAuthToTrackActivityTest {
    @Rule
    public final JobHost host = new JobHost().withSignIn();

    /** Signs the account in on this device, as the SDK's sign-in does; its uid. */
    private long signedIn(String login) throws Exception {
        // The account is created on the rule's server first, so that the credentials written below
        // can be checked there.
        long uid = host.signIn.createAccount(login, "secret", "Anna", "Petrova");
        Context context = RuntimeEnvironment.getApplication();
        // UserCredentials is rebuilt from a parcel written field by field: login, password and
        // environment id, in the order createFromParcel reads them. The position is rewound to 0
        // before reading, and the parcel is recycled afterwards.
        Parcel parcel = Parcel.obtain();
        parcel.writeString(login);
        parcel.writeString("secret");
        parcel.writeInt(Environment.PRODUCTION.id);
        parcel.setDataPosition(0);
        UserCredentials credentials = UserCredentials.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Bundle extras = new Bundle();
        extras.putParcelable("passport-user-credentials", credentials);
        PassportClient client = (PassportClient) Passport.createPassportApi(context);
        new ProviderResult(client.providerClient.call(ProviderContract.Method.AuthorizeByUserCredentials, extras)).throwIfUnknown();
        return uid;
    }

    /** The screen for the link of the track, with the account; its result code once it has finished. */
    private int authorize(long uid, String trackId) {
        // The link points at the rule's server and carries the track id as its query parameter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendAuthToTrackActivity.class)
                .putExtra("uri", "http://127.0.0.1:" + host.signIn.getPort() + "/?track_id=" + trackId)
                .putExtra("uid", uid)
                .putExtra("environment", Environment.PRODUCTION.id);
        Activity activity = Robolectric.buildActivity(SendAuthToTrackActivity.class, intent).setup().get();
        // The test waits until the activity has called finish before reading its result code.
        JobHost.waitFor(activity::isFinishing);
        return shadowOf(activity).getResultCode();
    }

    @Test
    public void anotherDevicesTrackIsAuthorizedOnTheServer() throws Exception {
        long uid = signedIn("anna");
        // the other device's sign-in track, opened on the server
        okhttp3.Request start = new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + host.signIn.getPort() + "/1/bundle/mobile/start/")
                .post(new okhttp3.FormBody.Builder().add("login", "anna").build())
                .build();
        String trackId;
        // The start request opens a track for the same login, and the track id is read from the
        // JSON reply; try-with-resources closes the response.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(start).execute()) {
            trackId = new JSONObject(response.body().string()).getString("track_id");
        }

        assertEquals(Activity.RESULT_OK, authorize(uid, trackId));
    }

    @Test
    public void anUnknownTrackFinishesCancelled() throws Exception {
        long uid = signedIn("anna");

        // A track id the server never issued is expected to end with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, authorize(uid, "track-of-nobody"));
    }
}
