/*
 * Reads a track id from the "track_id" query parameter of the intent's "uri" extra, gets an
 * account either from the intent's "uid" and "environment" extras or by opening the login router,
 * and asks the view model to authorize the track with that account. The outcome comes back through
 * two observers registered in onCreate. The authorized event reports a tracker event and finishes
 * with RESULT_OK. An error either reopens the router for re-login or shows a toast and finishes
 * with RESULT_CANCELED. onActivityResult uses the request codes to tell the first login from a
 * re-login, and even a successful re-login ends the activity because the code must be scanned
 * again.
 */
package com.yandex.passport.internal.ui.authwithtrack;

import androidx.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportUid;
import com.yandex.passport.internal.AccountRecord;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.PassportViewModelFactory;
import com.yandex.passport.internal.ResultArgs;
import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.network.exception.InvalidTokenException;
import com.yandex.passport.internal.ui.BaseActivity;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.legacy.UiUtil;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;

/**
 * An activity where user can log in, if no account is given yet, and authorize the track from the given uri
 * with that account.
 */
public final class SendAuthToTrackActivity extends BaseActivity {

    /**
     * Request code for the first login, used when the intent carried no account; a successful
     * result goes on to authorization.
     */
    public static final int REQUEST_LOGIN = 1;
    /**
     * Request code for the re-login after an invalid token; every result of it ends the activity
     * with an error.
     */
    public static final int REQUEST_SCAN_AGAIN = 2;

    /**
     * Account used for authorization; null until it is read from the intent extras or returned by
     * the login router.
     */
    public AccountRecord uid;
    public String trackId;
    public SendAuthToTrackViewModel viewModel;

    /**
     * Opens the router with the given account selected, so the user can log in again.
     */
    public static void startAuthRouter(final SendAuthToTrackActivity activity, final PassportUid uid) {
        LoginProperties.Builder builder = GlobalRouterActivity.createLoginPropertiesBuilder();
        builder.selectAccount(uid);
        // The result arrives in onActivityResult under REQUEST_SCAN_AGAIN, which finishes the
        // activity whether the login succeeded or not.
        activity.startActivityForResult(GlobalRouterActivity.createIntentWithProperties(activity, builder.build()), REQUEST_SCAN_AGAIN);
    }

    /**
     * Used by the errors observer; behaves exactly like showErrorAndFinish.
     */
    public static void showResult(final SendAuthToTrackActivity activity, final EventError error) {
        activity.showErrorAndFinish(error);
    }

    /**
     * Reports the exception and shows the message that errors2 maps from the error code, so
     * viewModel must already exist; then ends with RESULT_CANCELED.
     */
    public final void showErrorAndFinish(final EventError error) {
        eventReporter.reportError(error.exception);
        Toast.makeText(this, viewModel.errors2.errorMessage(error.errorCode), Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                // Logged in: remember the account and send the track with it.
                final ResultArgs resultArgs = ResultArgs.Companion.from(data != null ? data.getExtras() : null);

                uid = resultArgs.uid;
                // Keep the account in the intent, so it is read again in onCreate.
                getIntent().putExtra("uid", uid.value);
                getIntent().putExtra("environment", uid.environment.id);

                // The outcome is delivered through the observers set up in onCreate, not returned
                // here.
                viewModel.authorizeTrack(resultArgs.uid, trackId);
            } else {
                // User cancelled authorization
                final EventError error = viewModel.errors2.toEventError(new Exception("user cancelled authorization"));
                showErrorAndFinish(error);
            }
        } else if (requestCode == REQUEST_SCAN_AGAIN) {
            if (resultCode == RESULT_OK) {
                // After re-login the qr code has to be scanned again.
                final EventError error = viewModel.errors2.toEventError(new Exception("required rescan qr code after relogin"));
                showErrorAndFinish(error);
            } else {
                final EventError error = viewModel.errors2.toEventError(new Exception("user cancelled authorization"));
                showErrorAndFinish(error);
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_activity_progress);

        UiUtil.setProgressBarColor(this, (ProgressBar) findViewById(R.id.progress), R.color.passport_progress_bar);

        viewModel = (SendAuthToTrackViewModel) PassportViewModelFactory.create(
                this,
                SendAuthToTrackViewModel.class,
                ViewModelFactory.INSTANCE
        );

        // A missing uri or a missing track_id finishes at once, and the return skips registering
        // the observers.
        final String uri = getIntent().getStringExtra("uri");
        if (uri == null) {
            final EventError error = viewModel.errors2.toEventError(new Exception("uri null"));
            showErrorAndFinish(error);
            return;
        }
        // For example, a uri ending in ?track_id=abc gives "abc", and a uri without that parameter
        // gives null.
        trackId = Uri.parse(uri).getQueryParameter("track_id");
        if (trackId == null) {
            final EventError error = viewModel.errors2.toEventError(new Exception("track_id null"));
            showErrorAndFinish(error);
            return;
        }

        // Account passed in the intent, if any
        final long uidValue = getIntent().getLongExtra("uid", 0L);
        // A missing extra reads as 0, so a uid value of 0 is treated as no account.
        if (uidValue == 0L) {
            uid = null;
        } else {
            // A missing environment extra is read as 0 and passed to Environment.from unchanged.
            final Environment environment = Environment.from(getIntent().getIntExtra("environment", 0));
            uid = AccountRecord.Companion.from(environment, uidValue);
        }
        // Runs only on a fresh start, so a recreated activity does not start login or
        // authorization again; the extras written in onActivityResult are still read above.
        if (savedInstanceState == null) {
            if (uid == null) {
                // No account yet, let the user log in
                startActivityForResult(GlobalRouterActivity.createIntent(this), REQUEST_LOGIN);
            } else {
                // Already have an account, send the track
                viewModel.authorizeTrack(uid, trackId);
            }
        }
        // Track authorized
        viewModel.authorized.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean ignored) {
                AuthEventReporter authEventReporter = SendAuthToTrackActivity.this.eventReporter;
                ArrayMap<String, String> params = new ArrayMap<>();
                // The event is sent with an empty parameter map.
                authEventReporter.tracker.reportEvent(AuthEvent.TRACK_AUTHORIZED.eventName, params);

                // The Boolean value is ignored, so any emission counts as success.
                setResult(RESULT_OK);
                finish();
            }
        });

        // Subscribe to errors
        viewModel.errors.observe(this, new Observer<EventError>() {
            @Override
            public void onChanged(final EventError error) {
                if (error == null) {
                    return;
                }

                // An invalid token sends the user to re-login with the current account instead of
                // failing; every other error ends the activity.
                if (error.exception instanceof InvalidTokenException) {
                    startAuthRouter(SendAuthToTrackActivity.this, uid);
                } else {
                    showResult(SendAuthToTrackActivity.this, error);
                }
            }
        });
    }
}
