package com.yandex.strannik.internal.ui.suspicious;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.Cookie;
import com.yandex.strannik.internal.Constants;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.push.PushMessage;
import com.yandex.strannik.internal.push.PushNotificationHelper;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.webview.WebViewActivity;

import java.io.IOException;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog showed to user in case of suspicious activity.
 */
public class SuspiciousEnterFragment extends BaseFragment {

    public static final String TAG = SuspiciousEnterFragment.class.getSimpleName();

    public View contentView;

    public View progressView;

    public TextView messageText;

    public ImageView mapImage;

    public EventReporter eventReporter;

    public PushMessage pushPayload;

    /**
     * These static helpers let the listener and observer classes act on the fragment.
     */
    public static void finishActivity(SuspiciousEnterFragment fragment) {
        fragment.requireActivity().finish();
    }

    public static void changePassword(SuspiciousEnterFragment fragment) {
        fragment.startChangePassword();
    }

    /**
     * Puts the view in row 0, one row tall, aligned by text baseline. The view's column spec is
     * left unchanged.
     */
    public static void setBaselineRow(View view) {
        GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) view.getLayoutParams();
        layoutParams.rowSpec = GridLayout.spec(0, 1, GridLayout.BASELINE);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Arguments follow the view model constructor's order. pushPayload must already be set, which
     * onCreate does before super.onCreate.
     */
    @Override
    public final BaseViewModel createViewModel(Component component) {
        DaggerAppComponent daggerAppComponent = (DaggerAppComponent) component;
        return new SuspiciousEnterViewModel(requireActivity().getApplication(), daggerAppComponent.getAnnouncer(), daggerAppComponent.getAccountsSaver(), daggerAppComponent.accountOperationsProvider.get(), daggerAppComponent.getPreferences(), this.pushPayload, daggerAppComponent.getSyncHelper(), daggerAppComponent.getPassportDependencies());
    }

    /**
     * Only a RESULT_OK reply with data for request code 1, the change-password web view,
     * continues. Anything else, including backing out, closes the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || intent == null) {
            requireActivity().finish();
        } else {
            // The web view hands back a cookie. Progress is shown while the view model authorizes
            // with it.
            Cookie cookie = Cookie.fromIntent(intent);
            SuspiciousEnterViewModel suspiciousEnterViewModel = (SuspiciousEnterViewModel) this.viewModel;
            Intrinsics.checkNotNullParameter(cookie, "cookie");
            suspiciousEnterViewModel.progressLiveData.postValue(Boolean.TRUE);
            suspiciousEnterViewModel.authController.startExternalActionAuth(cookie);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * eventReporter and pushPayload are assigned before super.onCreate because createViewModel
     * passes pushPayload to the view model.
     */
    @Override
    public void onCreate(Bundle bundle) {
        this.eventReporter = ((DaggerAppComponent) ComponentHolder.getComponent()).getPassportDependencies();
        Bundle arguments = getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        Parcelable parcelable = arguments.getParcelable("push_payload");
        kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
        this.pushPayload = (PushMessage) parcelable;
        super.onCreate(bundle);
        // Dismiss the push notification that opened this screen.
        PushNotificationHelper pushNotificationHelper = ((DaggerAppComponent) ComponentHolder.getComponent()).pushNotificationHelperProvider.get();
        // The notification id is the push timestamp in whole seconds, cast to int. For example,
        // 1500000000123 ms gives 1500000000.
        pushNotificationHelper.notificationManager.cancel(Constants.Notifications.TAG, (int) (this.pushPayload.timestamp / 1000L));
        // Opened from the notification's change-password action: start that flow at once and skip
        // the SHOW_DIALOG event. Posting defers the start until after onCreate returns.
        if ("com.yandex.strannik.internal.CHANGE_PASSWORD".equals(requireActivity().getIntent().getAction())) {
            new Handler().post(new ChangePasswordRunnable(this));
            return;
        }
        EventReporter eventReporter = this.eventReporter;
        PushMessage pushMessage = this.pushPayload;
        long uid = pushMessage.uid;
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("push_id", pushMessage.pushId);
        params.put("uid", String.valueOf(uid));
        eventReporter.analyticsTracker.trackEvent(AnalyticsEvents.SecurePush.SHOW_DIALOG, params);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.passport_suspicious_enter_fragment, viewGroup, false);
        this.contentView = inflate.findViewById(R.id.passport_dialog_content);
        this.progressView = inflate.findViewById(R.id.progress);
        TextView textView = (TextView) inflate.findViewById(R.id.text_date_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.text_date_value);
        TextView textView3 = (TextView) inflate.findViewById(R.id.text_place_title);
        TextView textView4 = (TextView) inflate.findViewById(R.id.text_place_value);
        TextView textView5 = (TextView) inflate.findViewById(R.id.text_ip_title);
        TextView textView6 = (TextView) inflate.findViewById(R.id.text_ip_value);
        TextView textView7 = (TextView) inflate.findViewById(R.id.text_application_title);
        TextView textView8 = (TextView) inflate.findViewById(R.id.text_application_value);
        this.messageText = (TextView) inflate.findViewById(R.id.text_message);
        this.mapImage = (ImageView) inflate.findViewById(R.id.image_map);
        // Stays blank until the account loads and AccountNameObserver fills it in.
        this.messageText.setText("");
        // Pushes within the last three days show a relative time in days. Older ones show an
        // absolute date.
        textView2.setText(DateUtils.getRelativeDateTimeString(getContext(), this.pushPayload.timestamp, DateUtils.DAY_IN_MILLIS, 3 * DateUtils.DAY_IN_MILLIS, 0));
        textView8.setText(this.pushPayload.browserName);
        textView6.setText(this.pushPayload.ip);
        textView4.setText(this.pushPayload.location);
        setBaselineRow(textView2);
        setBaselineRow(textView);
        setBaselineRow(textView4);
        setBaselineRow(textView3);
        setBaselineRow(textView6);
        setBaselineRow(textView5);
        setBaselineRow(textView8);
        setBaselineRow(textView7);
        inflate.findViewById(R.id.button_all_ok).setOnClickListener(new AllOkClickListener(this));
        inflate.findViewById(R.id.button_change_password).setOnClickListener(new ChangePasswordClickListener(this));
        return inflate;
    }

    /**
     * Observers are removed here and added again in onResume. Each one is therefore registered
     * once per resumed period and never fires while paused.
     */
    @Override
    public void onPause() {
        ((SuspiciousEnterViewModel) this.viewModel).mapBitmapData.removeObservers(this);
        ((SuspiciousEnterViewModel) this.viewModel).accountData.removeObservers(this);
        ((SuspiciousEnterViewModel) this.viewModel).changePasswordData.removeObservers(this);
        ((SuspiciousEnterViewModel) this.viewModel).authorizedAccountData.removeObservers(this);
        ((SuspiciousEnterViewModel) this.viewModel).resultLiveData.removeObservers(this);
        super.onPause();
    }

    /**
     * Re-attaches every observer removed in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((SuspiciousEnterViewModel) this.viewModel).mapBitmapData.observeNonNull(this, this.mapImage::setImageBitmap);
        ((SuspiciousEnterViewModel) this.viewModel).accountData.observeNonNull(this, new AccountNameObserver(this));
        ((SuspiciousEnterViewModel) this.viewModel).changePasswordData.observeOnce(this, data -> {
            Bundle arguments = new Bundle();
            arguments.putString("url", data.url);
            arguments.putString("return_url", data.returnUrl);
            // Request code 1 is the value onActivityResult checks for.
            startActivityForResult(WebViewActivity.createIntent(data.environment, requireActivity(), PassportTheme.LIGHT, WebViewActivity.WebCase.CHANGE_PASSWORD, arguments), 1);
        });
        ((SuspiciousEnterViewModel) this.viewModel).authorizedAccountData.observeOnce(this, new FinishObserver(this));
        ((SuspiciousEnterViewModel) this.viewModel).resultLiveData.observeOnce(this, new AuthErrorObserver(this));
    }

    @Override
    public final void onResult(EventError error) {
        // Network failures get their own toast and are not reported. Any other error shows a
        // generic toast and reports the stack trace with the push id and uid.
        if (error.exception instanceof IOException) {
            Toast.makeText(getContext(), R.string.passport_error_network, Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(getContext(), R.string.passport_reg_error_unknown, Toast.LENGTH_LONG).show();
        EventReporter eventReporter = this.eventReporter;
        PushMessage pushMessage = this.pushPayload;
        Throwable th = error.exception;
        long uid = pushMessage.uid;
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("push_id", pushMessage.pushId);
        params.put("uid", String.valueOf(uid));
        params.put("error", Log.getStackTraceString(th));
        eventReporter.analyticsTracker.trackEvent(AnalyticsEvents.SecurePush.CHANGE_PASS_ERROR, params);
    }

    @Override
    public final void onProgressChanged(boolean z) {
        // Content and spinner are never visible together.
        this.contentView.setVisibility(z ? View.GONE : View.VISIBLE);
        this.progressView.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs the change-password start on a later turn of the main looper rather than inside the
     * click.
     */
    public final void startChangePassword() {
        Handler handler = new Handler();
        handler.post(new ChangePasswordRunnable(this));
    }
}
