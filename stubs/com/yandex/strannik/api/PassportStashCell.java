package com.yandex.strannik.api;

// Stand-in for the sign-in SDK's public stash cell names (the maker's, missing from the checkout):
// the values an app may keep in an account's stash.
public final class PassportStashCell {
    public static final String DISK_PIN_CODE = "disk_pin_code";
    public static final String MAIL_PIN_CODE = "mail_pin_code";
    public static final String[] ALL_CELLS = {DISK_PIN_CODE, MAIL_PIN_CODE};

    private PassportStashCell() {
    }
}
