/*
 * Empty class with no members; it declares no bindings.
 */
package com.yandex.strannik.internal.di.factory;

public final class ProvidersModule {

}
