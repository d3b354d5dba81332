/*
 * Start screen that reacts to account events by reconfiguring the shared API clients and
 * rebuilding its WelcomeRouter. A received session is stored and routed in normal mode.
 * Authorization clears the stored session and shows the welcome in demo mode with debug handlers.
 * Logout restores normal handlers and wipes cached user data. onStart also requests analytics
 * identifiers to trigger a session sync.
 */
package com.yandex.mobile.drive;

import android.app.Application;
import android.os.Bundle;

import com.yandex.datasync.DatabaseManagerFactory;
import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.mobile.drive.model.entity.AddressList;
import com.yandex.mobile.drive.model.entity.AddressSet;
import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.accounts.SessionSyncAction;
import app.api.ApiConfig;
import app.api.WelleDexLoader;
import app.api.CoreService;
import app.api.DebugUrlRewriter;
import app.api.UserOptionsLoader;
import app.internet.UserPreferences;
import app.drive.common.AnalyticsReporter;
import app.drive.common.AppPrefs;
import app.drive.common.DeviceIdCallback;
import app.drive.common.DriveSdkConfig;
import app.main.WelcomeRouter;

public final class ClientContainer extends ScreenActivity {
    /**
     * Replaced with a fresh router on each session or authorization event, so no routing state
     * carries over between them.
     */
    public WelcomeRouter state = new WelcomeRouter();

    public ClientContainer() {
        super(R.style.AppTheme, R.drawable.bg_start);
        new ChatResetReceiver();
    }

    @Override
    public void onSessionReceived(Session session) {
        // Handlers are reset to non-debug before routing, so requests made while routing use the
        // normal rewriter.
        registerHandlers(false);
        AppPrefs.INSTANCE.setSession(session);
        this.state = new WelcomeRouter();
        this.state.route(this, session, null);
    }

    @Override
    public boolean hasAlert() {
        // Demo mode always reports an alert; otherwise the decision is left to the superclass.
        return this.state.isDemoMode ? true : super.hasAlert();
    }

    // Passes the same URL rewriter to every API client
    public final void registerHandlers(boolean debugMode) {
        // One rewriter instance is shared, so the debug flag is the same across the core service,
        // API config, loader and options cache.
        DebugUrlRewriter requestHandler = new DebugUrlRewriter(debugMode);
        CoreService.instance.setConfig(requestHandler);
        ApiConfig.INSTANCE.setClient(requestHandler);
        WelleDexLoader welleDexLoader = WelleDexLoader.INSTANCE;
        welleDexLoader.setStore(requestHandler);
        UserOptionsLoader userOptionsLoader = UserOptionsLoader.instance;
        userOptionsLoader.setCacheStore(requestHandler);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Done after super.onCreate so the application context is available to the database
        // manager.
        DatabaseManagerFactory.initialize(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Application context = DriveSdkConfig.Companion.getApplication();
        UserPreferences userPreferences = UserPreferences.instance;
        // The cached session is cleared before identifiers are requested, so the sync started by
        // the callback cannot reuse a stale cache.
        userPreferences.setSessionCache((String) null);
        SessionSyncAction sessionSyncAction = new SessionSyncAction(true);
        // The callback is kept in a static field, so each onStart replaces the previous one.
        AnalyticsReporter.identifierCallback = new DeviceIdCallback(sessionSyncAction);
        IIdentifierCallback identifierCallback = AnalyticsReporter.identifierCallback;
        String[] identifierKeys = new String[]{"yandex_mobile_metrica_uuid", "yandex_mobile_metrica_device_id"};
        // Both the metrica uuid and the device id are requested in one call.
        YandexMetricaInternal.requestStartupIdentifiers(context, identifierCallback, kotlin.collections.ArraysKt.asList(identifierKeys));
    }

    @Override
    public void onAuthorized() {
        registerHandlers(true);
        AppPrefs.INSTANCE.setSession((Session) null);
        this.state = new WelcomeRouter();
        WelcomeRouter state = this.state;
        // Demo mode is set on the new router before showUserWelcome runs, so hasAlert already
        // reports true during the welcome.
        state.isDemoMode = true;
        state.showUserWelcome(this, null, true);
    }

    @Override
    public void onLoggedOut() {
        registerHandlers(false);
        UserPreferences userPreferences = UserPreferences.instance;
        // Insurance status is reset to unknown, and the saved and recent address caches are
        // cleared.
        userPreferences.setHasInsurance((Boolean) null);
        userPreferences.setSyncSaved(true);
        userPreferences.saveSavedAddresses((AddressList) null);
        userPreferences.saveRecentAddresses((AddressSet) null);
    }
}
