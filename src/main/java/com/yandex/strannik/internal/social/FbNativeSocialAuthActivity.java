package com.yandex.strannik.internal.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.yandex.strannik.social.facebook.R;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.FacebookSdk;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

public class FbNativeSocialAuthActivity extends AppCompatActivity {
    public static final String TAG = FbNativeSocialAuthActivity.class.getSimpleName();

    public final com.facebook.CallbackManager callbackManager = new d_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        n.a(false);
        n.b(getApplication());

        // This registration runs on every create, including recreation, so results go through this
        // instance's callbackManager.
        q.b().a(callbackManager, new com.facebook.FacebookCallback<u>() {});

        // Login starts only on first creation. After recreation, the pending flow's result arrives
        // through onActivityResult instead of a second login starting.
        if (savedInstanceState == null) {
            List<String> permissions = Arrays.asList(getResources().getStringArray(R.array.passport_facebook_scopes));
            q.b().a();
            q.b().a(this, permissions);
        }
    }

    public static void finishCancelled(Activity activity) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public static void finishWithError(Activity activity, Exception exception) {
        Log.e(TAG, "Error native auth", exception);
        Intent data = new Intent();
        // The error travels as an extra while the code stays CANCELED, so callers tell errors from
        // plain cancels only by this extra.
        data.putExtra("exception", exception);
        activity.setResult(Activity.RESULT_CANCELED, data);
        activity.finish();
    }

    public static void finishWithToken(Activity activity, String socialToken, String applicationId) {
        Intent data = new Intent();
        data.putExtra("social-token", socialToken);
        data.putExtra("application-id", applicationId);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Callbacks on this instance win. The static lookup runs only when none matches, and
        // unmatched request codes are dropped silently.
        d_2.a callback = ((d_2) callbackManager).a.get(requestCode);
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            // Fall back to the callbacks registered statically for this request code
            d_2.a staticCallback = d_2.a(Integer.valueOf(requestCode));
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }
    }
}
