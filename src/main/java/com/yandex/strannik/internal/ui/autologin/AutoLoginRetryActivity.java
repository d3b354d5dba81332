/*
 * Shows a bottom-anchored panel after an automatic login fails, letting the user retry the same
 * login in place or open the full login screen. onCreate reads login properties, credentials and a
 * temporary-error flag from the intent. It then binds the views to AutoLoginRetryViewModel through
 * three observers: one for progress visibility, one for the retry mode, and a one-shot login
 * result that finishes with RESULT_OK. The activity's public fields are the shared state that
 * those observers and RetryClickListener read and write. A DismissHelper cancels the screen after
 * a timeout, and a result from the started login screen is passed straight back to the caller.
 */
package com.yandex.strannik.internal.ui.autologin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.yandex.strannik.R;
import com.yandex.strannik.api.UserCredentials;
import com.yandex.strannik.internal.AutoLoginProperties;
import com.yandex.strannik.internal.ViewModelFactory;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.SignatureCheckActivity;

import androidx.collection.ArrayMap;
import kotlin.jvm.functions.Function0;

public class AutoLoginRetryActivity extends SignatureCheckActivity {

    /**
     * Dependencies.
     */

    public EventReporter component;


    /**
     * Activity layout elements.
     */

    public TextView messageView;

    public Button retryButton;

    public View progressView;

    public View retryLayout;


    /**
     * Activity state.
     */

    public AutoLoginRetryViewModel viewModel;

    /**
     * Only its filter is used, copied into the full login request when the error is not temporary.
     */
    public AutoLoginProperties loginProperties;

    public UserCredentials credentials;

    /**
     * Starts from the intent's is_error_temporary extra and is overwritten by RetryStateObserver
     * whenever retryAvailable changes. RetryClickListener reads it on each click to choose between
     * an in-place retry and the full login screen.
     */
    public boolean isErrorTemporary;


    /**
     * Logic helpers.
     */

    public DismissHelper dismissHelper;

    /**
     * Handed to DismissHelper, which invokes it when the timeout elapses, cancelling the screen.
     */
    public final Function0 dismissCallback = new FinishCallback(this);

    /**
     * Ends the screen with RESULT_CANCELED; FinishCallback discards the null return.
     */
    public static Object cancelAndFinish(AutoLoginRetryActivity activity) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerAppComponent masterComponent = (DaggerAppComponent) ComponentHolder.getMasterComponentAsAppComponent();
        DaggerAppComponent appComponent = masterComponent;
        component = masterComponent.getPassportDependencies();

        Bundle extras = getIntent().getExtras();
        // The extras and the credentials parcelable are both required; Kotlin's null check throws
        // at once if the intent lacks either.
        kotlin.jvm.internal.Intrinsics.checkNotNull(extras);
        loginProperties = AutoLoginProperties.fromBundle(extras);
        Parcelable credentialsExtra = extras.getParcelable("credentials");
        kotlin.jvm.internal.Intrinsics.checkNotNull(credentialsExtra);
        credentials = (UserCredentials) credentialsExtra;
        // A missing flag reads as false, which selects the full-login path on the first click.
        isErrorTemporary = extras.getBoolean("is_error_temporary");

        setTitle(null);
        // Anchors the window to the bottom edge, full width and only as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        setContentView(R.layout.passport_activity_autologin_retry);
        retryLayout = findViewById(R.id.layout_retry);
        progressView = findViewById(R.id.progress);
        retryButton = findViewById(R.id.button_retry);
        retryButton.setOnClickListener(new RetryClickListener(this));

        messageView = findViewById(R.id.text_message);
        // This is only the initial text: once the activity starts, RetryStateObserver receives the
        // view model's current retryAvailable value and replaces it.
        messageView.setText(getString(R.string.passport_autologin_auth_failed_message, credentials.login));

        // The factory lambda passes the component's sync helper as the view model's login helper,
        // together with the credentials and the flag read above.
        viewModel = ViewModelFactory.getViewModel(
                this,
                AutoLoginRetryViewModel.class,
                () -> {
                    DaggerAppComponent factoryComponent = appComponent;
                    return new AutoLoginRetryViewModel(
                            factoryComponent.getSyncHelper(),
                            credentials,
                            isErrorTemporary,
                            factoryComponent.getPassportDependencies()
                    );
                }
        );

        viewModel.inProgress.observe(this, new LoadingObserver(this));
        // observeOnce delivers a uid only while the event's pending flag is set, so a result
        // already handled is not delivered again to a later observer.
        viewModel.loginResult.observeOnce(this, new LoginResultObserver(this));
        viewModel.retryAvailable.observe(this, new RetryStateObserver(this));
        // RETRY_SHOW is reported on first creation only, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            EventReporter eventReporter = component;
            ArrayMap<String, String> params = new ArrayMap<>();
            eventReporter.reporter.reportEvent(AnalyticsEvents.Auth.Autologin.RETRY_SHOW, params);
        }

        // Closes the screen once 10 seconds have passed since it was first created
        dismissHelper = new DismissHelper(this, savedInstanceState, dismissCallback, 10000L);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the first creation time, so the dismiss timeout keeps counting across recreation
        // instead of restarting.
        dismissHelper.saveState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is handled alike: the login screen's result code and data become this
        // activity's result.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
