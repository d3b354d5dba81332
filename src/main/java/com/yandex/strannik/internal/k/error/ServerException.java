/*
 * API error for server-side failures, holding the inherited error string and description.
 */
package com.yandex.strannik.internal.k.error;

public class ServerException extends BaseApiException {
    public ServerException(String error, String description, String extra) {
        super(error, description);
    }
}
