/*
 * Declares no members; AccountsManagerFactory takes an instance as its first constructor argument.
 */
package com.yandex.strannik.internal.di.factory;

public final class EmptyModule {
}
