package com.yandex.strannik.internal.ui.authwithtrack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Observer;

import com.yandex.strannik.R;
import com.yandex.strannik.R;
import com.yandex.strannik.R;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.LoginResult;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.ViewModelFactory;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.SignatureCheckActivity;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.router.RouterActivity;


import kotlin.jvm.internal.Intrinsics;

/**
 * Sends authorization for an account to the track_id taken from the "uri" extra. Success ends with
 * RESULT_OK. Every failure shows a toast and ends with RESULT_CANCELED.
 */
public final class SendAuthToTrackActivity extends SignatureCheckActivity {
    public Uid account;
    public String trackId;
    public SendAuthToTrackViewModel viewModel;

    /**
     * Shows a long toast (1 is LENGTH_LONG) and finishes with result 0, RESULT_CANCELED. viewModel
     * must already be set, which onCreate does before any error path.
     */
    public final void showErrorAndFinish(EventError eventError) {
        this.eventReporter.reportException(eventError.exception);
        SendAuthToTrackViewModel sendAuthToTrackViewModel = this.viewModel;
        if (sendAuthToTrackViewModel != null) {
            Toast.makeText(this, sendAuthToTrackViewModel.errorMapper.getMessageId(eventError.errorCode), Toast.LENGTH_LONG).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    // Request code 1: account chosen in the router; request code 2: relogin after an invalid token.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                LoginResult loginResult = LoginResult.fromBundle(intent != null ? intent.getExtras() : null);
                Uid uid = loginResult.uid;
                this.account = uid;
                // The chosen account is written back into the intent because onCreate reads the
                // account only from these two extras, both when the activity starts and when it is
                // recreated.
                getIntent().putExtra("uid", uid.value);
                getIntent().putExtra("environment", uid.environment.integer);
                SendAuthToTrackViewModel sendAuthToTrackViewModel = this.viewModel;
                if (sendAuthToTrackViewModel != null) {
                    Uid resultUid = loginResult.uid;
                    String currentTrackId = this.trackId;
                    if (currentTrackId != null) {
                        sendAuthToTrackViewModel.sendAuthToTrack(resultUid, currentTrackId);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                SendAuthToTrackViewModel sendAuthToTrackViewModel2 = this.viewModel;
                if (sendAuthToTrackViewModel2 != null) {
                    EventError error = sendAuthToTrackViewModel2.errorMapper.exceptionToErrorCode(new Exception("user cancelled authorization"));
                    Intrinsics.checkExpressionValueIsNotNull(error, "viewModel.errors.excepti…ancelled authorization\"))");
                    showErrorAndFinish(error);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else if (requestCode != 2) {
        } else {
            // A successful relogin does not retry the track. The flow ends with an error asking
            // for a rescan.
            if (resultCode == Activity.RESULT_OK) {
                SendAuthToTrackViewModel sendAuthToTrackViewModel3 = this.viewModel;
                if (sendAuthToTrackViewModel3 != null) {
                    EventError error2 = sendAuthToTrackViewModel3.errorMapper.exceptionToErrorCode(new Exception("required rescan qr code after relogin"));
                    Intrinsics.checkExpressionValueIsNotNull(error2, "viewModel.errors.excepti… qr code after relogin\"))");
                    showErrorAndFinish(error2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // A cancelled relogin is reported the same way as a cancelled account choice.
            SendAuthToTrackViewModel sendAuthToTrackViewModel4 = this.viewModel;
            if (sendAuthToTrackViewModel4 != null) {
                EventError error3 = sendAuthToTrackViewModel4.errorMapper.exceptionToErrorCode(new Exception("user cancelled authorization"));
                Intrinsics.checkExpressionValueIsNotNull(error3, "viewModel.errors.excepti…ancelled authorization\"))");
                showErrorAndFinish(error3);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.passport_activity_progress);
        com.yandex.strannik.internal.ui.base.UiUtil.tintProgressBar(this, (ProgressBar) findViewById(R.id.progress), R.color.passport_progress_bar);
        // The view model is assigned before any error path, because showErrorAndFinish reads it.
        BaseViewModel viewModel2 = ViewModelFactory.getViewModel(this, SendAuthToTrackViewModel.class, SendAuthToTrackViewModelCreator.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(viewModel2, "PassportViewModelFactory\u2026rizationHelper)\n        }");
        this.viewModel = (SendAuthToTrackViewModel) viewModel2;
        // A missing uri, or a uri with no track_id, finishes at once and starts no request.
        String stringExtra = getIntent().getStringExtra("uri");
        if (stringExtra == null) {
            SendAuthToTrackViewModel sendAuthToTrackViewModel = this.viewModel;
            if (sendAuthToTrackViewModel != null) {
                EventError error = sendAuthToTrackViewModel.errorMapper.exceptionToErrorCode(new Exception("uri null"));
                Intrinsics.checkExpressionValueIsNotNull(error, "viewModel.errors.excepti…de(Exception(\"uri null\"))");
                showErrorAndFinish(error);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Returns the decoded value of the first track_id parameter, or null. For example,
        // "...?track_id=abc" gives "abc".
        this.trackId = Uri.parse(stringExtra).getQueryParameter("track_id");
        if (this.trackId == null) {
            SendAuthToTrackViewModel sendAuthToTrackViewModel2 = this.viewModel;
            if (sendAuthToTrackViewModel2 != null) {
                EventError error2 = sendAuthToTrackViewModel2.errorMapper.exceptionToErrorCode(new Exception("track_id null"));
                Intrinsics.checkExpressionValueIsNotNull(error2, "viewModel.errors.excepti…ception(\"track_id null\"))");
                showErrorAndFinish(error2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // A uid of 0 is read as "no account". The router is then opened so the user can pick one.
        long longExtra = getIntent().getLongExtra("uid", 0);
        Uid uid = null;
        if (longExtra != 0) {
            // The environment is read only when a uid is present. onActivityResult writes both
            // extras together.
            Environment environment = Environment.from(getIntent().getIntExtra("environment", 0));
            Intrinsics.checkExpressionValueIsNotNull(environment, "Environment.from(environmentInt)");
            uid = Uid.Companion.of(environment, longExtra);
        }
        this.account = uid;
        // Work starts only on the first creation. After recreation nothing is sent again here, and
        // results arrive through the observers below.
        if (bundle == null) {
            Uid uid2 = this.account;
            if (uid2 == null) {
                startActivityForResult(RouterActivity.createIntent((Context) this), 1);
            } else {
                SendAuthToTrackViewModel sendAuthToTrackViewModel3 = this.viewModel;
                if (sendAuthToTrackViewModel3 != null) {
                    if (uid2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (this.trackId != null) {
                        sendAuthToTrackViewModel3.sendAuthToTrack(uid2, this.trackId);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
        SendAuthToTrackViewModel sendAuthToTrackViewModel4 = this.viewModel;
        if (sendAuthToTrackViewModel4 != null) {
            // Observers are registered on every creation, so a result posted after recreation
            // still reaches this instance.
            sendAuthToTrackViewModel4.authSuccess.observe(this, new Observer() {
                @Override
                public final void onChanged(Object value) {
                    EventReporter eventReporter = SendAuthToTrackActivity.this.eventReporter;
                    ArrayMap<String, String> map = new ArrayMap<>();
                    eventReporter.analyticsTracker.report(AnalyticsEvents.AuthByTrack.SUCCESS, map);
                    SendAuthToTrackActivity.this.setResult(Activity.RESULT_OK);
                    SendAuthToTrackActivity.this.finish();
                }
            });
            BaseViewModel baseViewModel = this.viewModel;
            if (baseViewModel != null) {
                // Carries the mapped errors posted by the view model. A null value is ignored.
                baseViewModel.resultLiveData.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object value) {
                        EventError eventError = (EventError) value;
                        if (eventError != null) {
                            // An invalid token requires the user to log in to the same account again.
                            if (eventError.exception instanceof ApiNetworkException) {
                                SendAuthToTrackActivity activity = SendAuthToTrackActivity.this;
                                // account is set whenever a request was sent, because both send
                                // paths assign it first.
                                Uid currentAccount = activity.account;
                                if (currentAccount == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                LoginProperties.Builder builder = RouterActivity.newLoginPropertiesBuilder();
                                builder.selectAccount(currentAccount);
                                // Request code 2 routes the relogin outcome to the second branch
                                // of onActivityResult.
                                activity.startActivityForResult(RouterActivity.createIntentWithProperties(activity, builder.build()), 2);
                                return;
                            }
                            SendAuthToTrackActivity.forwardResult(SendAuthToTrackActivity.this, eventError);
                        }
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Lets the observer above finish through showErrorAndFinish.
     */
    public static final void forwardResult(SendAuthToTrackActivity sendAuthToTrackActivity, EventError eventError) {
        sendAuthToTrackActivity.showErrorAndFinish(eventError);
    }
}
