/*
 * API error carrying an error code besides the error string and description it inherits.
 */
package com.yandex.strannik.internal.k.error;

public final class ErrorCodeException extends BaseApiException {


    public final String errorCode;

    public ErrorCodeException(String error, String description, String errorCode, String extra) {
        super(error, description);
        this.errorCode = errorCode;
    }
}
