/*
 * Groups three AccountImpl references as primary, secondary and tertiary in final public fields
 * that the constructor sets once, with no other behaviour.
 */
package com.yandex.strannik.internal;

public final class TokenTriple {

    public final AccountImpl primary;
    public final AccountImpl secondary;
    public final AccountImpl tertiary;

    // The first account is accepted but not stored.
    public TokenTriple(final AccountImpl account, final AccountImpl primary, final AccountImpl secondary, final AccountImpl tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

}
