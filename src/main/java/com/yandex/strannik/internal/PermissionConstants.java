/*
 * Holds the read-credentials permission name in a mutable static field, with a getter that returns
 * the current value.
 */
package com.yandex.strannik.internal;

public final class PermissionConstants {

    public static String readCredentialsPermission = "com.yandex.permission.READ_CREDENTIALS_STR";

    public static String getReadCredentialsPermission() {
        return readCredentialsPermission;
    }
}
