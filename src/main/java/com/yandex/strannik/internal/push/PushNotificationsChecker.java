/*
 * Wraps one call that asks the AccountRequest whether push notifications are enabled.
 */
package com.yandex.strannik.internal.push;

import android.content.Context;

import com.yandex.strannik.internal.AccountRequest;

public final class PushNotificationsChecker {
    public final Context context;
    public final AccountRequest passportAccounts;

    public PushNotificationsChecker(Context context, AccountRequest passportAccounts) {
        this.context = context;
        this.passportAccounts = passportAccounts;
    }

    /**
     * The returned value is not used.
     */
    public final void checkPushEnabled() {
        this.passportAccounts.isPushNotificationsEnabled();
    }
}
