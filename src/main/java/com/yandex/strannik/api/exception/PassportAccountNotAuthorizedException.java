/*
 * Thrown when an account has no master token; the uid constructor puts the uid's text into the
 * message.
 */
package com.yandex.strannik.api.exception;

import com.yandex.strannik.internal.Uid;

public class PassportAccountNotAuthorizedException extends PassportException {

    public PassportAccountNotAuthorizedException() {
        super("This account does not have a master token right now, " +
                "it is possible the account was signed out.");
    }

    /**
     * Calls uid.toString() and reads uid.environment, so uid must be non-null.
     */
    public PassportAccountNotAuthorizedException(Uid uid) {
        super("Account " + uid.toString() + " does not have a master token right now, " +
                "it is possible the account was signed out.");
        long value = uid.value;
        int environmentId = uid.environment.id;
    }
}
