/*
 * Subclasses the sync library's account provider without overriding or adding any member.
 */
package com.yandex.mobile.drive.core;

import com.yandex.auth.sync.AccountProvider;

public class YandexAccountCoreProvider extends AccountProvider {
}
