package com.yandex.strannik.api;

/**
 * Фильтр аккаунтов.
 */
public interface PassportFilter {

  /**
   * Implemented by AccountFilter.PassportFilterBuilderImpl.
   */
  interface Builder {

  }

}
