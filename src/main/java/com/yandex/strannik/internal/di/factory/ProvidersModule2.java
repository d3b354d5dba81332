/*
 * Empty class whose instances are the first argument of several factory constructors.
 */
package com.yandex.strannik.internal.di.factory;

public final class ProvidersModule2 {}
