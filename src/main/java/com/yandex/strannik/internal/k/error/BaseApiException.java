/*
 * Base for backend API errors: the error string becomes the exception message, and a separate
 * description is kept next to it.
 */
package com.yandex.strannik.internal.k.error;

public class BaseApiException extends BaseException {


    public final String description;

    public BaseApiException(String error, String description) {
        super(error);
        this.description = description;
    }
}
