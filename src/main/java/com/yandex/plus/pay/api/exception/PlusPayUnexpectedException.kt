/*
 * Wraps any throwable as its cause under the fixed message Unexpected error.
 */
package com.yandex.plus.pay.api.exception

import errors.PlusPayException

public class PlusPayUnexpectedException(cause: Throwable) :
    PlusPayException("Unexpected error", cause)
