/*
 * Extends PassportApi and adds no members of its own.
 */
package com.yandex.strannik.api.internal;

import com.yandex.strannik.api.PassportApi;

public interface PassportInternalApi extends PassportApi {

}
