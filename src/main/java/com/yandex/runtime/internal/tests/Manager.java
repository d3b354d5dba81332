/*
 * Declares a single no-argument operation that ManagerBinding implements natively.
 */
package com.yandex.runtime.internal.tests;

public interface Manager {
    void doSmth();
}
