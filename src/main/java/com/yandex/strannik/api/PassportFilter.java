package com.yandex.strannik.api;

/**
 * Фильтр аккаунтов.
 */
public interface PassportFilter {

  /**
   * Implemented by AccountFilter.PassportFilterBuilderImpl.
   */
  interface Builder {
    // The members the app's callers use.
    Builder setPrimaryEnvironment(PassportEnvironment environment);

    PassportFilter build();
  }

  /**
   * The filter builder under the name the login-properties helper uses.
   */
  class PassportFilterBuilderImpl extends com.yandex.strannik.internal.AccountFilter.PassportFilterBuilderImpl {
  }

}
