/*
 * Account operations by uid: look up, drop, and fetch a token or an auth code, plus building the
 * login Intent. The token and code calls can also throw IOException, while lookup and drop throw
 * only PassportException.
 */
package com.yandex.strannik.api;

public interface PassportApi {
  // The members the app's callers use.
  PassportAccount getAccount(PassportUid uid) throws com.yandex.strannik.api.exception.PassportException;

  void dropAccount(PassportUid uid) throws com.yandex.strannik.api.exception.PassportException;

  PassportToken getToken(PassportUid uid) throws com.yandex.strannik.api.exception.PassportException, java.io.IOException;

  PassportCode getCode(PassportUid uid, PassportCredentials credentials) throws com.yandex.strannik.api.exception.PassportException, java.io.IOException;

  android.content.Intent createLoginIntent(android.content.Context context, PassportLoginProperties loginProperties);
}
