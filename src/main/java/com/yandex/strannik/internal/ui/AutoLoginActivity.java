/*
 * Shows a short notification dialog naming the stored account that was signed in automatically.
 * onCreate reads AutoLoginProperties and the account uid from the same intent extras. It fills the
 * title, subtitle and message from the matching stored account and may start an avatar download,
 * which onDestroy cancels. Unlike the not-authorized dialog, it wires no action button. Dismissal
 * and every call to finish report RESULT_OK.
 */
package com.yandex.strannik.internal.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.AutoLoginProperties;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.ChangeListener;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.k.cache.BitmapLoader;
import com.yandex.strannik.internal.ui.base.BaseNotificationActivity;


import kotlin.jvm.internal.Intrinsics;

public final class AutoLoginActivity extends BaseNotificationActivity {

    public static final String TAG = AutoLoginActivity.class.getSimpleName();

    /**
     * Stays null when no avatar download was started, so onDestroy checks it first.
     */
    public Cancelable avatarRequest;
    /**
     * Assigned in onCreate before super.onCreate; getPassportTheme throws if it is read earlier.
     */
    public AutoLoginProperties properties;

    @Override
    public final PassportTheme getPassportTheme() {
        AutoLoginProperties properties = this.properties;

        if (properties == null) {
            Intrinsics.throwUninitializedPropertyAccessException("properties");
            throw null;
        }
        return properties.theme;
    }

    @Override
    public final void onDismiss() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void finish() {
        // Every call to finish sets RESULT_OK here, including the call from onDismiss and the
        // early exit when the account is missing, so the caller cannot receive another code
        // through this path.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AutoLoginProperties.Companion companion = AutoLoginProperties.Companion;
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle arguments = intent.getExtras();

        if (arguments != null) {
            // Properties are parsed before super.onCreate so the theme is available during base
            // creation. Missing extras end in a NullPointerException.
            properties = AutoLoginProperties.Companion.fromBundle(arguments);
            super.onCreate(savedInstanceState);

            // SHOW_TOAST is logged only on a fresh start, not when the activity is recreated from
            // saved state.
            if (savedInstanceState == null) {
                androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
                this.eventReporter.analyticsTracker.trackEvent(((AnalyticsEvents.Auth.AutoLoginScreen) null).SHOW_TOAST, params);
            }

            Component globalComponent = ComponentHolder.getPassportProcessGlobalComponent();
            Intrinsics.checkExpressionValueIsNotNull(globalComponent, "ComponentHolder.getPassportProcessGlobalComponent()");
            DaggerAppComponent component = (DaggerAppComponent) globalComponent;
            BitmapLoader avatarLoader = component.getBitmapLoader();
            AccountList accounts = component.getAccountsSaver().getAccounts();
            Uid.UidFactory uidCompanion = Uid.Companion;
            Intent intent1 = getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent1, "intent");
            Bundle extras = intent1.getExtras();

            if (extras != null) {
                // The uid is read from the same extras bundle as the properties, and a null uid
                // fails the checkNotNull.
                Uid uid = Uid.Companion.fromBundle(extras);
                kotlin.jvm.internal.Intrinsics.checkNotNull(uid);
                AccountInfo account = accounts.findByUid(uid);

                // When no stored account matches, finish reports RESULT_OK and nothing is shown.
                if (account == null) {
                    finish();
                    return;
                }

                String displayName = account.getDisplayName();
                // Falls back to the email when the display name is null or empty.
                String mainAccountTitle = TextUtils.isEmpty(displayName) ? account.getEmail() : displayName;
                getTextTitle().setText(getString(R.string.passport_autologin_text, mainAccountTitle));
                getTextSubtitle().setText(account.getSecondaryDisplayName());

                TextView textMessage = getTextMessage();
                AutoLoginProperties autoLoginProperties = this.properties;

                if (autoLoginProperties == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("properties");
                    throw null;
                }
                // Unlike the not-authorized dialog, no default text is given; the message is
                // handed to setTextOrHide as it stands.
                com.yandex.strannik.internal.ui.base.UiUtil.setTextOrHide(textMessage, autoLoginProperties.message);

                // The download starts only for a non-empty avatar URL on an account that is not
                // flagged as avatar-empty.
                if (!TextUtils.isEmpty(account.getAvatarUrl()) && !account.isAvatarEmpty()) {
                    String avatarUrl = account.getAvatarUrl();

                    if (avatarUrl == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    BackgroundTask task = new BackgroundTask(avatarLoader.loadBitmapWithCache(avatarUrl));
                    ChangeListener changeListener = new ChangeListener() {
                        @Override
                        public final void accept(Object obj) {
                            Bitmap it = (Bitmap) obj;
                            AutoLoginActivity.this.getImageAvatar().setImageBitmap(it);
                        }
                    };
                    AutoLoginAvatarErrorHandler errorHandler = AutoLoginAvatarErrorHandler.INSTANCE;
                    avatarRequest = task.subscribe(changeListener, errorHandler);
                }

                // The default user icon is set in every case and stays unless the listener
                // delivers a bitmap; a failed load is only logged.
                getImageAvatar().setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.passport_ico_user, getTheme()));
                return;
            }

            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public final void onDestroy() {
        if (this.avatarRequest != null) {
            Cancelable cancelable = this.avatarRequest;

            if (cancelable != null) {
                // Keeps a late bitmap from reaching the view after the activity is destroyed.
                cancelable.cancel();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        super.onDestroy();
    }
}
