/*
 * Store failure carrying an integer error code and an optional debug message, both embedded in the
 * exception message text.
 */
package com.yandex.plus.pay.api.exception

import errors.PlusPayException

public class PlusPayStoreException(
    public val errorCode: Int,
    public val debugMessage: String?
) : PlusPayException("Store error. Code=$errorCode, message=$debugMessage")
