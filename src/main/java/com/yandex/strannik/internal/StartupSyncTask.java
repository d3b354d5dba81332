/*
 * Runs at startup to refresh experiments when they are stale, to report an activation analytics
 * event describing the stored accounts and tokens, and to synchronize each Android account by hand
 * when sync-settings permissions are missing. Its collaborators come from the dependency graph
 * held by ComponentHolder. It takes one account snapshot, which both the report and the manual
 * sync use. Any exception is logged and swallowed, so it does not propagate to whoever runs the
 * task.
 */
package com.yandex.strannik.internal;

import android.accounts.Account;
import android.database.DatabaseUtils;
import android.os.SystemClock;

import com.yandex.strannik.internal.analytics.AccountDependencies;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountsHelper;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.core.sync.SyncScheduler;
import com.yandex.strannik.internal.tokens.TokenDatabase;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.experiments.ExperimentsConfig;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.util.ForegroundChecker;
import com.yandex.strannik.internal.country.ListParser;


import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class StartupSyncTask implements Runnable {
    /**
     * Shared instance; run keeps no state in fields, so the same object can be run again.
     */
    public static final StartupSyncTask INSTANCE = new StartupSyncTask();

    @Override
    public final void run() {
        Component component;
        try {
            // If the component cannot be obtained, the task logs the error and gives up without
            // retrying.
            component = ComponentHolder.getComponent();
        } catch (Exception e) {
            Logger.error(e);
            return;
        }
        // The cast assumes the held component is the generated DaggerAppComponent, because its
        // providers are read directly below.
        DaggerAppComponent appComponent = (DaggerAppComponent) component;
        try {
            AccountsRetriever accountsRetriever = appComponent.getAccountsRetriever();
            AccountsHelper accountSynchronizer = appComponent.accountsHelperProvider.get();
            SyncScheduler syncScheduler = appComponent.syncSchedulerProvider.get();
            AccountDependencies accountDependencies = appComponent.accountDependenciesProvider.get();
            // Taken once so that the account count, the current-account lookup and the manual sync
            // all see the same accounts.
            AccountList accountsSnapshot = accountsRetriever.retrieve();
            ExperimentsConfig experimentsConfig = appComponent.getExperimentsConfig();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long lastUpdatedTime = experimentsConfig.getLastUpdatedTime();
            // A lastUpdatedTime of 0 always triggers loading. For example, with the last update at
            // 5000 ms and the clock now at 3000 ms, the difference is negative and passes the
            // freshness check, but if TIMEOUT exceeds 3000 neither clause of the reboot check
            // holds, so loading is enqueued.
            boolean willEnqueue;
            // Skip loading while the last update is still fresh; a clock smaller than both values means a reboot
            if (lastUpdatedTime != 0L && elapsedRealtime - lastUpdatedTime <= ExperimentsConfig.TIMEOUT
                    && (elapsedRealtime >= ExperimentsConfig.TIMEOUT || elapsedRealtime >= lastUpdatedTime)) {
                willEnqueue = false;
            } else {
                willEnqueue = true;
            }
            Logger.debug("c", "enqueueNetworkLoading: willEnqueue=" + willEnqueue);
            if (willEnqueue) {
                experimentsConfig.refresh();
            }
            List<AccountInfo> list = accountsSnapshot.getAccounts();
            long queryNumEntries = DatabaseUtils.queryNumEntries(accountDependencies.databaseHelper.getReadableDatabase(), "tokens");
            TokenDatabase tokenDatabase = accountDependencies.legacyDatabaseHelper;
            // The legacy token table is counted only when the legacy database file exists, so a
            // missing legacy database adds 0 instead of being opened.
            long tokenCount = queryNumEntries
                    + (tokenDatabase.isDatabaseFilePresent() ? DatabaseUtils.queryNumEntries(tokenDatabase.getReadableDatabase(), "token") : 0L);
            // The current account is looked up by uid first, and by login only when no uid is
            // stored; if neither is stored, there is no current account.
            Uid currentUid = accountDependencies.preferencesHelper.getCurrentUid();
            AccountInfo accountInfo = null;
            if (currentUid != null) {
                accountInfo = AccountList.findAccount(accountsSnapshot.accounts, null, currentUid, null);
            } else {
                String currentLogin = accountDependencies.preferencesHelper.getCurrentLogin();
                if (currentLogin != null) {
                    accountInfo = AccountList.findAccount(accountsSnapshot.accounts, null, null, currentLogin);
                }
            }
            // The state is noCurrentAccount, noMasterToken or ok. Only the ok state goes on to
            // look for an authorization result stored under the first string of the environment's
            // pair, and it counts only when its value parses to a non-null result.
            AccountDependencies.AccountState accountState;
            boolean hasClientAndMasterToken;
            if (accountInfo == null) {
                accountState = AccountDependencies.AccountState.noCurrentAccount;
                hasClientAndMasterToken = false;
            } else {
                OptionalString masterToken = accountInfo.getMasterToken();
                if (masterToken.value == null) {
                    accountState = AccountDependencies.AccountState.noMasterToken;
                    hasClientAndMasterToken = false;
                } else {
                    accountState = AccountDependencies.AccountState.ok;
                    AccountRequest accountRequest = accountDependencies.properties;
                    Uid uid = accountInfo.getUid();
                    StringPair stringPair = accountRequest.findPair(uid.environment);
                    if (stringPair != null) {
                        AuthorizationResult authorizationResult = accountDependencies.databaseHelper
                                .getAuthorizationResult(accountInfo.getUid(), stringPair.first);
                        hasClientAndMasterToken = authorizationResult != null && ListParser.parse(authorizationResult.value) != null;
                    } else {
                        hasClientAndMasterToken = false;
                    }
                }
            }
            boolean isForeground = ForegroundChecker.isForeground(accountDependencies.context);
            EventReporter eventReporter = accountDependencies.eventReporter;
            int size = list.size();
            String name = accountState.name();
            // The keys are the event's parameter names as they stand: hasCurrentAccount carries
            // whether any token rows exist, and hasMasterToken carries the state name, such as
            // noMasterToken.
            Map<String, String> params = new androidx.collection.ArrayMap<>();
            params.put("accounts_num", String.valueOf(size));
            params.put("hasCurrentAccount", Boolean.toString(tokenCount > 0L));
            params.put("hasMasterToken", name);
            params.put("hasClientAndMasterToken", Boolean.toString(hasClientAndMasterToken));
            params.put("isForeground", Boolean.toString(isForeground));
            eventReporter.reporter.reportEvent(AnalyticsEvents.Core.ACTIVATION, params);
            // Manual sync runs when READ_SYNC_SETTINGS or WRITE_SYNC_SETTINGS is not granted. A
            // failing account is logged and the loop moves on to the next one.
            if (!((androidx.core.content.ContextCompat.checkSelfPermission(syncScheduler.context, "android.permission.READ_SYNC_SETTINGS") == android.content.pm.PackageManager.PERMISSION_GRANTED)
                    && (androidx.core.content.ContextCompat.checkSelfPermission(syncScheduler.context, "android.permission.WRITE_SYNC_SETTINGS") == android.content.pm.PackageManager.PERMISSION_GRANTED))) {
                Logger.debug("ag", "manual synchronization on startup is using because we don't have required sync permissions");
                for (Account account : accountsSnapshot.getAndroidAccounts()) {
                    try {
                        accountSynchronizer.sync(account, false);
                    } catch (IOException | JSONException | ApiNetworkException | ApiException e) {
                        Logger.debug("ag", "account synchronization on startup is failed, account=" + account, e);
                    }
                }
            }
        } catch (Exception e) {
            // Catches anything else thrown in the body, so a startup failure only ends this task.
            Logger.error(e);
        }
    }
}
