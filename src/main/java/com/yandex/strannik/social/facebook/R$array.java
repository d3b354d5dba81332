/*
 * Holds the generated resource ID of an array resource, assigned in the static initialiser.
 */
package com.yandex.strannik.social.facebook;

public final class R$array {
    public static final int passport_facebook_scopes;

    static {
        passport_facebook_scopes = 2130903040;
    }
}
