/*
 * Server error built with a null description, for failures given by an error string alone.
 */
package com.yandex.strannik.internal.k.error;

public final class NetworkException extends ServerException {
    public NetworkException(String error, String extra) {
        super(error, (String) null, extra);
    }
}
