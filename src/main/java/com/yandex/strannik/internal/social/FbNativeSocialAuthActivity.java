/*
 * Runs a Facebook native login and turns its outcome into this activity's result. onCreate
 * registers a FacebookCallback with the callback manager, then starts the login. The SDK's
 * activity result arrives in onActivityResult, which forwards it to the manager so that the
 * callback fires. Each callback branch then calls one of the static finish helpers, which set the
 * result and close the activity.
 */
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

    public final com.facebook.CallbackManager callbackManager = new CallbackManagerImpl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(getApplication());

        LoginManager.getInstance().registerCallback(callbackManager, new com.facebook.FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                finishWithToken(FbNativeSocialAuthActivity.this, result.getAccessToken().getToken(), result.getAccessToken().getApplicationId());
            }

            @Override
            public void onCancel() {
                finishCancelled(FbNativeSocialAuthActivity.this);
            }

            @Override
            public void onError(com.facebook.FacebookException error) {
                finishWithError(FbNativeSocialAuthActivity.this, error);
            }
        });

        // Login starts only on first creation, so a recreated activity waits for the pending
        // result instead of launching a second login. Logging out first drops any current Facebook
        // session before requesting the scopes listed in the passport_facebook_scopes array.
        if (savedInstanceState == null) {
            List<String> permissions = Arrays.asList(getResources().getStringArray(R.array.passport_facebook_scopes));
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, permissions);
        }
    }

    public static void finishCancelled(Activity activity) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    /**
     * Errors also end with RESULT_CANCELED and are told apart from a plain cancel only by the
     * exception extra.
     */
    public static void finishWithError(Activity activity, Exception exception) {
        Log.e(TAG, "Error native auth", exception);
        Intent data = new Intent();
        data.putExtra("exception", exception);
        activity.setResult(Activity.RESULT_CANCELED, data);
        activity.finish();
    }

    /**
     * Success is the only path that returns RESULT_OK; it carries the access token and its
     * application id as the social-token and application-id extras.
     */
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
        // Without this forward the registered FacebookCallback never runs, so none of the finish
        // helpers would be called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
