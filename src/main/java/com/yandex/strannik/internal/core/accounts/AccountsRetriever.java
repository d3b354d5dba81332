/*
 * Returns the current account list, but first runs a one-time single sign-on bootstrap when the
 * app's internal library version has risen past the version stored in shared preferences. The
 * whole check runs under a lock on this object, so concurrent callers cannot start the bootstrap
 * twice. The three public accessors all take this same path.
 */
package com.yandex.strannik.internal.core.accounts;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.helper.SsoBootstrapDependencies;

public final class AccountsRetriever {

    public final AccountsLoader immediateAccountsRetriever;

    public final SsoBootstrapDependencies bootstrapHelper;

    public AccountsRetriever(
            AccountsLoader immediateAccountsRetriever,
            SsoBootstrapDependencies bootstrapHelper
    ) {
        this.immediateAccountsRetriever = immediateAccountsRetriever;
        this.bootstrapHelper = bootstrapHelper;
    }

    /**
     * Makes migration actions if it's necessary
     * and retrieves accounts list.
     *
     * @return AccountList with current accounts
     */
    public final AccountList migrateAndRetrieve() {
        // Reading the stored version, running the bootstrap and writing the new version form one
        // unit; without the lock, two threads could both see the old version.
        synchronized (this) {
            // While the disabler is set, the stored version is reset to 0. Once it is cleared, 0
            // is below 70000, so the bootstrap runs again if the app's version is above 0.
            if (bootstrapHelper.ssoDisabler.isSet()) {
                bootstrapHelper.preferencesHelper.preferences.edit()
                        .putInt("latest_passport_version", 0).apply();
            } else {
                int latestVersion = bootstrapHelper.preferencesHelper.preferences
                        .getInt("latest_passport_version", -1);
                Context context = bootstrapHelper.context;
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    // The checked NameNotFoundException escapes as-is, even though the method
                    // declares no checked exceptions.
                    throw AccountsRetriever.<RuntimeException>sneakyThrow(e);
                }
                // Missing application info or metadata leaves the version at 0. Compared with the
                // default of -1, this still triggers the bootstrap once and stores 0.
                int currentVersion = 0;
                if (applicationInfo != null) {
                    Bundle metaData = applicationInfo.metaData;
                    if (metaData != null) {
                        currentVersion = metaData.getInt("com.yandex.auth.INTERNAL_VERSION", 0);
                    }
                }
                // For example, with no stored value (-1) and a current version of 70100, the
                // bootstrap runs and 70100 is stored. With 70050 stored, only the new number is
                // written.
                if (latestVersion < currentVersion) {
                    // upgrading from a version below 70000 needs the migration
                    if (latestVersion < 70000) {
                        bootstrapHelper.ssoBootstrapHelper.run();
                    }
                    bootstrapHelper.preferencesHelper.preferences.edit()
                            .putInt("latest_passport_version", currentVersion).apply();
                }
            }
            return immediateAccountsRetriever.retrieve();
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // migrateAndRetrieve under the name its callers use.
    public final AccountList retrieve() {
        return migrateAndRetrieve();
    }

    /**
     * Like getAccountList, this takes the lock and runs the version check on every call.
     */
    public final AccountList getAccounts() {
        return migrateAndRetrieve();
    }

    public final AccountList getAccountList() {
        return migrateAndRetrieve();
    }
}
