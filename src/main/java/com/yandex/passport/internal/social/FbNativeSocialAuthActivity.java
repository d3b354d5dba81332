/*
 * Runs a native Facebook login and returns its outcome to the calling activity as an activity
 * result. onCreate registers a callback with the shared LoginManager, then on first creation
 * starts a login with read permissions taken from a resource array. The login's result comes back
 * through onActivityResult, which forwards it to the CallbackManager so the callback fires. Each
 * callback branch ends the activity through a static finisher: token and application id with
 * RESULT_OK, a plain cancel, or an exception extra with RESULT_CANCELED.
 */
package com.yandex.passport.internal.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.yandex.passport.social.facebook.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class FbNativeSocialAuthActivity extends AppCompatActivity {
    public static final String LOG_TAG = "FbNativeSocialAuthActivity";

    /**
     * The same instance is registered in onCreate and fed in onActivityResult; both must use it
     * for any callback to arrive.
     */
    public final CallbackManager callbackManager = CallbackManager.Factory.create();

    public static void finishWithCancel(Activity activity) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    /**
     * Uses RESULT_CANCELED like a cancel, so a caller tells an error from a cancel only by the
     * "exception" extra being present.
     */
    public static void finishWithError(Activity activity, Exception e) {
        Log.e(LOG_TAG, "Error native auth", e);
        final Intent result = new Intent();
        result.putExtra("exception", e);
        activity.setResult(RESULT_CANCELED, result);
        activity.finish();
    }

    public static void finishWithToken(Activity activity, String token, String applicationId) {
        final Intent result = new Intent();
        result.putExtra("social-token", token);
        result.putExtra("application-id", applicationId);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward the login outcome never reaches the registered callback and the
        // activity stays open.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(getApplication());

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                finishWithToken(FbNativeSocialAuthActivity.this, loginResult.getAccessToken().getToken(), loginResult.getAccessToken().getApplicationId());
            }

            @Override
            public void onCancel() {
                finishWithCancel(FbNativeSocialAuthActivity.this);
            }

            @Override
            public void onError(FacebookException error) {
                // Network failures are reported with a "net::" message; pass them on as IOException
                if (error.getMessage() != null && error.getMessage().startsWith("net::")) {
                    finishWithError(FbNativeSocialAuthActivity.this, new IOException(error));
                } else {
                    finishWithError(FbNativeSocialAuthActivity.this, error);
                }
            }
        });

        // Skipped when the activity is recreated, so a recreation does not start a second login.
        if (savedInstanceState == null) {
            final int facebookScopes = R.array.passport_facebook_scopes;
            final String[] permissions = getResources().getStringArray(facebookScopes);
            final List<String> permissionList = Arrays.asList(permissions);
            // Clears any session held by LoginManager before a new login is requested.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, permissionList);
        }
    }
}
