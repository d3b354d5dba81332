/*
 * Declares no members; ClientCredentials2 instances are returned under this type.
 */
package com.yandex.strannik.api;

public interface PassportCredentials {

}
