/*
 * Declares no members; it serves only as a type for implementations.
 */
package com.yandex.strannik.api;

public interface PassportPushTokenProvider {

}
