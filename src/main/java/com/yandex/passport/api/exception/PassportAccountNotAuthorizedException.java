package com.yandex.passport.api.exception;

import com.yandex.passport.internal.AccountRecord;

/**
 * This exception is thrown if the account is not authorized anymore and an action cannot be
 * performed.
 */
public class PassportAccountNotAuthorizedException extends PassportException {

    public PassportAccountNotAuthorizedException() {
        super("This account does not have a master token right now, it is possible the account was signed out.");
    }

    /**
     * The message calls toString() on the record, so a null record throws NullPointerException
     * before this exception is built.
     */
    public PassportAccountNotAuthorizedException(AccountRecord accountRecord) {
        super("Account " + accountRecord.toString() + " does not have a master token right now, it is possible the account was signed out.");
        long uid = accountRecord.uid;
        int uidType = accountRecord.environment.id;
    }
}
