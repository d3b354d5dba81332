/*
 * Static factory that hands SDK callers the concrete objects behind the public interfaces: client
 * credentials, the client API, the filter, login-property and property builders, and login results
 * read from an Intent. createPassportApi starts a ContextInitTask on a new thread and returns a
 * client at once. Nothing waits for that task, so the client can be used before it ends. The
 * static block runs once, when the class is first loaded.
 */
package com.yandex.strannik.api;

import android.content.Context;
import android.content.Intent;

import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.ContextInitTask;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.LoginResult;
import com.yandex.strannik.internal.client.PassportClient;
import com.yandex.strannik.internal.provider.InternalProvider;

public class Passport {

  public static final PassportEnvironment PASSPORT_ENVIRONMENT_PRODUCTION =
      Environment.PRODUCTION;

  // Reads the other predefined environments; the values are not kept.
  static {
    Environment testing = Environment.TESTING;
    Environment productionHttpProxy = Environment.PRODUCTION_HTTP_PROXY;
    Environment testingHttpProxy = Environment.TESTING_HTTP_PROXY;
    Environment rc = Environment.RC;
  }

  public static PassportCredentials createPassportCredentials(
      String oAuthClientId,
      String oAuthClientSecret) {
    return new ClientCredentials2(oAuthClientId, oAuthClientSecret);
  }

  public static PassportApi createPassportApi(Context context) {
    // The init task gets the context exactly as passed and runs on its own thread. The client gets
    // the application context instead, so it does not hold on to an activity.
    new Thread(new ContextInitTask(context)).start();
    return new PassportClient(context.getApplicationContext());
  }

  public static PassportFilter.Builder createPassportFilterBuilder() {
    return new AccountFilter.PassportFilterBuilderImpl();
  }

  public static PassportLoginProperties.Builder createPassportLoginPropertiesBuilder() {
    return new LoginProperties.Builder();
  }

  public static PassportLoginResult createPassportLoginResult(Intent intent) {
    // Only the Intent's extras Bundle is read; its action and data are ignored.
    return LoginResult.fromBundle(intent.getExtras());
  }

  public static PassportProperties.Builder createPassportPropertiesBuilder() {
    return new AccountRequest.PassportPropertiesBuilderImpl();
  }

  /**
   * @return <code>true</code> если текущий процесс создан для взаимодействия с SDK,
   * <code>false</code> в противном случае.
   */
  public static boolean isInPassportProcess() {
    // Reads a static flag kept by InternalProvider, so each call does no work of its own.
    return InternalProvider.isInPassportProcess;
  }

}
