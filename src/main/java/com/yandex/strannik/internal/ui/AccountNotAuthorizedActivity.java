/*
 * Shows a notification dialog for a stored account whose authorization is no longer valid, and
 * lets the user sign in to it again. onCreate must run first: it unpacks
 * AccountNotAuthorizedProperties from the intent, which getPassportTheme and startRouterActivity
 * later read. It then fills the dialog from the stored account with the matching uid and may start
 * an avatar download, whose handle onDestroy cancels. Tapping the action button calls
 * startRouterActivity, which opens RouterActivity with that account preselected. onActivityResult
 * passes the router's result code and data back to this activity's caller, while onDismiss reports
 * RESULT_CANCELED.
 */
package com.yandex.strannik.internal.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.ChangeListener;
import com.yandex.strannik.internal.ClassLoaders;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.model.AccountNotAuthorizedProperties;
import com.yandex.strannik.internal.k.cache.BitmapLoader;
import com.yandex.strannik.internal.ui.base.BaseNotificationActivity;
import com.yandex.strannik.internal.ui.router.RouterActivity;


import kotlin.jvm.internal.Intrinsics;

public final class AccountNotAuthorizedActivity extends BaseNotificationActivity {

    public static final String TAG = AccountNotAuthorizedActivity.class.getSimpleName();

    /**
     * Handle of the pending avatar download. It stays null when the account has no usable avatar
     * URL, which is why onDestroy checks it before cancelling.
     */
    public Cancelable avatarRequest;
    /**
     * Assigned in onCreate before super.onCreate. Every reader throws an uninitialized-property
     * exception if it is still null.
     */
    public AccountNotAuthorizedProperties properties;

    @Override
    public final PassportTheme getPassportTheme() {
        // The dialog theme comes from the intent's properties, so this only works once onCreate
        // has assigned them.
        AccountNotAuthorizedProperties properties = this.properties;

        if (properties == null) {
            Intrinsics.throwUninitializedPropertyAccessException("properties");
            throw null;
        }
        return properties.theme;
    }

    @Override
    public final void onDismiss() {
        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        // Records the dismissal with an empty parameter map, then reports RESULT_CANCELED so the
        // caller can tell a dismissal apart from a relayed router result.
        this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvents.AccountNotAuthorized.DISMISS, params);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public final void startRouterActivity() {
        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvents.AccountNotAuthorized.OPEN_RELOGIN, params);
        // Hides the dialog body while the router runs on top; the activity itself stays alive so
        // it can relay the router's result.
        getDialogContent().setVisibility(View.GONE);

        AccountNotAuthorizedProperties accountNotAuthorizedProperties = this.properties;

        if (accountNotAuthorizedProperties == null) {
            Intrinsics.throwUninitializedPropertyAccessException("properties");
            throw null;
        }
        LoginProperties loginProperties = accountNotAuthorizedProperties.loginProperties;
        // Copies the caller's login properties and changes only the account to preselect, so the
        // relogin flow starts on the account that lost authorization.
        LoginProperties.Builder builder = new LoginProperties.Builder(loginProperties);

        AccountNotAuthorizedProperties properties = this.properties;

        if (properties == null) {
            Intrinsics.throwUninitializedPropertyAccessException("properties");
            throw null;
        }
        builder.selectAccount(properties.uid);

        Intent routerIntent = RouterActivity.createIntentWithProperties(this, builder.build());
        Intrinsics.checkExpressionValueIsNotNull(routerIntent, "RouterActivity.createInt\u2026ropertiesBuilder.build())");
        // Request code 1 is the only code that onActivityResult handles itself.
        startActivityForResult(routerIntent, 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Suppresses the exit animation, then forwards the router's result code and data
            // unchanged, so the caller sees the relogin outcome as this activity's result.
            overridePendingTransition(0, 0);
            setResult(resultCode, data);
            close();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AccountNotAuthorizedProperties.Companion companion = AccountNotAuthorizedProperties.Companion;
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle arguments = intent.getExtras();

        if (arguments != null) {
            // The bundle gets the library class loader before the parcelable is unpacked. Missing
            // extras, or a missing entry under this key, end in a NullPointerException.
            arguments.setClassLoader(ClassLoaders.getClassLoader());
            Parcelable parcelable = arguments.getParcelable("account-not-authorized-properties");

            if (parcelable == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            properties = (AccountNotAuthorizedProperties) parcelable;
            // properties is assigned before super.onCreate so that getPassportTheme can answer if
            // the base class asks for the theme during creation.
            super.onCreate(savedInstanceState);

            // Only a fresh start logs SHOW, so a recreation from saved state, for example after
            // rotation, does not count the dialog twice.
            if (savedInstanceState == null) {
                androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
                this.eventReporter.analyticsTracker.trackEvent(AnalyticsEvents.AccountNotAuthorized.SHOW, params);
            }

            Component globalComponent = ComponentHolder.getPassportProcessGlobalComponent();
            Intrinsics.checkExpressionValueIsNotNull(globalComponent, "ComponentHolder.getPassportProcessGlobalComponent()");
            DaggerAppComponent component = (DaggerAppComponent) globalComponent;
            BitmapLoader avatarLoader = component.getBitmapLoader();
            AccountList accounts = component.getAccountsSaver().getAccounts();
            AccountNotAuthorizedProperties accountNotAuthorizedProperties = this.properties;

            if (accountNotAuthorizedProperties == null) {
                Intrinsics.throwUninitializedPropertyAccessException("properties");
                throw null;
            }
            // If no stored account matches the uid, the activity finishes without setting a result
            // and without showing anything.
            AccountInfo account = accounts.findByUid(accountNotAuthorizedProperties.uid);

            if (account == null) {
                finish();
                return;
            }

            String displayName = account.getDisplayName();
            // An empty or null display name falls back to the email; for example, a blank name
            // puts the email into the title string.
            String mainAccountTitle = TextUtils.isEmpty(displayName) ? account.getEmail() : displayName;
            getTextTitle().setText(getString(R.string.passport_account_not_authorized_title, mainAccountTitle));
            getTextSubtitle().setText(account.getSecondaryDisplayName());

            TextView textMessage = getTextMessage();
            AccountNotAuthorizedProperties properties = this.properties;

            if (properties == null) {
                Intrinsics.throwUninitializedPropertyAccessException("properties");
                throw null;
            }
            // The custom message from the properties is passed together with the default message
            // resource.
            com.yandex.strannik.internal.ui.base.UiUtil.setTextOrDefault(textMessage, properties.message, R.string.passport_account_not_authorized_default_message);
            getButtonAction().setText(R.string.passport_account_not_authorized_action);

            // The download starts only when the account has a non-empty avatar URL and is not
            // flagged as avatar-empty; otherwise avatarRequest stays null.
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
                        AccountNotAuthorizedActivity.this.getImageAvatar().setImageBitmap(it);
                    }
                };
                AccountNotAuthorizedAvatarErrorHandler errorHandler = AccountNotAuthorizedAvatarErrorHandler.INSTANCE;
                // A loaded bitmap goes to the avatar view, and a failure is only logged by the
                // shared handler.
                avatarRequest = task.subscribe(changeListener, errorHandler);
            }

            // The placeholder is set in every case, so the view shows the default user icon unless
            // the listener replaces it with a loaded bitmap.
            getImageAvatar().setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.passport_ico_user, getTheme()));
            getButtonAction().setVisibility(View.VISIBLE);
            // The button is made visible and wired to the relogin flow; startRouterActivity is
            // also reachable only through this click.
            getButtonAction().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    AccountNotAuthorizedActivity.this.startRouterActivity();
                }
            });
            return;
        }

        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public final void onDestroy() {
        if (this.avatarRequest != null) {
            Cancelable cancelable = this.avatarRequest;

            if (cancelable != null) {
                // Cancelling keeps a late bitmap from reaching the avatar view of a destroyed
                // activity.
                cancelable.cancel();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        super.onDestroy();
    }
}
