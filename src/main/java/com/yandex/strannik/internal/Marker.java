/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.yandex.strannik.internal;

public interface Marker {
}
