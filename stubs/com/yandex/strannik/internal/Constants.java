package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK's Constants (the maker's class, missing from the checkout): names the
// SDK's notifications are posted under.
public final class Constants {
    private Constants() {
    }

    public static final class Notifications {
        public static final String TAG = "com.yandex.strannik.notification";

        private Notifications() {
        }
    }
}
