package com.yandex.strannik.internal.push;

import android.content.Context;

import com.yandex.strannik.internal.AccountRequest;

public final class PushNotificationsChecker {
    public final Context context;
    public final AccountRequest passportAccounts;

    public PushNotificationsChecker(Context context2, AccountRequest passportAccounts2) {
        this.context = context2;
        this.passportAccounts = passportAccounts2;
    }

    public final void checkPushEnabled() {
        // The returned value is discarded. Only the side effects of the check take place here.
        this.passportAccounts.isPushNotificationsEnabled();
    }
}
