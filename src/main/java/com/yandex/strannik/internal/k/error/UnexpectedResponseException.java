/*
 * Unchecked exception with no message or data of its own; only its type signals the failure.
 */
package com.yandex.strannik.internal.k.error;

public final class UnexpectedResponseException extends RuntimeException {
}
